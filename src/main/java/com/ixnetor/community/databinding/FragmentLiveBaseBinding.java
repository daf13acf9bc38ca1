/*
 * Abstract binding for fragment_live_base that exposes a LiveGiftPanelView, a FrameLayout and a
 * RelativeLayout as public final fields, and has no variables. Each static factory passes
 * R.layout.fragment_live_base and a binding component to ViewDataBinding, which builds the
 * concrete subclass and sets these fields once in the constructor.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnetor.community.R;
import com.ixtevo.gift.dialog.widget.LiveGiftPanelView;

/**
 * Holds the three layers of the live room: the video surface container, the room panel root and the gift panel on top.
 */
public abstract class FragmentLiveBaseBinding extends ViewDataBinding {
  @NonNull
  public final LiveGiftPanelView liveGiftPanel;

  @NonNull
  public final FrameLayout liveRoot;

  @NonNull
  public final RelativeLayout rlDisplayViewContainer;

  /**
   * _localFieldCount is the number of observer slots the subclass reserves; the subclass in this
   * package passes 0.
   */
  protected FragmentLiveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveGiftPanelView liveGiftPanel,
      FrameLayout liveRoot,
      RelativeLayout rlDisplayViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveGiftPanel = liveGiftPanel;
    this.liveRoot = liveRoot;
    this.rlDisplayViewContainer = rlDisplayViewContainer;
  }

  @NonNull
  public static FragmentLiveBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so any app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentLiveBaseBinding>inflateInternal(inflater, R.layout.fragment_live_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentLiveBaseBinding>inflateInternal(inflater, R.layout.fragment_live_base, null, false, component);
  }

  public static FragmentLiveBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_live_base; the layout id picks the
    // implementation that is cast here.
    return (FragmentLiveBaseBinding)bind(component, view, R.layout.fragment_live_base);
  }
}
