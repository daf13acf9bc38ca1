/*
 * Exposes the five id-tagged views of fragment_room_manager_settings as final fields. It also
 * offers static ways to get the binding, either by inflating the layout or by wrapping a view tree
 * already built from it. The inflate overloads lead into ViewDataBinding.inflateInternal and the
 * bind overloads into the library bind call, each with R.layout.fragment_room_manager_settings.
 * Shorter overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixnetor.common.ui.widget.CommonEmptyView;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;

/**
 * Holds the room manager list page: title bar, the list and the empty tip.
 */
public abstract class FragmentRoomManagerSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YZTitleBar titleBar;

  /**
   * Called from the concrete binding after its views are located. Each argument is stored as-is in
   * its final field, and _localFieldCount goes to the base, which sizes its observable tracking
   * from it.
   */
  protected FragmentRoomManagerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView emptyView,
      FrameLayout flAll,
      LinearLayout llContent,
      RecyclerView recyclerView,
      YZTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.flAll = flAll;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * When root is given, it supplies layout parameters for the new tree, and attachToRoot decides
   * whether the tree is added to it.
   */
  @NonNull
  public static FragmentRoomManagerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomManagerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component object is passed through to the library untouched.
    return ViewDataBinding.<FragmentRoomManagerSettingsBinding>inflateInternal(inflater, R.layout.fragment_room_manager_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomManagerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path behind the one-argument inflate, with no parent and no attach.
   */
  @NonNull
  @Deprecated
  public static FragmentRoomManagerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomManagerSettingsBinding>inflateInternal(inflater, R.layout.fragment_room_manager_settings, null, false, component);
  }

  /**
   * Wraps an existing tree. That tree must have been inflated from fragment_room_manager_settings
   * so the library can match the layout id.
   */
  public static FragmentRoomManagerSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomManagerSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type.
    return (FragmentRoomManagerSettingsBinding)bind(component, view, R.layout.fragment_room_manager_settings);
  }
}
