/*
 * Gives typed access to the image, text and layout views of view_myinfo_header_layout and holds
 * one bindable MyInfoHeaderView variable. Views arrive through the protected constructor and stay
 * in final fields. The variable arrives through the abstract setMyInfoHeaderView, which
 * ViewMyinfoHeaderLayoutBindingImpl implements by storing the value, setting a dirty bit,
 * notifying property listeners and requesting a rebind. getMyInfoHeaderView reads the same field.
 * The static inflate and bind overloads create or wrap the layout, and those without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView;

public abstract class ViewMyinfoHeaderLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final YzTextView careCount;

  @NonNull
  public final LinearLayout careLayout;

  @NonNull
  public final YzTextView fansCount;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final YzTextView firflyNumberTv;

  @NonNull
  public final YzImageView firflyNumberTvCopy;

  @NonNull
  public final YzTextView friendCount;

  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final YzImageView headerAvatar;

  @NonNull
  public final YzImageView headerBgIv;

  @NonNull
  public final YzImageView levelIcon;

  @NonNull
  public final YzTextView nickNameTv;

  @NonNull
  public final RelativeLayout rightIconToZone;

  /**
   * Written by setMyInfoHeaderView and read by the click callbacks at the moment of a click. It
   * stays null until a value is set, and while it is null those clicks do nothing.
   */
  @Bindable
  protected MyInfoHeaderView mMyInfoHeaderView;

  @NonNull
  public final YzTextView yzFansFollowUnreadNum;

  /**
   * Parameters are in alphabetical order, and ViewMyinfoHeaderLayoutBindingImpl passes its slot
   * casts in exactly this sequence, so adding or renaming a view means changing both lists
   * together.
   */
  protected ViewMyinfoHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout avatarLayout, YzTextView careCount,
      LinearLayout careLayout, YzTextView fansCount, LinearLayout fansLayout,
      YzTextView firflyNumberTv, YzImageView firflyNumberTvCopy, YzTextView friendCount,
      LinearLayout friendLayout, YzImageView headerAvatar, YzImageView headerBgIv,
      YzImageView levelIcon, YzTextView nickNameTv, RelativeLayout rightIconToZone,
      YzTextView yzFansFollowUnreadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.careCount = careCount;
    this.careLayout = careLayout;
    this.fansCount = fansCount;
    this.fansLayout = fansLayout;
    this.firflyNumberTv = firflyNumberTv;
    this.firflyNumberTvCopy = firflyNumberTvCopy;
    this.friendCount = friendCount;
    this.friendLayout = friendLayout;
    this.headerAvatar = headerAvatar;
    this.headerBgIv = headerBgIv;
    this.levelIcon = levelIcon;
    this.nickNameTv = nickNameTv;
    this.rightIconToZone = rightIconToZone;
    this.yzFansFollowUnreadNum = yzFansFollowUnreadNum;
  }

  /**
   * The subclass implementation also notifies listeners for BR.myInfoHeaderView and requests a
   * rebind.
   */
  public abstract void setMyInfoHeaderView(@Nullable MyInfoHeaderView myInfoHeaderView);

  @Nullable
  public MyInfoHeaderView getMyInfoHeaderView() {
    return mMyInfoHeaderView;
  }

  @NonNull
  public static ViewMyinfoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ViewMyinfoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. Otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ViewMyinfoHeaderLayoutBinding>inflateInternal(inflater, R.layout.view_myinfo_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyinfoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ViewMyinfoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so nothing is attached.
    return ViewDataBinding.<ViewMyinfoHeaderLayoutBinding>inflateInternal(inflater, R.layout.view_myinfo_header_layout, null, false, component);
  }

  public static ViewMyinfoHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static ViewMyinfoHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of view_myinfo_header_layout, and the result is cast to this
    // type.
    return (ViewMyinfoHeaderLayoutBinding)bind(component, view, R.layout.view_myinfo_header_layout);
  }
}
