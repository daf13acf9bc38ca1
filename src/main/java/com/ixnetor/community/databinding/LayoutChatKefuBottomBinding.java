/*
 * Declares the binding for layout_chat_kefu_bottom, which holds two included bindings (input and
 * panel) and a KeFuFragment view model. The static inflate and bind methods create or attach a
 * concrete binding for that layout, using the default binding component unless one is passed; the
 * concrete class supplies setViewModel.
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
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public abstract class LayoutChatKefuBottomBinding extends ViewDataBinding {
  /**
   * Binding of the included chat input layout; it is registered as a child so that rebinding this
   * layout also rebinds it.
   */
  @NonNull
  public final LayoutChatInputBinding layoutInput;

  @NonNull
  public final LayoutChatKefuPanelBinding layoutPanel;

  @Bindable
  protected KeFuFragment mViewModel;

  /**
   * Each included binding is passed to setContainedBinding right after it is stored, which links
   * it to this binding as its parent.
   */
  protected LayoutChatKefuBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutChatInputBinding layoutInput, LayoutChatKefuPanelBinding layoutPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInput = layoutInput;
    setContainedBinding(this.layoutInput);
    this.layoutPanel = layoutPanel;
    setContainedBinding(this.layoutPanel);
  }

  public abstract void setViewModel(@Nullable KeFuFragment viewModel);

  @Nullable
  public KeFuFragment getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default binding component; when attachToRoot is true, the new
   * view is added to root.
   */
  @NonNull
  public static LayoutChatKefuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatKefuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChatKefuBottomBinding>inflateInternal(inflater, R.layout.layout_chat_kefu_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root layout params are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutChatKefuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatKefuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChatKefuBottomBinding>inflateInternal(inflater, R.layout.layout_chat_kefu_bottom, null, false, component);
  }

  /**
   * Attaches to an already inflated view, which must have been inflated from
   * layout_chat_kefu_bottom.
   */
  @NonNull
  public static LayoutChatKefuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatKefuBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutChatKefuBottomBinding)bind(component, view, R.layout.layout_chat_kefu_bottom);
  }
}
