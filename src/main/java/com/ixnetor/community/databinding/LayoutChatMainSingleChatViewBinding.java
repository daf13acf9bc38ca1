/*
 * Gives typed access to the eight views with ids in layout_chat_main_single_chat_view and holds
 * its viewModel variable, a SingleChatMainView. A caller gets an instance from an inflate method,
 * which builds the layout from scratch, or from a bind method, which wraps a view that is already
 * inflated. Both paths end in ViewDataBinding with this layout's id. The view fields are final and
 * set once in the constructor. Only the viewModel reference changes later, through the abstract
 * setViewModel.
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
 * Holds the views of layout_chat_main_single_chat_view that have ids, and its variable viewModel.
 */
public abstract class LayoutChatMainSingleChatViewBinding extends ViewDataBinding {
  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView addFriend;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout chatTips;

  @NonNull
  public final android.widget.TextView intimacyNum;

  @NonNull
  public final android.widget.TextView intimacyNumTotal;

  @NonNull
  public final android.widget.ProgressBar intimacyProgress;

  @NonNull
  public final android.widget.ImageView ivChatTipsClose;

  @NonNull
  public final android.widget.LinearLayout layoutIntimacy;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvMessageRecord;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored here.
   */
  @Bindable
  protected com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView mViewModel;

  /**
   * The views arrive in the same order as the fields, sorted by id. intimacyNum and
   * intimacyNumTotal are both TextViews, so swapping those two arguments would still compile but
   * point each field at the other view.
   */
  protected LayoutChatMainSingleChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixnetor.common.ui.widget.YzTextView addFriend,
      androidx.constraintlayout.widget.ConstraintLayout chatTips,
      android.widget.TextView intimacyNum,
      android.widget.TextView intimacyNumTotal,
      android.widget.ProgressBar intimacyProgress,
      android.widget.ImageView ivChatTipsClose,
      android.widget.LinearLayout layoutIntimacy,
      androidx.recyclerview.widget.RecyclerView lvMessageRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.chatTips = chatTips;
    this.intimacyNum = intimacyNum;
    this.intimacyNumTotal = intimacyNumTotal;
    this.intimacyProgress = intimacyProgress;
    this.ivChatTipsClose = ivChatTipsClose;
    this.layoutIntimacy = layoutIntimacy;
    this.lvMessageRecord = lvMessageRecord;
  }

  /**
   * The concrete binding decides how the new value is stored and whether a rebind is scheduled.
   */
  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChatMainSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatMainSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; root also supplies layout
    // params.
    return ViewDataBinding.<LayoutChatMainSingleChatViewBinding>inflateInternal(inflater, R.layout.layout_chat_main_single_chat_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatMainSingleChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatMainSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached, and the caller must add it to a
    // container.
    return ViewDataBinding.<LayoutChatMainSingleChatViewBinding>inflateInternal(inflater, R.layout.layout_chat_main_single_chat_view, null, false, component);
  }

  @NonNull
  public static LayoutChatMainSingleChatViewBinding bind(@NonNull View view) {
    // Lets a view that was inflated elsewhere, for example by a custom view, gain this binding
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatMainSingleChatViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's type.
    return (LayoutChatMainSingleChatViewBinding)bind(component, view, R.layout.layout_chat_main_single_chat_view);
  }
}
