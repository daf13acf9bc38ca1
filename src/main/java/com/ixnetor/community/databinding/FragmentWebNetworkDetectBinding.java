/*
 * Declares the base binding for fragment_web_network_detect, with two public final view fields and
 * static factories for that layout. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins call the data
 * binding library with R.layout.fragment_web_network_detect and return the binding it builds.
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
import com.ixnetor.community.R;
import com.ixtevo.webview.fragment.YzWebView;

/**
 * Base binding for fragment_web_network_detect: the title bar and the web view of the network
 * check page. No variables.
 */
public abstract class FragmentWebNetworkDetectBinding extends ViewDataBinding {
  @NonNull
  public final YzWebView webNetDetect;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * The concrete binding passes in the web view and title bar it found by id, and these references
   * stay fixed for the binding's lifetime.
   */
  protected FragmentWebNetworkDetectBinding(Object _bindingComponent, View _root, int _localFieldCount, YzWebView webNetDetect, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webNetDetect = webNetDetect;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentWebNetworkDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent at once; with false
    // the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebNetworkDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNetworkDetectBinding>inflateInternal(inflater, R.layout.fragment_web_network_detect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebNetworkDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default component, the same as the other non-deprecated factories.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebNetworkDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentWebNetworkDetectBinding>inflateInternal(inflater, R.layout.fragment_web_network_detect, null, false, component);
  }

  public static FragmentWebNetworkDetectBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebNetworkDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic binding to this class.
    return (FragmentWebNetworkDetectBinding)bind(component, view, R.layout.fragment_web_network_detect);
  }
}
