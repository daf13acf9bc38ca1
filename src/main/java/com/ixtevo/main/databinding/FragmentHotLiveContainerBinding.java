/*
 * Wraps the fragment_hot_live_container layout, whose only named view is vpLiveList, a
 * FixScrollRtlViewPager. Callers obtain it through inflate, with or without a parent, or through
 * bind on a view already inflated from that layout. Each route passes through the data binding
 * runtime, which returns the concrete subclass and fills vpLiveList via the protected constructor.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;
import com.ixtevo.main.livelist.widget.FixScrollRtlViewPager;

public abstract class FragmentHotLiveContainerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, from the view the runtime resolved for this layout.
   */
  @NonNull
  public final FixScrollRtlViewPager vpLiveList;

  /**
   * _localFieldCount sizes the base class's table of watched observables.
   */
  protected FragmentHotLiveContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixScrollRtlViewPager vpLiveList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpLiveList = vpLiveList;
  }

  @NonNull
  public static FragmentHotLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins root immediately; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentHotLiveContainerBinding>inflateInternal(inflater, R.layout.fragment_hot_live_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotLiveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attachment, so the caller places the root itself.
    return ViewDataBinding.<FragmentHotLiveContainerBinding>inflateInternal(inflater, R.layout.fragment_hot_live_container, null, false, component);
  }

  public static FragmentHotLiveContainerBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotLiveContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the runtime binds for this layout id to this type, so the view should come
    // from fragment_hot_live_container.
    return (FragmentHotLiveContainerBinding)bind(component, view, R.layout.fragment_hot_live_container);
  }
}
