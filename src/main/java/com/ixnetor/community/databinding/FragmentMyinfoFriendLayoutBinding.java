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
 * Binding of the friend page, a container for the friend list fragment.
 */
public abstract class FragmentMyinfoFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout friendFragmentContainer;

  protected FragmentMyinfoFriendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout friendFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendFragmentContainer = friendFragmentContainer;
  }

  @NonNull
  public static FragmentMyinfoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyinfoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyinfoFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_myinfo_friend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyinfoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyinfoFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyinfoFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_myinfo_friend_layout, null, false, component);
  }

  @NonNull
  public static FragmentMyinfoFriendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyinfoFriendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyinfoFriendLayoutBinding)bind(component, view, R.layout.fragment_myinfo_friend_layout);
  }
}
