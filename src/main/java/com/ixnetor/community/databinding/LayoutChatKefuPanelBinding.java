/*
 * Gives typed access to the two views with ids in layout_chat_kefu_panel, panelRoot and viewPager,
 * and holds the layout's viewModel variable, a KeFuFragment. The inflate methods build the layout
 * from scratch and the bind methods wrap a view that already exists; both go through
 * ViewDataBinding with this layout's id. setViewModel is abstract: the concrete binding stores the
 * value in mViewModel, marks it dirty and requests a rebind, and getViewModel only reads that
 * field back.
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
 * Holds the views of layout_chat_kefu_panel that have ids, and its variable viewModel.
 */
public abstract class LayoutChatKefuPanelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout panelRoot;

  @NonNull
  public final com.duolingo.open.rtlviewpager.RtlViewPager viewPager;

  @Bindable
  protected com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment mViewModel;

  /**
   * _localFieldCount is how many observables the binding can watch; the implementation passes 1,
   * for the panel-visibility value.
   */
  protected LayoutChatKefuPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout panelRoot,
      com.duolingo.open.rtlviewpager.RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelRoot = panelRoot;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChatKefuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatKefuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; either way root supplies the
    // layout params.
    return ViewDataBinding.<LayoutChatKefuPanelBinding>inflateInternal(inflater, R.layout.layout_chat_kefu_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatKefuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatKefuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the new view is left unattached and gets no parent layout params.
    return ViewDataBinding.<LayoutChatKefuPanelBinding>inflateInternal(inflater, R.layout.layout_chat_kefu_panel, null, false, component);
  }

  @NonNull
  public static LayoutChatKefuPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatKefuPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutChatKefuPanelBinding)bind(component, view, R.layout.layout_chat_kefu_panel);
  }
}
