/*
 * Declares the base binding for the gold firefly exchange layout: six final view fields, a
 * constructor that stores them, and static factories for that layout. Each inflate overload
 * without a component uses DataBindingUtil.getDefaultComponent(), and every path reaches
 * inflateInternal or bind with R.layout.fragment_exchange_gold_firefly_layout. The result is cast
 * to this type, so callers see only these fields.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixtevo.image.YzImageView;

/**
 * Base binding for fragment_exchange_gold_firefly_layout: the title bar, the gold firefly
 * balance and the help, exchange, transfer and online-service links. No variables.
 */
public abstract class FragmentExchangeGoldFireflyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView imgHelp;

  @NonNull
  public final YzTextView tvExchange;

  @NonNull
  public final YzTextView tvGoldFirefly;

  @NonNull
  public final YzTextView tvService;

  @NonNull
  public final YzTextView tvTransfer;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * Subclasses must pass the views in this parameter order. The Impl, for example, supplies slot 3
   * for imgHelp and slot 1 for yzTitleBar.
   */
  protected FragmentExchangeGoldFireflyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, YzImageView imgHelp, YzTextView tvExchange, YzTextView tvGoldFirefly, YzTextView tvService, YzTextView tvTransfer, YZTitleBar yzTitleBar) {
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
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeGoldFireflyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only lends layout
    // params, and a null root lends none.
    return ViewDataBinding.<FragmentExchangeGoldFireflyLayoutBinding>inflateInternal(inflater, R.layout.fragment_exchange_gold_firefly_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeGoldFireflyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeGoldFireflyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentExchangeGoldFireflyLayoutBinding>inflateInternal(inflater, R.layout.fragment_exchange_gold_firefly_layout, null, false, component);
  }

  public static FragmentExchangeGoldFireflyLayoutBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeGoldFireflyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from this layout id, so view must be that layout's root.
    return (FragmentExchangeGoldFireflyLayoutBinding)bind(component, view, R.layout.fragment_exchange_gold_firefly_layout);
  }
}
