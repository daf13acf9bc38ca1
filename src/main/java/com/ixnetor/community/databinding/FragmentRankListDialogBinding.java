/*
 * Exposes the seven views of fragment_rank_list_dialog that have ids: the ViewPager, the
 * MagicIndicator that drives it, two RelativeLayout rows, the title bar and two YzTextView fields.
 * Inflate overloads reach ViewDataBinding.inflateInternal with that layout id, and bind overloads
 * reach the protected static bind with it. The concrete binding returned then passes the looked-up
 * views into the protected constructor, which stores them.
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
 * Binding of the firefly ranking page: title, own score and rank, the period tabs and their pages.
 */
public abstract class FragmentRankListDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager fragmentVp;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator rankIndicator;

  @NonNull
  public final android.widget.RelativeLayout rlGuirenListTitle;

  @NonNull
  public final android.widget.RelativeLayout rlRank;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar titleBar;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvGuirenNum;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvGuirenRankNum;

  /**
   * The subclass passes views in exactly this parameter order. rlGuirenListTitle and rlRank share
   * a type, as do tvGuirenNum and tvGuirenRankNum, so swapping either pair would still compile but
   * fill the wrong fields.
   */
  protected FragmentRankListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager fragmentVp,
      net.lucode.hackware.magicindicator.MagicIndicator rankIndicator,
      android.widget.RelativeLayout rlGuirenListTitle,
      android.widget.RelativeLayout rlRank,
      com.ixnetor.common.ui.widget.YZTitleBar titleBar,
      com.ixnetor.common.ui.widget.YzTextView tvGuirenNum,
      com.ixnetor.common.ui.widget.YzTextView tvGuirenRankNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentVp = fragmentVp;
    this.rankIndicator = rankIndicator;
    this.rlGuirenListTitle = rlGuirenListTitle;
    this.rlRank = rlRank;
    this.titleBar = titleBar;
    this.tvGuirenNum = tvGuirenNum;
    this.tvGuirenRankNum = tvGuirenRankNum;
  }

  @NonNull
  public static FragmentRankListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, since there is then nothing to attach to.
    return ViewDataBinding.<FragmentRankListDialogBinding>inflateInternal(inflater, R.layout.fragment_rank_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add getRoot() to its container, and layout
    // parameters come from that later add.
    return ViewDataBinding.<FragmentRankListDialogBinding>inflateInternal(inflater, R.layout.fragment_rank_list_dialog, null, false, component);
  }

  @NonNull
  public static FragmentRankListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of fragment_rank_list_dialog, because the mapper chooses
    // the binding class by layout id.
    return (FragmentRankListDialogBinding)bind(component, view, R.layout.fragment_rank_list_dialog);
  }
}
