/*
 * Holds final references to the empty view, list and tab strip of fragment_task and provides
 * static factories for the binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload in the library bind call, each with R.layout.fragment_task. Overloads
 * lacking a component use DataBindingUtil.getDefaultComponent(). The protected constructor
 * receives the views already located by a subclass and stores them unchanged.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.ixnetor.common.ui.widget.CommonEmptyView;
import com.ixnetor.community.R;

/**
 * Base binding for fragment_task: the tab strip of task groups, the task list and the empty
 * view shown when there are no tasks. No variables.
 */
public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * _localFieldCount goes to the base class. The three views are stored once and never reassigned.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonEmptyView emptyLayout, RecyclerView recyclerView, CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  /**
   * When root is non-null, the tree gets its layout parameters and is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is forwarded to the library as-is.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  /**
   * Creates a tree with no parent, and the caller attaches getRoot().
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  /**
   * Expects a view that is the root of a fragment_task tree.
   */
  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type.
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
