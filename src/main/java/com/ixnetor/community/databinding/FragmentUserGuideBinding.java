package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter;
import com.ixtevo.image.YzImageView;

/**
 * Base binding for fragment_user_guide: the background video surface, the login buttons of
 * each channel, the logos and the agreement link. Its one variable is the presenter.
 */
public abstract class FragmentUserGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout foreignContainer;

  @NonNull
  public final YzImageView ivFacebook;

  @NonNull
  public final ImageView ivFacebook2;

  @NonNull
  public final RelativeLayout ivGoogle;

  @NonNull
  public final YzImageView ivHeadLogo;

  @NonNull
  public final ImageView ivId;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhone2;

  @NonNull
  public final YzImageView ivTipsLogo;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llChineseLogin;

  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final View spacer;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final LinearLayout tipsJoinUs;

  @NonNull
  public final YzTextView yztvAgreement;

  @Bindable
  protected UserGuidePresenter mPresenter;

  protected FragmentUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout foreignContainer, YzImageView ivFacebook, ImageView ivFacebook2, RelativeLayout ivGoogle, YzImageView ivHeadLogo, ImageView ivId, ImageView ivLine, ImageView ivPhone, ImageView ivPhone2, YzImageView ivTipsLogo, ImageView ivTwitter, ImageView ivWechat, LinearLayout llChineseLogin, LinearLayout loginBtn, View spacer, SurfaceView surfaceView, LinearLayout tipsJoinUs, YzTextView yztvAgreement) {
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

  public abstract void setPresenter(@Nullable UserGuidePresenter presenter);

  @Nullable
  public UserGuidePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserGuideBinding>inflateInternal(inflater, R.layout.fragment_user_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserGuideBinding>inflateInternal(inflater, R.layout.fragment_user_guide, null, false, component);
  }

  public static FragmentUserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserGuideBinding)bind(component, view, R.layout.fragment_user_guide);
  }
}
