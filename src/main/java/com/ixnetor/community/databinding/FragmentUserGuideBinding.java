/*
 * Declares the base binding for fragment_user_guide: eighteen public final view fields assigned
 * once in the constructor, a bindable presenter slot, and static factories for that layout. Each
 * inflate or bind overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins call the data binding library with
 * R.layout.fragment_user_guide and return the binding it builds. setPresenter is abstract, so the
 * concrete subclass decides how a presenter reaches the views, while getPresenter only reads
 * mPresenter.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Holds the views of fragment_user_guide that have ids, and its variable presenter.
 */
public abstract class FragmentUserGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout foreignContainer;

  @NonNull
  public final com.ixtevo.image.YzImageView ivFacebook;

  @NonNull
  public final android.widget.ImageView ivFacebook2;

  /**
   * Typed as a RelativeLayout rather than an image view, so callers get container methods here,
   * not image ones.
   */
  @NonNull
  public final android.widget.RelativeLayout ivGoogle;

  @NonNull
  public final com.ixtevo.image.YzImageView ivHeadLogo;

  @NonNull
  public final android.widget.ImageView ivId;

  @NonNull
  public final android.widget.ImageView ivLine;

  @NonNull
  public final android.widget.ImageView ivPhone;

  @NonNull
  public final android.widget.ImageView ivPhone2;

  @NonNull
  public final com.ixtevo.image.YzImageView ivTipsLogo;

  @NonNull
  public final android.widget.ImageView ivTwitter;

  @NonNull
  public final android.widget.ImageView ivWechat;

  @NonNull
  public final android.widget.LinearLayout llChineseLogin;

  @NonNull
  public final android.widget.LinearLayout loginBtn;

  /**
   * A plain View, so only generic view calls such as visibility or size apply to it.
   */
  @NonNull
  public final android.view.View spacer;

  @NonNull
  public final android.view.SurfaceView surfaceView;

  @NonNull
  public final android.widget.LinearLayout tipsJoinUs;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView yztvAgreement;

  @Bindable
  protected com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive in
   * this parameter order and the final fields keep the same references for the binding's lifetime.
   */
  protected FragmentUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout foreignContainer,
      com.ixtevo.image.YzImageView ivFacebook,
      android.widget.ImageView ivFacebook2,
      android.widget.RelativeLayout ivGoogle,
      com.ixtevo.image.YzImageView ivHeadLogo,
      android.widget.ImageView ivId,
      android.widget.ImageView ivLine,
      android.widget.ImageView ivPhone,
      android.widget.ImageView ivPhone2,
      com.ixtevo.image.YzImageView ivTipsLogo,
      android.widget.ImageView ivTwitter,
      android.widget.ImageView ivWechat,
      android.widget.LinearLayout llChineseLogin,
      android.widget.LinearLayout loginBtn,
      android.view.View spacer,
      android.view.SurfaceView surfaceView,
      android.widget.LinearLayout tipsJoinUs,
      com.ixnetor.common.ui.widget.YzTextView yztvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foreignContainer = foreignContainer;
    this.ivFacebook = ivFacebook;
    this.ivFacebook2 = ivFacebook2;
    this.ivGoogle = ivGoogle;
    this.ivHeadLogo = ivHeadLogo;
    this.ivId = ivId;
    this.ivLine = ivLine;
    this.ivPhone = ivPhone;
    this.ivPhone2 = ivPhone2;
    this.ivTipsLogo = ivTipsLogo;
    this.ivTwitter = ivTwitter;
    this.ivWechat = ivWechat;
    this.llChineseLogin = llChineseLogin;
    this.loginBtn = loginBtn;
    this.spacer = spacer;
    this.surfaceView = surfaceView;
    this.tipsJoinUs = tipsJoinUs;
    this.yztvAgreement = yztvAgreement;
  }

  /**
   * Abstract, so the concrete binding supplies the body; null is allowed by the annotation.
   */
  public abstract void setPresenter(@Nullable com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter presenter);

  @Nullable
  public com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter getPresenter() {
    // Returns the field as it stands, which is null if no presenter was ever stored.
    return mPresenter;
  }

  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The preferred form: it supplies the default component, so callers avoid the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // root view itself.
    return ViewDataBinding.<FragmentUserGuideBinding>inflateInternal(inflater, R.layout.fragment_user_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container resolves the root's layout
    // parameters.
    return ViewDataBinding.<FragmentUserGuideBinding>inflateInternal(inflater, R.layout.fragment_user_guide, null, false, component);
  }

  @NonNull
  public static FragmentUserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_user_guide; the cast narrows the library's generic
    // binding to this class.
    return (FragmentUserGuideBinding)bind(component, view, R.layout.fragment_user_guide);
  }
}
