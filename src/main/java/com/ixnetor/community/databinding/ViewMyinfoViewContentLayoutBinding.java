/*
 * Gives typed access to the views of view_myinfo_view_content_layout and holds one bindable
 * MyInfoContentView variable. Most of the views are rows of the ViewZoneItem widget. There are
 * also two ConstraintLayout blocks, one ViewZoneInviteItem, one ViewZoneNewTaskItem, a
 * LinearLayout container, two YzTextView counts and two plain TextViews. Views are handed to the
 * protected constructor and kept in final fields. The variable is set through the abstract
 * setMyInfoContentView and read back with getMyInfoContentView. The static inflate and bind
 * overloads create or wrap the layout, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView;

public abstract class ViewMyinfoViewContentLayoutBinding extends ViewDataBinding {

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemDew;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemDiamondAccount;

  /**
   * This is a ConstraintLayout rather than a ViewZoneItem row, and itemGainFeather below is typed
   * the same way.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemDiamondSend;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemFireflyIncome;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemFireflyWithdraw;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemGainFeather;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemGuard;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemHelp;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemInvite;

  /**
   * Typed as ViewZoneInviteItem rather than ViewZoneItem.
   */
  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneInviteItem itemInviteCode;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemLevel;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemMedalWall;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemMyLiving;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemPhoto;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemSendDiamond;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemSetting;

  /**
   * Typed as ViewZoneNewTaskItem rather than ViewZoneItem.
   */
  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneNewTaskItem itemTask;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemTestLatLng;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemVideo;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemVip;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemZuojia;

  /**
   * Stored only through setMyInfoContentView in a subclass. getMyInfoContentView returns it, and
   * it is null until set.
   */
  @Bindable
  protected MyInfoContentView mMyInfoContentView;

  /**
   * numDiamond and numFeather are YzTextView, while textGainFeather and textSendDiamond below are
   * plain TextView.
   */
  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView numDiamond;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView numFeather;

  /**
   * itemVideoCall and itemVoiceCall are declared after the count fields, yet the constructor
   * places them right after itemVideo and itemVip.
   */
  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemVideoCall;

  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem itemVoiceCall;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView textGainFeather;

  @NonNull
  public final TextView textSendDiamond;

  /**
   * Parameters are in alphabetical order, not field order, so itemVideoCall follows itemVideo and
   * itemVoiceCall follows itemVip. A subclass passing views by position must follow this list.
   * Swapping two ViewZoneItem arguments would still compile and would store each row in the
   * other's field.
   */
  protected ViewMyinfoViewContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.ixnetor.community.ui.widget.ViewZoneItem itemDew,
      com.ixnetor.community.ui.widget.ViewZoneItem itemDiamondAccount,
      ConstraintLayout itemDiamondSend,
      com.ixnetor.community.ui.widget.ViewZoneItem itemFireflyIncome,
      com.ixnetor.community.ui.widget.ViewZoneItem itemFireflyWithdraw,
      ConstraintLayout itemGainFeather, com.ixnetor.community.ui.widget.ViewZoneItem itemGuard,
      com.ixnetor.community.ui.widget.ViewZoneItem itemHelp,
      com.ixnetor.community.ui.widget.ViewZoneItem itemInvite,
      com.ixnetor.community.ui.widget.ViewZoneInviteItem itemInviteCode,
      com.ixnetor.community.ui.widget.ViewZoneItem itemLevel,
      com.ixnetor.community.ui.widget.ViewZoneItem itemMedalWall,
      com.ixnetor.community.ui.widget.ViewZoneItem itemMyLiving,
      com.ixnetor.community.ui.widget.ViewZoneItem itemPhoto,
      com.ixnetor.community.ui.widget.ViewZoneItem itemSendDiamond,
      com.ixnetor.community.ui.widget.ViewZoneItem itemSetting,
      com.ixnetor.community.ui.widget.ViewZoneNewTaskItem itemTask,
      com.ixnetor.community.ui.widget.ViewZoneItem itemTestLatLng,
      com.ixnetor.community.ui.widget.ViewZoneItem itemVideo,
      com.ixnetor.community.ui.widget.ViewZoneItem itemVideoCall,
      com.ixnetor.community.ui.widget.ViewZoneItem itemVip,
      com.ixnetor.community.ui.widget.ViewZoneItem itemVoiceCall,
      com.ixnetor.community.ui.widget.ViewZoneItem itemZuojia, LinearLayout llItemContainer,
      YzTextView numDiamond,
      YzTextView numFeather, TextView textGainFeather, TextView textSendDiamond) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDew = itemDew;
    this.itemDiamondAccount = itemDiamondAccount;
    this.itemDiamondSend = itemDiamondSend;
    this.itemFireflyIncome = itemFireflyIncome;
    this.itemFireflyWithdraw = itemFireflyWithdraw;
    this.itemGainFeather = itemGainFeather;
    this.itemGuard = itemGuard;
    this.itemHelp = itemHelp;
    this.itemInvite = itemInvite;
    this.itemInviteCode = itemInviteCode;
    this.itemLevel = itemLevel;
    this.itemMedalWall = itemMedalWall;
    this.itemMyLiving = itemMyLiving;
    this.itemPhoto = itemPhoto;
    this.itemSendDiamond = itemSendDiamond;
    this.itemSetting = itemSetting;
    this.itemTask = itemTask;
    this.itemTestLatLng = itemTestLatLng;
    this.itemVideo = itemVideo;
    this.itemVideoCall = itemVideoCall;
    this.itemVip = itemVip;
    this.itemVoiceCall = itemVoiceCall;
    this.itemZuojia = itemZuojia;
    this.llItemContainer = llItemContainer;
    this.numDiamond = numDiamond;
    this.numFeather = numFeather;
    this.textGainFeather = textGainFeather;
    this.textSendDiamond = textSendDiamond;
  }

  /**
   * Abstract, so the subclass decides how storing the value affects pending bindings.
   */
  public abstract void setMyInfoContentView(@Nullable MyInfoContentView myInfoContentView);

  /**
   * Returns the field as last set, or null before any set.
   */
  @Nullable
  public MyInfoContentView getMyInfoContentView() {
    return mMyInfoContentView;
  }

  @NonNull
  public static ViewMyinfoViewContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ViewMyinfoViewContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. Otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ViewMyinfoViewContentLayoutBinding>inflateInternal(inflater, R.layout.view_myinfo_view_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyinfoViewContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ViewMyinfoViewContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the layout is not attached and its top view gets no parent
    // layout parameters.
    return ViewDataBinding.<ViewMyinfoViewContentLayoutBinding>inflateInternal(inflater, R.layout.view_myinfo_view_content_layout, null, false, component);
  }

  public static ViewMyinfoViewContentLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static ViewMyinfoViewContentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the top view of view_myinfo_view_content_layout, and the result is cast to
    // this type.
    return (ViewMyinfoViewContentLayoutBinding)bind(component, view, R.layout.view_myinfo_view_content_layout);
  }
}
