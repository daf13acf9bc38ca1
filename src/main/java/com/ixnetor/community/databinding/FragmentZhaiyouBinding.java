/*
 * Declares the base binding for fragment_zhaiyou, with one public final view field and static
 * factories for that layout. Overloads without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). Those twins call the data binding library with
 * R.layout.fragment_zhaiyou and return the binding it builds.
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
 * Binding of the friend list: the pull-to-refresh grouped friend list.
 */
public abstract class FragmentZhaiyouBinding extends ViewDataBinding {
  @NonNull
  public final com.ixnetor.community.ui.widget.PullToRefreshStickyExpandableListView lvFriends;

  /**
   * The concrete binding passes the list it found by id, and the final field keeps that reference
   * for the binding's lifetime.
   */
  protected FragmentZhaiyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixnetor.community.ui.widget.PullToRefreshStickyExpandableListView lvFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvFriends = lvFriends;
  }

  @NonNull
  public static FragmentZhaiyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the root is added to the parent at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZhaiyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // root itself.
    return ViewDataBinding.<FragmentZhaiyouBinding>inflateInternal(inflater, R.layout.fragment_zhaiyou, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZhaiyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZhaiyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container resolves the root's layout
    // parameters.
    return ViewDataBinding.<FragmentZhaiyouBinding>inflateInternal(inflater, R.layout.fragment_zhaiyou, null, false, component);
  }

  @NonNull
  public static FragmentZhaiyouBinding bind(@NonNull View view) {
    // The non-deprecated bind, which supplies the default component itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZhaiyouBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_zhaiyou; the cast narrows the generic result to
    // this class.
    return (FragmentZhaiyouBinding)bind(component, view, R.layout.fragment_zhaiyou);
  }
}
