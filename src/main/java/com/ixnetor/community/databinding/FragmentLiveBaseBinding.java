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
 * Binding of the live room page: the video display container, the gift panel and the root the room
 * panels are added to.
 */
public abstract class FragmentLiveBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.gift.dialog.widget.LiveGiftPanelView liveGiftPanel;

  @NonNull
  public final android.widget.RelativeLayout liveRoot;

  @NonNull
  public final android.widget.RelativeLayout rlDisplayViewContainer;

  protected FragmentLiveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.gift.dialog.widget.LiveGiftPanelView liveGiftPanel,
      android.widget.RelativeLayout liveRoot,
      android.widget.RelativeLayout rlDisplayViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveGiftPanel = liveGiftPanel;
    this.liveRoot = liveRoot;
    this.rlDisplayViewContainer = rlDisplayViewContainer;
  }

  @NonNull
  public static FragmentLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBaseBinding>inflateInternal(inflater, R.layout.fragment_live_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBaseBinding>inflateInternal(inflater, R.layout.fragment_live_base, null, false, component);
  }

  @NonNull
  public static FragmentLiveBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveBaseBinding)bind(component, view, R.layout.fragment_live_base);
  }
}
