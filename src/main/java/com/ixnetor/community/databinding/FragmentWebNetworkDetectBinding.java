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
 * Binding of the network check page: title bar and the check web page.
 */
public abstract class FragmentWebNetworkDetectBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.webview.fragment.YzWebView webNetDetect;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  protected FragmentWebNetworkDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.webview.fragment.YzWebView webNetDetect,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webNetDetect = webNetDetect;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentWebNetworkDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNetworkDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNetworkDetectBinding>inflateInternal(inflater, R.layout.fragment_web_network_detect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebNetworkDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNetworkDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNetworkDetectBinding>inflateInternal(inflater, R.layout.fragment_web_network_detect, null, false, component);
  }

  @NonNull
  public static FragmentWebNetworkDetectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNetworkDetectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebNetworkDetectBinding)bind(component, view, R.layout.fragment_web_network_detect);
  }
}
