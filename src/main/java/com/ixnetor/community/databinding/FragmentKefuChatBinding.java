/*
 * Abstract binding for the fragment_kefu_chat layout: it holds typed references to the included
 * bottom binding, the RecyclerView and the YZTitleBar, and one bindable KeFuFragment variable.
 * Each static inflate or bind overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_kefu_chat, which builds and returns the concrete subclass. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so any app-wide binding adapters
 * still apply.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

/**
 * Binding for fragment_kefu_chat: the title bar, the message list and the included input and
 * panel, to which the KeFuFragment view model is handed down.
 */
public abstract class FragmentKefuChatBinding extends ViewDataBinding {
  @NonNull
  public final LayoutChatKefuBottomBinding layoutBottom;

  @NonNull
  public final RecyclerView lvMessageRecord;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; it is null until a
   * caller assigns a value.
   */
  @Bindable
  protected KeFuFragment mViewModel;

  protected FragmentKefuChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutChatKefuBottomBinding layoutBottom, RecyclerView lvMessageRecord, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    // Registering the include as contained routes its rebind requests to this binding, so both are
    // bound in the same pass.
    setContainedBinding(this.layoutBottom);
    this.lvMessageRecord = lvMessageRecord;
    this.yzTitleBar = yzTitleBar;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; the views are updated
   * later, not inside this call.
   */
  public abstract void setViewModel(@Nullable KeFuFragment viewModel);

  @Nullable
  public KeFuFragment getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentKefuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKefuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKefuChatBinding>inflateInternal(inflater, R.layout.fragment_kefu_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKefuChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKefuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params until the caller adds
    // it somewhere.
    return ViewDataBinding.<FragmentKefuChatBinding>inflateInternal(inflater, R.layout.fragment_kefu_chat, null, false, component);
  }

  public static FragmentKefuChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKefuChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_kefu_chat; the layout id selects the implementation
    // that is cast here.
    return (FragmentKefuChatBinding)bind(component, view, R.layout.fragment_kefu_chat);
  }
}
