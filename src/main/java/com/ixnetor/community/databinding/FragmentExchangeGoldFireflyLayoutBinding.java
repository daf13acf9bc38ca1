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
 * Binding of the gold firefly page: balance, help, exchange, transfer and customer service.
 */
public abstract class FragmentExchangeGoldFireflyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.image.YzImageView imgHelp;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvExchange;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvGoldFirefly;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvService;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvTransfer;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  protected FragmentExchangeGoldFireflyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.image.YzImageView imgHelp,
      com.ixnetor.common.ui.widget.YzTextView tvExchange,
      com.ixnetor.common.ui.widget.YzTextView tvGoldFirefly,
      com.ixnetor.common.ui.widget.YzTextView tvService,
      com.ixnetor.common.ui.widget.YzTextView tvTransfer,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHelp = imgHelp;
    this.tvExchange = tvExchange;
    this.tvGoldFirefly = tvGoldFirefly;
    this.tvService = tvService;
    this.tvTransfer = tvTransfer;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentExchangeGoldFireflyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeGoldFireflyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeGoldFireflyLayoutBinding>inflateInternal(inflater, R.layout.fragment_exchange_gold_firefly_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeGoldFireflyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeGoldFireflyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeGoldFireflyLayoutBinding>inflateInternal(inflater, R.layout.fragment_exchange_gold_firefly_layout, null, false, component);
  }

  @NonNull
  public static FragmentExchangeGoldFireflyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeGoldFireflyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeGoldFireflyLayoutBinding)bind(component, view, R.layout.fragment_exchange_gold_firefly_layout);
  }
}
