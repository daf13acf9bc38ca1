/*
 * Gives typed access to eight views of the zone info edit layout, namely an ImageView, two edit
 * fields and five item views, plus a fragment variable typed ZoneInfoEditFragment. The static
 * factories inflate or bind through ViewDataBinding, whose concrete binding fills the eight final
 * fields through the protected constructor. setFragment is left to that binding, while getFragment
 * reads mFragment directly and returns null until one is stored.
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
 * Holds the views of layout_zone_info_edit_mid that have ids, and its variable fragment.
 */
public abstract class LayoutZoneInfoEditMidBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrow;

  /**
   * etEditName is the project's YzLengthLimitEditText, while personalDesTv below is an
   * EmojiconEditText, an editable field despite its Tv suffix.
   */
  @NonNull
  public final com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditName;

  /**
   * Four items are SimpleItemView, but itemFamily is a CommonListItemView, so code handling all
   * five together cannot use one type.
   */
  @NonNull
  public final com.ixnetor.community.ui.widget.SimpleItemView itemBirthday;

  @NonNull
  public final com.ixnetor.community.ui.widget.SimpleItemView itemDistrict;

  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemFamily;

  @NonNull
  public final com.ixnetor.community.ui.widget.SimpleItemView itemNickName;

  @NonNull
  public final com.ixnetor.community.ui.widget.SimpleItemView itemSex;

  @NonNull
  public final io.github.rockerhieu.emojicon.EmojiconEditText personalDesTv;

  @Bindable
  protected com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment mFragment;

  /**
   * Four SimpleItemView arguments sit next to each other, so swapping itemBirthday, itemDistrict,
   * itemNickName or itemSex compiles yet wires the wrong view.
   */
  protected LayoutZoneInfoEditMidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrow,
      com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditName,
      com.ixnetor.community.ui.widget.SimpleItemView itemBirthday,
      com.ixnetor.community.ui.widget.SimpleItemView itemDistrict,
      com.ixnetor.community.ui.widget.CommonListItemView itemFamily,
      com.ixnetor.community.ui.widget.SimpleItemView itemNickName,
      com.ixnetor.community.ui.widget.SimpleItemView itemSex,
      io.github.rockerhieu.emojicon.EmojiconEditText personalDesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.etEditName = etEditName;
    this.itemBirthday = itemBirthday;
    this.itemDistrict = itemDistrict;
    this.itemFamily = itemFamily;
    this.itemNickName = itemNickName;
    this.itemSex = itemSex;
    this.personalDesTv = personalDesTv;
  }

  public abstract void setFragment(@Nullable com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment);

  @Nullable
  public com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment getFragment() {
    return mFragment;
  }

  /**
   * Default component from DataBindingUtil, null unless installed; with attachToRoot true the
   * inflated view is added to root.
   */
  @NonNull
  public static LayoutZoneInfoEditMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZoneInfoEditMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutZoneInfoEditMidBinding>inflateInternal(inflater, R.layout.layout_zone_info_edit_mid, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static LayoutZoneInfoEditMidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZoneInfoEditMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutZoneInfoEditMidBinding>inflateInternal(inflater, R.layout.layout_zone_info_edit_mid, null, false, component);
  }

  /**
   * view must be the root of layout_zone_info_edit_mid, since the result is cast to this type.
   */
  @NonNull
  public static LayoutZoneInfoEditMidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZoneInfoEditMidBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutZoneInfoEditMidBinding)bind(component, view, R.layout.layout_zone_info_edit_mid);
  }
}
