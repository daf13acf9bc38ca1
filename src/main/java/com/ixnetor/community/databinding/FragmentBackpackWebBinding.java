package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.ixnetor.community.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for fragment_backpack_web: the back button, the tab indicator and the pager of
 * record pages. No variables.
 */
public abstract class FragmentBackpackWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backpackBackBtn;

  @NonNull
  public final MagicIndicator backpackMagicIndicator;

  @NonNull
  public final RtlViewPager backpackViewPager;

  protected FragmentBackpackWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backpackBackBtn, MagicIndicator backpackMagicIndicator, RtlViewPager backpackViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backpackBackBtn = backpackBackBtn;
    this.backpackMagicIndicator = backpackMagicIndicator;
    this.backpackViewPager = backpackViewPager;
  }

  @NonNull
  public static FragmentBackpackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackpackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackpackWebBinding>inflateInternal(inflater, R.layout.fragment_backpack_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackpackWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackpackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBackpackWebBinding>inflateInternal(inflater, R.layout.fragment_backpack_web, null, false, component);
  }

  public static FragmentBackpackWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackpackWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBackpackWebBinding)bind(component, view, R.layout.fragment_backpack_web);
  }
}
