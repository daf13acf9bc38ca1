/*
 * Typed binding for the fragment_backpack_webview layout, exposing its clRoot view as a final
 * field. The static inflate overloads inflate the layout and return this type, and bind wraps a
 * view that is already inflated. The short overloads pass DataBindingUtil's default component to
 * the deprecated overloads that take one. Those end in ViewDataBinding's inflateInternal or bind
 * with R.layout.fragment_backpack_webview.
 */
package com.ixtevo.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.webview.R;

/**
 * Base binding for fragment_backpack_webview: the container a record page's web view is added
 * to. No variables.
 */
public abstract class FragmentBackpackWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The subclass passes clRoot in already found and cast. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected FragmentBackpackWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
  }

  @NonNull
  public static FragmentBackpackWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when it is true and root is non-null, the new views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackpackWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackpackWebviewBinding>inflateInternal(inflater, R.layout.fragment_backpack_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackpackWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackpackWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view itself.
    return ViewDataBinding.<FragmentBackpackWebviewBinding>inflateInternal(inflater, R.layout.fragment_backpack_webview, null, false, component);
  }

  public static FragmentBackpackWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackpackWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_backpack_webview, because the binding is
    // looked up for that layout id.
    return (FragmentBackpackWebviewBinding)bind(component, view, R.layout.fragment_backpack_webview);
  }
}
