/*
 * Declares the binding for the add-friend verify-info layout: four view fields, the bindable
 * viewModel slot and static factories that either inflate the layout or attach to an existing
 * view. Every factory ends in the library's inflateInternal or bind with
 * R.layout.fragment_add_friend_verify_info, so callers get back the concrete subclass the library
 * picks for that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Holds the views of fragment_add_friend_verify_info that have ids, and its variable viewModel.
 */
public abstract class FragmentAddFriendVerifyInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout addFriendLayout;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView infoCountTv;

  @NonNull
  public final android.widget.EditText verifyInfoInputEt;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  @Bindable
  protected com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment mViewModel;

  protected FragmentAddFriendVerifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout addFriendLayout,
      com.ixnetor.common.ui.widget.YzTextView infoCountTv,
      android.widget.EditText verifyInfoInputEt,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    // _localFieldCount is the number of observable fields the subclass watches. The view arguments
    // arrive already cast from the subclass's binding array and are stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendLayout = addFriendLayout;
    this.infoCountTv = infoCountTv;
    this.verifyInfoInputEt = verifyInfoInputEt;
    this.yzTitleBar = yzTitleBar;
  }

  /**
   * Subclasses implement this setter. getViewModel below only reads mViewModel, which stays null
   * until something assigns it.
   */
  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddFriendVerifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendVerifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params, and a null root supplies none.
    return ViewDataBinding.<FragmentAddFriendVerifyInfoBinding>inflateInternal(inflater, R.layout.fragment_add_friend_verify_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFriendVerifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendVerifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentAddFriendVerifyInfoBinding>inflateInternal(inflater, R.layout.fragment_add_friend_verify_info, null, false, component);
  }

  @NonNull
  public static FragmentAddFriendVerifyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendVerifyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from this layout id, so view must be the root of
    // fragment_add_friend_verify_info.
    return (FragmentAddFriendVerifyInfoBinding)bind(component, view, R.layout.fragment_add_friend_verify_info);
  }
}
