/*
 * Abstract binding for fragment_live_zhaixin with two public view fields, a TextView and a
 * FrameLayout, and no variables. Each inflate or bind overload ends in a ViewDataBinding call
 * keyed by R.layout.fragment_live_zhaixin, which creates the concrete subclass. The deprecated
 * overloads take an explicit component; the others pass DataBindingUtil.getDefaultComponent().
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
 * Binding of the message list inside a live room: the ignore-unread button over the list
 * container.
 */
public abstract class FragmentLiveZhaixinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView clearUnread;

  @NonNull
  public final android.widget.FrameLayout flFragmentContainer;

  /**
   * The subclass passes views taken from its bindings array, and both fields are assigned once
   * here.
   */
  protected FragmentLiveZhaixinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView clearUnread,
      android.widget.FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearUnread = clearUnread;
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static FragmentLiveZhaixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveZhaixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentLiveZhaixinBinding>inflateInternal(inflater, R.layout.fragment_live_zhaixin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveZhaixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveZhaixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentLiveZhaixinBinding>inflateInternal(inflater, R.layout.fragment_live_zhaixin, null, false, component);
  }

  @NonNull
  public static FragmentLiveZhaixinBinding bind(@NonNull View view) {
    // Intended for a root view already inflated from fragment_live_zhaixin; it uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveZhaixinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, and the cast expects that it belongs to this
    // layout.
    return (FragmentLiveZhaixinBinding)bind(component, view, R.layout.fragment_live_zhaixin);
  }
}
