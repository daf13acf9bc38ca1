/*
 * Binding base for a layout that holds two FrameLayouts, the root and a chat view container,
 * exposed as final fields. Each static inflate or bind overload that takes no component fetches
 * the default component from DataBindingUtil and passes it to its deprecated overload. Those
 * overloads inflate or bind the layout resource and hand back the concrete binding.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public abstract class FragmentSingleChatModifyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rlChatRoot;

  @NonNull
  public final FrameLayout singleChatViewContainer;

  /**
   * Subclasses pass in the two views they found in the inflated hierarchy, and they are stored
   * once here.
   */
  protected FragmentSingleChatModifyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rlChatRoot, FrameLayout singleChatViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChatRoot = rlChatRoot;
    this.singleChatViewContainer = singleChatViewContainer;
  }

  @NonNull
  public static FragmentSingleChatModifyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleChatModifyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout into the given parent, attaching it only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentSingleChatModifyLayoutBinding>inflateInternal(inflater, R.layout.fragment_single_chat_modify_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleChatModifyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleChatModifyLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and no attaching, the root view's own layout params are not resolved against
    // any container.
    return ViewDataBinding.<FragmentSingleChatModifyLayoutBinding>inflateInternal(inflater, R.layout.fragment_single_chat_modify_layout, null, false, component);
  }

  public static FragmentSingleChatModifyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleChatModifyLayoutBinding bind(@NonNull View view, Object component) {
    // Used for a view already inflated from this layout; the layout id lets the library pick this
    // binding type, which is then cast.
    return (FragmentSingleChatModifyLayoutBinding)bind(component, view, R.layout.fragment_single_chat_modify_layout);
  }
}
