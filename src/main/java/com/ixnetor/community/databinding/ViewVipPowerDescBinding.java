/*
 * Declares the data-binding type for view_vip_power_desc. It exposes four id-bearing views as
 * public final fields and offers static inflate and bind factories. The factories hand the layout
 * id to ViewDataBinding, which builds the concrete binding, and that binding passes the views to
 * this constructor. There are no variables or setters, so callers work with the views directly.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;
import com.ixtevo.webview.fragment.YzWebView;

/**
 * Base binding for view_vip_power_desc: the full-screen backdrop, the card sized to the screen,
 * the privilege web page in it and the close button. No variables.
 */
public abstract class ViewVipPowerDescBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and keep the same view for the binding's
   * lifetime.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView vipPowerDescClose;

  /**
   * Held as the custom YzWebView type from com.ixtevo.webview.fragment, so callers need no cast.
   */
  @NonNull
  public final YzWebView webViewVipPower;

  /**
   * The view parameters come in field-name order (rlParent, rootLayout, vipPowerDescClose,
   * webViewVipPower), not in layout order, so a subclass must pass them in exactly this sequence.
   */
  protected ViewVipPowerDescBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlParent, RelativeLayout rootLayout, ImageView vipPowerDescClose, YzWebView webViewVipPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.vipPowerDescClose = vipPowerDescClose;
    this.webViewVipPower = webViewVipPower;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
   * root.
   */
  @NonNull
  public static ViewVipPowerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVipPowerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVipPowerDescBinding>inflateInternal(inflater, R.layout.view_vip_power_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipPowerDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static ViewVipPowerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVipPowerDescBinding>inflateInternal(inflater, R.layout.view_vip_power_desc, null, false, component);
  }

  /**
   * Wraps an existing view already inflated from this layout.
   */
  public static ViewVipPowerDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipPowerDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVipPowerDescBinding)bind(component, view, R.layout.view_vip_power_desc);
  }
}
