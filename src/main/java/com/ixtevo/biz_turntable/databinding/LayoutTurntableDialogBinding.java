/*
 * Gives the static ways to inflate layout_turntable_dialog or to attach to one already inflated;
 * the binding has no view fields, so callers reach its views through getRoot(). Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin. That twin
 * hands R.layout.layout_turntable_dialog to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.ixtevo.biz_turntable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.biz_turntable.R;

/**
 * The turntable panel; its views are looked up by id in TableGameView.
 */
public abstract class LayoutTurntableDialogBinding extends ViewDataBinding {
  /**
   * LayoutTurntableDialogBindingImpl passes 0 for _localFieldCount, because nothing in the layout
   * is observed.
   */
  protected LayoutTurntableDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTurntableDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTurntableDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutTurntableDialogBinding>inflateInternal(inflater, R.layout.layout_turntable_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTurntableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTurntableDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached and has no parent
    // layout params.
    return ViewDataBinding.<LayoutTurntableDialogBinding>inflateInternal(inflater, R.layout.layout_turntable_dialog, null, false, component);
  }

  public static LayoutTurntableDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTurntableDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_turntable_dialog.
    return (LayoutTurntableDialogBinding)bind(component, view, R.layout.layout_turntable_dialog);
  }
}
