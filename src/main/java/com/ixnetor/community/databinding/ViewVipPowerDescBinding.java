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
 * Binding of the VIP power description: its web page with a close button; a tap outside closes it.
 */
public abstract class ViewVipPowerDescBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlParent;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.ImageView vipPowerDescClose;

  @NonNull
  public final com.ixtevo.webview.fragment.YzWebView webViewVipPower;

  protected ViewVipPowerDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlParent,
      android.widget.RelativeLayout rootLayout,
      android.widget.ImageView vipPowerDescClose,
      com.ixtevo.webview.fragment.YzWebView webViewVipPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.vipPowerDescClose = vipPowerDescClose;
    this.webViewVipPower = webViewVipPower;
  }

  @NonNull
  public static ViewVipPowerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipPowerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVipPowerDescBinding>inflateInternal(inflater, R.layout.view_vip_power_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipPowerDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipPowerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVipPowerDescBinding>inflateInternal(inflater, R.layout.view_vip_power_desc, null, false, component);
  }

  @NonNull
  public static ViewVipPowerDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipPowerDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVipPowerDescBinding)bind(component, view, R.layout.view_vip_power_desc);
  }
}
