/*
 * Base binding for activity_test, which exposes a single button with id test. The subclass
 * supplies that button. Callers get instances from inflate or bind, and each overload ends at
 * inflateInternal or bind with the activity_test layout id.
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
 * Binding of the test activity: one button.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button test;

  /**
   * No variables are declared, so the only state is the button reference passed in by the
   * subclass.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button test) {
    super(_bindingComponent, _root, _localFieldCount);
    this.test = test;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component overloads delegate to the deprecated ones, which take an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding attached to a view inflated from activity_test, cast to this type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
