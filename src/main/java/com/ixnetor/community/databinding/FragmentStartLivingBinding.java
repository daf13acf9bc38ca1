/*
 * Provides the binding type for fragment_start_living. That layout exposes no views by id, so the
 * class only carries the static ways to inflate the layout or bind an existing tree. Each path
 * reaches ViewDataBinding.inflateInternal or the library bind call with
 * R.layout.fragment_start_living. DataBindingUtil.getDefaultComponent() is used when no component
 * is given.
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
 * The start-live page has no views of its own; the live is started from its static helpers.
 */
public abstract class FragmentStartLivingBinding extends ViewDataBinding {
  /**
   * The constructor takes no view parameters. The subclass only forwards the observable count, and
   * callers reach the layout through getRoot().
   */
  protected FragmentStartLivingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When root is given, it supplies layout parameters, and attachToRoot decides whether the tree
   * is added to it.
   */
  @NonNull
  public static FragmentStartLivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartLivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartLivingBinding>inflateInternal(inflater, R.layout.fragment_start_living, root, attachToRoot, component);
  }

  /**
   * Returns an unattached tree with no parent.
   */
  @NonNull
  public static FragmentStartLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartLivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartLivingBinding>inflateInternal(inflater, R.layout.fragment_start_living, null, false, component);
  }

  /**
   * Expects the root of a fragment_start_living tree.
   */
  public static FragmentStartLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartLivingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartLivingBinding)bind(component, view, R.layout.fragment_start_living);
  }
}
