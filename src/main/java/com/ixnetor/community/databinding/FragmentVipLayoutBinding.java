/*
 * Holds the views of the VIP layout, including six ViewZoneItem rows, a RecyclerView and a title
 * bar, and offers the static inflate and bind entry points for R.layout.fragment_vip_layout. It
 * declares no bindable variables, so the public final fields are its only handle on those views.
 * The overloads without a component fall back to DataBindingUtil.getDefaultComponent(). Every path
 * ends in ViewDataBinding.inflateInternal or bind, whose result is cast to this type.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.ViewZoneItem;

public abstract class FragmentVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView deadlineTitle;

  @NonNull
  public final YzImageView imgHelp;

  /**
   * itemVip1 through itemVip6 are separate fields rather than a list, so code that handles every
   * row must name each one.
   */
  @NonNull
  public final ViewZoneItem itemVip1;

  @NonNull
  public final ViewZoneItem itemVip2;

  @NonNull
  public final ViewZoneItem itemVip3;

  @NonNull
  public final ViewZoneItem itemVip4;

  @NonNull
  public final ViewZoneItem itemVip5;

  @NonNull
  public final ViewZoneItem itemVip6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final YzTextView tvVipTime;

  @NonNull
  public final YZTitleBar yzTitleBar;

  protected FragmentVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzTextView deadlineTitle, YzImageView imgHelp, ViewZoneItem itemVip1, ViewZoneItem itemVip2,
      ViewZoneItem itemVip3, ViewZoneItem itemVip4, ViewZoneItem itemVip5, ViewZoneItem itemVip6,
      RecyclerView recyclerView, RelativeLayout rlTop, YzTextView tvVipTime,
      YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deadlineTitle = deadlineTitle;
    this.imgHelp = imgHelp;
    this.itemVip1 = itemVip1;
    this.itemVip2 = itemVip2;
    this.itemVip3 = itemVip3;
    this.itemVip4 = itemVip4;
    this.itemVip5 = itemVip5;
    this.itemVip6 = itemVip6;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvVipTime = tvVipTime;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; when root is not null it
    // supplies layout parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipLayoutBinding>inflateInternal(inflater, R.layout.fragment_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root view gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipLayoutBinding>inflateInternal(inflater, R.layout.fragment_vip_layout, null, false, component);
  }

  public static FragmentVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_vip_layout; the cast relies on the binding found for that
    // view being this type.
    return (FragmentVipLayoutBinding)bind(component, view, R.layout.fragment_vip_layout);
  }
}
