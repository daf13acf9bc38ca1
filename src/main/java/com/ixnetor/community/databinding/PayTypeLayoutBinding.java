/*
 * Declares the binding type for the payment type list. It holds the five payment rows as view
 * fields and has no bindable variables, so users of it only read the row fields. Static inflate
 * overloads create pay_type_layout, and bind overloads wrap an existing view of it. Overloads
 * without a component argument pass DataBindingUtil's default component to their deprecated
 * versions.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public abstract class PayTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemAlipay;
  @NonNull
  public final RelativeLayout itemGash;
  @NonNull
  public final RelativeLayout itemMolpay;
  @NonNull
  public final RelativeLayout itemPaypel;
  @NonNull
  public final RelativeLayout itemWechat;

  /**
   * Receives the five rows already looked up and cast by the implementing constructor, in this
   * parameter order.
   */
  protected PayTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemAlipay, RelativeLayout itemGash, RelativeLayout itemMolpay,
      RelativeLayout itemPaypel, RelativeLayout itemWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAlipay = itemAlipay;
    this.itemGash = itemGash;
    this.itemMolpay = itemMolpay;
    this.itemPaypel = itemPaypel;
    this.itemWechat = itemWechat;
  }

  @NonNull
  public static PayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params and, when attachToRoot is true, becomes the parent, so with
    // a null root attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayTypeLayoutBinding>inflateInternal(inflater, R.layout.pay_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent.
    return ViewDataBinding.<PayTypeLayoutBinding>inflateInternal(inflater, R.layout.pay_type_layout, null, false, component);
  }

  public static PayTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to pay_type_layout.
    return (PayTypeLayoutBinding)bind(component, view, R.layout.pay_type_layout);
  }
}
