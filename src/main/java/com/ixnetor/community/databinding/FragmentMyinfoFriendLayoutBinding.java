/*
 * Abstract binding for fragment_myinfo_friend_layout that exposes one FrameLayout field. Each
 * static inflate or bind overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_myinfo_friend_layout, which returns the concrete subclass. The overloads
 * without a component use the default component.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Base binding for fragment_myinfo_friend_layout: the container the friend list is added to.
 * No variables.
 */
public abstract class FragmentMyinfoFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout friendFragmentContainer;

  /**
   * The subclass passes the FrameLayout from its bindings array, and it is assigned once here.
   */
  protected FragmentMyinfoFriendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout friendFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendFragmentContainer = friendFragmentContainer;
  }

  @NonNull
  public static FragmentMyinfoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyinfoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // view.
    return ViewDataBinding.<FragmentMyinfoFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_myinfo_friend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyinfoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyinfoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container until the caller attaches it.
    return ViewDataBinding.<FragmentMyinfoFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_myinfo_friend_layout, null, false, component);
  }

  public static FragmentMyinfoFriendLayoutBinding bind(@NonNull View view) {
    // For a root view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyinfoFriendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the implementation that is cast here, so the view must be this layout's
    // root.
    return (FragmentMyinfoFriendLayoutBinding)bind(component, view, R.layout.fragment_myinfo_friend_layout);
  }
}
