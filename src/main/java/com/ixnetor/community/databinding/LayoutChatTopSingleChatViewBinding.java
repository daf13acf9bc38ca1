/*
 * Declares the typed binding for the single-chat top bar layout. It holds public fields for the
 * settings image and the title bar, the bindable view model, and static factories that inflate or
 * bind that layout and return this type. The factories without a component delegate to the ones
 * that take DataBindingUtil's default component. Subclasses supply setViewModel.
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

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

public abstract class LayoutChatTopSingleChatViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView singlechatSetting;

  @NonNull
  public final YZTitleBar yzTitleBar;

  @Bindable
  protected SingleChatMainView mViewModel;

  protected LayoutChatTopSingleChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView singlechatSetting, YZTitleBar yzTitleBar) {
    // _localFieldCount fixes how many observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.singlechatSetting = singlechatSetting;
    this.yzTitleBar = yzTitleBar;
  }

  public abstract void setViewModel(@Nullable SingleChatMainView viewModel);

  @Nullable
  public SingleChatMainView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChatTopSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatTopSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding typed as this class, passing the
    // component on to it.
    return ViewDataBinding.<LayoutChatTopSingleChatViewBinding>inflateInternal(inflater, R.layout.layout_chat_top_single_chat_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatTopSingleChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatTopSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is not added to any
    // parent.
    return ViewDataBinding.<LayoutChatTopSingleChatViewBinding>inflateInternal(inflater, R.layout.layout_chat_top_single_chat_view, null, false, component);
  }

  @NonNull
  public static LayoutChatTopSingleChatViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatTopSingleChatViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to build for the existing view, and the result is
    // cast to this type.
    return (LayoutChatTopSingleChatViewBinding)bind(component, view, R.layout.layout_chat_top_single_chat_view);
  }
}
