/*
 * Exposes the seven views of fragment_ranklist_main_page with ids: a FrameLayout container, a
 * ControlScrollViewPager, a background ImageView, a MagicIndicator, the ConstraintLayout title
 * row, the region TextView and a YzImageView. Inflate overloads route to
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads route to the protected
 * static bind. In both cases, a concrete binding for the layout fills these final fields through
 * the protected constructor.
 */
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
 * Holds the views of fragment_ranklist_main_page that have ids.
 */
public abstract class FragmentRanklistMainPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flFragmentContainer;

  @NonNull
  public final com.ixtevo.widget.ControlScrollViewPager fragmentVp;

  @NonNull
  public final android.widget.ImageView ivRankBg;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlTitle;

  @NonNull
  public final android.widget.TextView tvRegion;

  @NonNull
  public final com.ixtevo.image.YzImageView yzivBack;

  /**
   * The subclass supplies each view already cast, in this fixed order. Each type is distinct here,
   * so a wrong order fails at the cast rather than filling the wrong field.
   */
  protected FragmentRanklistMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flFragmentContainer,
      com.ixtevo.widget.ControlScrollViewPager fragmentVp,
      android.widget.ImageView ivRankBg,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      androidx.constraintlayout.widget.ConstraintLayout rlTitle,
      android.widget.TextView tvRegion,
      com.ixtevo.image.YzImageView yzivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.fragmentVp = fragmentVp;
    this.ivRankBg = ivRankBg;
    this.magicIndicator = magicIndicator;
    this.rlTitle = rlTitle;
    this.tvRegion = tvRegion;
    this.yzivBack = yzivBack;
  }

  @NonNull
  public static FragmentRanklistMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanklistMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and may be null. With true, the
    // inflated tree joins root.
    return ViewDataBinding.<FragmentRanklistMainPageBinding>inflateInternal(inflater, R.layout.fragment_ranklist_main_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRanklistMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanklistMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place getRoot() in its own
    // container.
    return ViewDataBinding.<FragmentRanklistMainPageBinding>inflateInternal(inflater, R.layout.fragment_ranklist_main_page, null, false, component);
  }

  @NonNull
  public static FragmentRanklistMainPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanklistMainPageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_ranklist_main_page, because the mapper picks the binding
    // class by that layout id before this cast.
    return (FragmentRanklistMainPageBinding)bind(component, view, R.layout.fragment_ranklist_main_page);
  }
}
