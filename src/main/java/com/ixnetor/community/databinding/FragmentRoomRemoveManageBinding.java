/*
 * Gives typed access to the list, title bar, refresh container and intro text of
 * fragment_room_remove_manage. It also provides static factories that inflate the layout or bind
 * an existing tree of it. Inflation goes through ViewDataBinding.inflateInternal and binding
 * through the library bind call, both keyed by R.layout.fragment_room_remove_manage. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Holds the gagged or kicked user list page: title bar, the hint above the list and the refreshable list.
 */
public abstract class FragmentRoomRemoveManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YZTitleBar titleBar;

  @NonNull
  public final TwinklingRefreshLayout tlRefreshLayout;

  @NonNull
  public final TextView tvRemoveIntroduce;

  /**
   * The concrete binding passes the views it found in this order. They are kept in final fields
   * and never reassigned.
   */
  protected FragmentRoomRemoveManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      YZTitleBar titleBar,
      TwinklingRefreshLayout tlRefreshLayout,
      TextView tvRemoveIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tlRefreshLayout = tlRefreshLayout;
    this.tvRemoveIntroduce = tvRemoveIntroduce;
  }

  /**
   * A true attachToRoot adds the new tree to root. A false one only borrows root's layout
   * parameters.
   */
  @NonNull
  public static FragmentRoomRemoveManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomRemoveManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component is handed straight to inflateInternal.
    return ViewDataBinding.<FragmentRoomRemoveManageBinding>inflateInternal(inflater, R.layout.fragment_room_remove_manage, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree, so the caller must place getRoot() into a container.
   */
  @NonNull
  public static FragmentRoomRemoveManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomRemoveManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomRemoveManageBinding>inflateInternal(inflater, R.layout.fragment_room_remove_manage, null, false, component);
  }

  /**
   * The given view has to be the root of a tree inflated from fragment_room_remove_manage.
   */
  public static FragmentRoomRemoveManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomRemoveManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type.
    return (FragmentRoomRemoveManageBinding)bind(component, view, R.layout.fragment_room_remove_manage);
  }
}
