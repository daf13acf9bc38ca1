/*
 * Gives typed access to the views of fragment_zone_base_new_content_layout2. Each view with an id
 * is a final public field, and contentLayout is the binding of an included layout rather than a
 * view. A concrete subclass finds the views and passes them to the protected constructor, which
 * stores each one once, so the fields never change afterwards. Callers get an instance only
 * through the static inflate and bind methods. These all end in ViewDataBinding with this layout's
 * resource id, and the short overloads fill in DataBindingUtil's default component.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binding of a zone (profile) page: the scrolling header and content, the title bar with its
 * status icons, and the bottom actions.
 */
public abstract class FragmentZoneBaseNewContentLayout2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final android.widget.LinearLayout bottomAddfriendAndChatBtn;

  @NonNull
  public final android.widget.TextView bottomAddfriendTv;

  @NonNull
  public final android.widget.LinearLayout bottomCareBtn;

  @NonNull
  public final android.widget.TextView bottomCareTv;

  @NonNull
  public final android.widget.LinearLayout bottomOperateLayout;

  @NonNull
  public final android.widget.LinearLayout bottomSingleliveBtn;

  /**
   * A nested binding whose root view sits inside scrollContent. Its views are reached through its
   * own fields, and its rebinds run as part of this binding's passes.
   */
  @NonNull
  public final com.ixnetor.community.databinding.ViewZonePageContentVersion2Binding contentLayout;

  @NonNull
  public final android.widget.TextView fireflyNumber;

  @NonNull
  public final com.ixnetor.community.ui.widget.NickNameLevelView nicknameLevelView;

  @NonNull
  public final android.widget.ImageView operateMore;

  @NonNull
  public final android.widget.LinearLayout scrollContent;

  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.MyScrollView scrollview;

  @NonNull
  public final android.widget.ImageView statusAwait;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.ImageView webShowing;

  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.ZoneHeaderViewVersion2 zoneHeader;

  /**
   * The views arrive in the same order as the fields are declared. _localFieldCount is the number
   * of observable fields the subclass watches; the subclass below passes 0.
   */
  protected FragmentZoneBaseNewContentLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backBtn,
      android.widget.LinearLayout bottomAddfriendAndChatBtn,
      android.widget.TextView bottomAddfriendTv,
      android.widget.LinearLayout bottomCareBtn,
      android.widget.TextView bottomCareTv,
      android.widget.LinearLayout bottomOperateLayout,
      android.widget.LinearLayout bottomSingleliveBtn,
      com.ixnetor.community.databinding.ViewZonePageContentVersion2Binding contentLayout,
      android.widget.TextView fireflyNumber,
      com.ixnetor.community.ui.widget.NickNameLevelView nicknameLevelView,
      android.widget.ImageView operateMore,
      android.widget.LinearLayout scrollContent,
      com.ixnetor.community.ui.biz.zone.view.MyScrollView scrollview,
      android.widget.ImageView statusAwait,
      android.widget.RelativeLayout titleBar,
      android.widget.ImageView webShowing,
      com.ixnetor.community.ui.biz.zone.view.ZoneHeaderViewVersion2 zoneHeader) {
    // Java requires the superclass call first; the assignments below then fill each final field
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomAddfriendAndChatBtn = bottomAddfriendAndChatBtn;
    this.bottomAddfriendTv = bottomAddfriendTv;
    this.bottomCareBtn = bottomCareBtn;
    this.bottomCareTv = bottomCareTv;
    this.bottomOperateLayout = bottomOperateLayout;
    this.bottomSingleliveBtn = bottomSingleliveBtn;
    this.contentLayout = contentLayout;
    this.fireflyNumber = fireflyNumber;
    this.nicknameLevelView = nicknameLevelView;
    this.operateMore = operateMore;
    this.scrollContent = scrollContent;
    this.scrollview = scrollview;
    this.statusAwait = statusAwait;
    this.titleBar = titleBar;
    this.webShowing = webShowing;
    this.zoneHeader = zoneHeader;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view is added to root. Otherwise root
   * only supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentZoneBaseNewContentLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with a caller-chosen binding component; inflateInternal inflates the layout
   * resource and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentZoneBaseNewContentLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZoneBaseNewContentLayout2Binding>inflateInternal(inflater, R.layout.fragment_zone_base_new_content_layout2, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent: the call below passes a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentZoneBaseNewContentLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoneBaseNewContentLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZoneBaseNewContentLayout2Binding>inflateInternal(inflater, R.layout.fragment_zone_base_new_content_layout2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component; the layout id
   * passed on selects which binding is built.
   */
  @NonNull
  public static FragmentZoneBaseNewContentLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoneBaseNewContentLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FragmentZoneBaseNewContentLayout2Binding)bind(component, view, R.layout.fragment_zone_base_new_content_layout2);
  }
}
