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
 * Binding of the room manager settings: title bar and the manager list or its empty view.
 */
public abstract class FragmentRoomManagerSettingsBinding extends ViewDataBinding {
  @NonNull
  public final com.ixnetor.common.ui.widget.DefualtLayoutView emptyView;

  @NonNull
  public final android.widget.FrameLayout flAll;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar titleBar;

  protected FragmentRoomManagerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixnetor.common.ui.widget.DefualtLayoutView emptyView,
      android.widget.FrameLayout flAll,
      android.widget.LinearLayout llContent,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.ixnetor.common.ui.widget.YZTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.flAll = flAll;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentRoomManagerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomManagerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomManagerSettingsBinding>inflateInternal(inflater, R.layout.fragment_room_manager_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomManagerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomManagerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomManagerSettingsBinding>inflateInternal(inflater, R.layout.fragment_room_manager_settings, null, false, component);
  }

  @NonNull
  public static FragmentRoomManagerSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomManagerSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoomManagerSettingsBinding)bind(component, view, R.layout.fragment_room_manager_settings);
  }
}
