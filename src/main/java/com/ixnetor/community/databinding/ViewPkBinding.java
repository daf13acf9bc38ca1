/*
 * Holds the view references and bindable variables for the view_pk layout, together with the
 * static entry points that create them. inflate builds the view tree from R.layout.view_pk and
 * bind wraps an existing tree. Both return an instance of a concrete subclass, which fills every
 * field through the protected constructor. The three variables, bean, pk view and presenter, are
 * written only through abstract setters that the subclass implements, while the getters here just
 * return the stored fields.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.MarqueeView2;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.widget.pk.PkView;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.WebpAnimationView;

public abstract class ViewPkBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnRightName;

  @NonNull
  public final FrameLayout clAvatarContainer;

  @NonNull
  public final ConstraintLayout clLeftStartContainer;

  @NonNull
  public final FrameLayout clPunishContainer;

  @NonNull
  public final ConstraintLayout clRightStartContainer;

  @NonNull
  public final ConstraintLayout ctProgressContainer;

  @NonNull
  public final FrameLayout flPkVideoAnchorLocal;

  @NonNull
  public final FrameLayout flPkVideoAnchorRemote;

  @NonNull
  public final View guideLine;

  @NonNull
  public final YzImageView ivCareLive;

  @NonNull
  public final ImageView ivCenterResult;

  @NonNull
  public final YzImageView ivConnectSate;

  @NonNull
  public final ImageView ivConnectingBg;

  @NonNull
  public final WebpAnimationView ivLeftResult;

  @NonNull
  public final WebpAnimationView ivLight;

  @NonNull
  public final WebpAnimationView ivRightResult;

  @NonNull
  public final ImageView ivTimeLeftIcon;

  @NonNull
  public final LinearLayout ivTopBackground;

  @NonNull
  public final WebpAnimationView ivVs;

  @NonNull
  public final FaceImageView pkLeftHeadView;

  @NonNull
  public final FaceImageView pkRightHeadView;

  @NonNull
  public final RecyclerView recyclerViewDevotionRight;

  @NonNull
  public final RecyclerView recyclerViewLeftDevotion;

  @NonNull
  public final RelativeLayout rlLeftIncrement;

  @NonNull
  public final RelativeLayout rlRightIncrement;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvLeftPoints;

  @NonNull
  public final TextView tvOnceAgain;

  @NonNull
  public final YzTextView tvPkAnchorNickname;

  @NonNull
  public final YzTextView tvPkRightNickname;

  @NonNull
  public final MarqueeView2 tvPunishContent;

  @NonNull
  public final TextView tvRightPoints;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLeftProgress;

  @NonNull
  public final View vRightProgress;

  /**
   * Left null by this class's constructor; only the subclass writes it, through setBean.
   */
  @Bindable
  protected UiPkBean mBean;

  @Bindable
  protected PkView mPkview;

  @Bindable
  protected AnchorContract.AnchorPresent mPresenter;

  /**
   * The subclass passes each view from its mapped bindings array in exactly this parameter order.
   * Several parameters share a type (for example the two video containers), so a swap would compile
   * and still bind the wrong view.
   */
  protected ViewPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzTextView btnRightName,
      FrameLayout clAvatarContainer,
      ConstraintLayout clLeftStartContainer,
      FrameLayout clPunishContainer,
      ConstraintLayout clRightStartContainer,
      ConstraintLayout ctProgressContainer,
      FrameLayout flPkVideoAnchorLocal,
      FrameLayout flPkVideoAnchorRemote,
      View guideLine,
      YzImageView ivCareLive,
      ImageView ivCenterResult,
      YzImageView ivConnectSate,
      ImageView ivConnectingBg,
      WebpAnimationView ivLeftResult,
      WebpAnimationView ivLight,
      WebpAnimationView ivRightResult,
      ImageView ivTimeLeftIcon,
      LinearLayout ivTopBackground,
      WebpAnimationView ivVs,
      FaceImageView pkLeftHeadView,
      FaceImageView pkRightHeadView,
      RecyclerView recyclerViewDevotionRight,
      RecyclerView recyclerViewLeftDevotion,
      RelativeLayout rlLeftIncrement,
      RelativeLayout rlRightIncrement,
      TextView tvConnectState,
      TextView tvLeftPoints,
      TextView tvOnceAgain,
      YzTextView tvPkAnchorNickname,
      YzTextView tvPkRightNickname,
      MarqueeView2 tvPunishContent,
      TextView tvRightPoints,
      TextView tvTime,
      View vLeftProgress,
      View vRightProgress) {
    // _localFieldCount tells the library how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRightName = btnRightName;
    this.clAvatarContainer = clAvatarContainer;
    this.clLeftStartContainer = clLeftStartContainer;
    this.clPunishContainer = clPunishContainer;
    this.clRightStartContainer = clRightStartContainer;
    this.ctProgressContainer = ctProgressContainer;
    this.flPkVideoAnchorLocal = flPkVideoAnchorLocal;
    this.flPkVideoAnchorRemote = flPkVideoAnchorRemote;
    this.guideLine = guideLine;
    this.ivCareLive = ivCareLive;
    this.ivCenterResult = ivCenterResult;
    this.ivConnectSate = ivConnectSate;
    this.ivConnectingBg = ivConnectingBg;
    this.ivLeftResult = ivLeftResult;
    this.ivLight = ivLight;
    this.ivRightResult = ivRightResult;
    this.ivTimeLeftIcon = ivTimeLeftIcon;
    this.ivTopBackground = ivTopBackground;
    this.ivVs = ivVs;
    this.pkLeftHeadView = pkLeftHeadView;
    this.pkRightHeadView = pkRightHeadView;
    this.recyclerViewDevotionRight = recyclerViewDevotionRight;
    this.recyclerViewLeftDevotion = recyclerViewLeftDevotion;
    this.rlLeftIncrement = rlLeftIncrement;
    this.rlRightIncrement = rlRightIncrement;
    this.tvConnectState = tvConnectState;
    this.tvLeftPoints = tvLeftPoints;
    this.tvOnceAgain = tvOnceAgain;
    this.tvPkAnchorNickname = tvPkAnchorNickname;
    this.tvPkRightNickname = tvPkRightNickname;
    this.tvPunishContent = tvPunishContent;
    this.tvRightPoints = tvRightPoints;
    this.tvTime = tvTime;
    this.vLeftProgress = vLeftProgress;
    this.vRightProgress = vRightProgress;
  }

  /**
   * getBean below only reads mBean, so it returns whatever the subclass's setBean last stored, or
   * null if setBean never stored a value.
   */
  public abstract void setBean(@Nullable UiPkBean bean);

  @Nullable
  public UiPkBean getBean() {
    return mBean;
  }

  /**
   * As with the bean, getPkview returns only what the subclass's setter stored in mPkview.
   */
  public abstract void setPkview(@Nullable PkView pkview);

  @Nullable
  public PkView getPkview() {
    return mPkview;
  }

  /**
   * getPresenter likewise returns mPresenter as the subclass's setter left it, or null.
   */
  public abstract void setPresenter(@Nullable AnchorContract.AnchorPresent presenter);

  @Nullable
  public AnchorContract.AnchorPresent getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates with no parent and without attaching, going through the deprecated overload that
   * takes only a component, with the default component.
   */
  @NonNull
  public static ViewPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the result is cast to this
    // abstract type.
    return (ViewPkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_pk, root, attachToRoot, component);
  }

  /**
   * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
   * parameters, following LayoutInflater's rules. root may be null.
   */
  @NonNull
  public static ViewPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and never attached, so the caller must add
    // the returned root view itself.
    return (ViewPkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_pk, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_pk, using the default component; the view given should
   * be the root of that layout.
   */
  public static ViewPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library's bind with the layout id, which selects the concrete binding class
    // for the view.
    return (ViewPkBinding)bind(component, view, R.layout.view_pk);
  }
}
