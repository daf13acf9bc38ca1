/*
 * Declares the data-binding holder for the dialog_random_or_act_pk layout. It exposes the layout's
 * views as final fields and keeps two bindable variables: a BasePkDialog that receives clicks, and
 * a UiPkInfoOrMatchingBean that supplies the texts, the avatar and the visibilities. Callers get
 * an instance from the static inflate or bind factories, which pass this layout's id to
 * ViewDataBinding's inflateInternal or bind. The concrete subclass implements setDialog and
 * setBean, which store the value, mark it dirty and request a rebind. The getters return whatever
 * was last set, which may be null.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.timedowncount.StrategyCountDownTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.widget.WebpAnimationView;

public abstract class DialogRandomOrActPkBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView ivAvatar;

  @NonNull
  public final YzImageView ivBack;

  @NonNull
  public final ImageView pkCircle;

  @NonNull
  public final WebpAnimationView pkCircleAnim;

  @NonNull
  public final TextView seeTails;

  @NonNull
  public final TextView tips;

  @NonNull
  public final LinearLayout tipsTextContainer;

  @NonNull
  public final YzTextView tvNickname;

  @NonNull
  public final YzTextView tvPkRecorders;

  @NonNull
  public final StrategyCountDownTextView tvTimer;

  @NonNull
  public final YzTextView tvTitle;

  @NonNull
  public final YzTextView yztvStartpk;

  /**
   * Clicks are forwarded to this object when they happen, so it may still be null when the views
   * are first bound; clicks made while it is null do nothing.
   */
  @Bindable
  protected BasePkDialog mDialog;

  /**
   * Supplies every bean-driven view value; a null bean leaves the texts null and both
   * uiType-dependent views invisible.
   */
  @Bindable
  protected UiPkInfoOrMatchingBean mBean;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is the
   * number of observable slots the base class tracks for change notifications.
   */
  protected DialogRandomOrActPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzImageView ivAvatar, YzImageView ivBack, ImageView pkCircle, WebpAnimationView pkCircleAnim,
      TextView seeTails, TextView tips, LinearLayout tipsTextContainer, YzTextView tvNickname,
      YzTextView tvPkRecorders, StrategyCountDownTextView tvTimer, YzTextView tvTitle,
      YzTextView yztvStartpk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.pkCircle = pkCircle;
    this.pkCircleAnim = pkCircleAnim;
    this.seeTails = seeTails;
    this.tips = tips;
    this.tipsTextContainer = tipsTextContainer;
    this.tvNickname = tvNickname;
    this.tvPkRecorders = tvPkRecorders;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.yztvStartpk = yztvStartpk;
  }

  /**
   * Implemented by the subclass, which stores the value, marks a dirty bit and requests a rebind;
   * the argument is not checked here.
   */
  public abstract void setDialog(@Nullable BasePkDialog dialog);

  @Nullable
  public BasePkDialog getDialog() {
    return mDialog;
  }

  public abstract void setBean(@Nullable UiPkInfoOrMatchingBean bean);

  @Nullable
  public UiPkInfoOrMatchingBean getBean() {
    return mBean;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is added
   * to root.
   */
  @NonNull
  public static DialogRandomOrActPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRandomOrActPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the explicit type argument
    // fixes the return type.
    return ViewDataBinding.<DialogRandomOrActPkBinding>inflateInternal(inflater, R.layout.dialog_random_or_act_pk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRandomOrActPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRandomOrActPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated without a parent, so no parent
    // layout params are applied.
    return ViewDataBinding.<DialogRandomOrActPkBinding>inflateInternal(inflater, R.layout.dialog_random_or_act_pk, null, false, component);
  }

  @NonNull
  public static DialogRandomOrActPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRandomOrActPkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for a view already inflated from this layout; the cast
    // holds only if the view really comes from dialog_random_or_act_pk.
    return (DialogRandomOrActPkBinding)bind(component, view, R.layout.dialog_random_or_act_pk);
  }
}
