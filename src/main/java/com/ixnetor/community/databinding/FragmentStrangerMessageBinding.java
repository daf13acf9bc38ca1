/*
 * Declares typed fields for the three id-tagged views of fragment_stranger_message and the static
 * factories that produce the binding. The inflate overloads call ViewDataBinding.inflateInternal
 * and the bind overloads call the library bind, both with R.layout.fragment_stranger_message. A
 * missing component is replaced by DataBindingUtil.getDefaultComponent(). The class is abstract,
 * so the protected constructor is reached through a subclass that supplies the views already
 * found.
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
 * Binding of the stranger message list: title bar and the swipeable message list.
 */
public abstract class FragmentStrangerMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constrainStrangeView;

  @NonNull
  public final com.ixnetor.common.ui.widget.HFRecyclerView recyclerView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  /**
   * Stores each view once in a final field and forwards _localFieldCount to the base.
   */
  protected FragmentStrangerMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constrainStrangeView,
      com.ixnetor.common.ui.widget.HFRecyclerView recyclerView,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainStrangeView = constrainStrangeView;
    this.recyclerView = recyclerView;
    this.yzTitleBar = yzTitleBar;
  }

  /**
   * Given a root, the new tree takes its layout parameters and is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentStrangerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrangerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrangerMessageBinding>inflateInternal(inflater, R.layout.fragment_stranger_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving placement to the caller.
   */
  @NonNull
  public static FragmentStrangerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrangerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStrangerMessageBinding>inflateInternal(inflater, R.layout.fragment_stranger_message, null, false, component);
  }

  /**
   * The view must be the root of a fragment_stranger_message tree.
   */
  @NonNull
  public static FragmentStrangerMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrangerMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type.
    return (FragmentStrangerMessageBinding)bind(component, view, R.layout.fragment_stranger_message);
  }
}
