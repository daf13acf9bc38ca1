/*
 * Exposes the views of fragment_medal_wear as final fields, and gives static entry points that
 * either inflate that layout or attach to a view already inflated from it. Each overload without a
 * component passes DataBindingUtil's default component on to its deprecated twin. That twin hands
 * R.layout.fragment_medal_wear to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * FragmentMedalWearBindingImpl fills every field once, in its constructor, from the views it maps,
 * and nothing reassigns them afterwards.
 */
package com.ixnetor.medal.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.ixtevo.medal.ui.view.InterceptLPRelativeLayout;
import com.ixnetor.common.ui.widget.NoScrollRecycleView;
import com.ixnetor.medal.mvp.R;

/**
 * Holds the views of fragment_medal_wear that have ids. There are no variables.
 */
public abstract class FragmentMedalWearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final YzImageView ivMedalPic;

  @NonNull
  public final FrameLayout layoutGuide;

  @NonNull
  public final NoScrollRecycleView recyclerCurrentAdorn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's root view; FragmentMedalWearBindingImpl takes it from slot 0 of the mapped views,
   * not from the id table.
   */
  @NonNull
  public final InterceptLPRelativeLayout rlParent;

  @NonNull
  public final TextView tvMedalExpri;

  @NonNull
  public final TextView tvMedalManageHint;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvWearMedal;

  /**
   * _localFieldCount is the number of observed fields; FragmentMedalWearBindingImpl passes 0
   * because this layout observes none.
   */
  protected FragmentMedalWearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQuestion, YzImageView ivMedalPic, FrameLayout layoutGuide,
      NoScrollRecycleView recyclerCurrentAdorn, RecyclerView recyclerView,
      InterceptLPRelativeLayout rlParent, TextView tvMedalExpri, TextView tvMedalManageHint,
      TextView tvMedalName, TextView tvWearMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuestion = ivQuestion;
    this.ivMedalPic = ivMedalPic;
    this.layoutGuide = layoutGuide;
    this.recyclerCurrentAdorn = recyclerCurrentAdorn;
    this.recyclerView = recyclerView;
    this.rlParent = rlParent;
    this.tvMedalExpri = tvMedalExpri;
    this.tvMedalManageHint = tvMedalManageHint;
    this.tvMedalName = tvMedalName;
    this.tvWearMedal = tvWearMedal;
  }

  @NonNull
  public static FragmentMedalWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedalWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMedalWearBinding>inflateInternal(inflater, R.layout.fragment_medal_wear, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedalWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and has no layout params from a
    // parent.
    return ViewDataBinding.<FragmentMedalWearBinding>inflateInternal(inflater, R.layout.fragment_medal_wear, null, false, component);
  }

  @NonNull
  public static FragmentMedalWearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedalWearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_medal_wear layout for the cast to hold.
    return (FragmentMedalWearBinding)bind(component, view, R.layout.fragment_medal_wear);
  }
}
