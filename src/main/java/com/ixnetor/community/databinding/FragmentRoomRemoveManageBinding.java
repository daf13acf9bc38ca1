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
 * Binding of the list of muted or kicked users: title bar, explanation and the refreshable list.
 */
public abstract class FragmentRoomRemoveManageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar titleBar;

  @NonNull
  public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tlRefreshLayout;

  @NonNull
  public final android.widget.TextView tvRemoveIntroduce;

  protected FragmentRoomRemoveManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.ixnetor.common.ui.widget.YZTitleBar titleBar,
      com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tlRefreshLayout,
      android.widget.TextView tvRemoveIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tlRefreshLayout = tlRefreshLayout;
    this.tvRemoveIntroduce = tvRemoveIntroduce;
  }

  @NonNull
  public static FragmentRoomRemoveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomRemoveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomRemoveManageBinding>inflateInternal(inflater, R.layout.fragment_room_remove_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomRemoveManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomRemoveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomRemoveManageBinding>inflateInternal(inflater, R.layout.fragment_room_remove_manage, null, false, component);
  }

  @NonNull
  public static FragmentRoomRemoveManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomRemoveManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoomRemoveManageBinding)bind(component, view, R.layout.fragment_room_remove_manage);
  }
}
