/*
 * Declares the typed view fields for fragment_report_layout and the static entry points that
 * inflate that layout or bind an already inflated view. Every inflate path ends in
 * ViewDataBinding.inflateInternal, and every bind path ends in the library bind call, both with
 * R.layout.fragment_report_layout. The result is cast to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Holds the views of fragment_report_layout that have ids.
 */
public abstract class FragmentReportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView photoRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleReportType;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar reportTitleBar;

  @NonNull
  public final android.widget.EditText roomReportReasonEt;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvTypeHint;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found and typed, and each is stored once in a final field.
   */
  protected FragmentReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView photoRecyclerView,
      androidx.recyclerview.widget.RecyclerView recycleReportType,
      com.ixnetor.common.ui.widget.YZTitleBar reportTitleBar,
      android.widget.EditText roomReportReasonEt,
      com.ixnetor.common.ui.widget.YzTextView tvTypeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoRecyclerView = photoRecyclerView;
    this.recycleReportType = recycleReportType;
    this.reportTitleBar = reportTitleBar;
    this.roomReportReasonEt = roomReportReasonEt;
    this.tvTypeHint = tvTypeHint;
  }

  /**
   * When root is given, it supplies layout parameters for the inflated tree, and attachToRoot
   * decides whether the tree is added to it.
   */
  @NonNull
  public static FragmentReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit component, which is forwarded unchanged to the
    // library.
    return ViewDataBinding.<FragmentReportLayoutBinding>inflateInternal(inflater, R.layout.fragment_report_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach match the one-argument overload.
    return ViewDataBinding.<FragmentReportLayoutBinding>inflateInternal(inflater, R.layout.fragment_report_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_report_layout.
   */
  @NonNull
  public static FragmentReportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call's result is cast to this type.
    return (FragmentReportLayoutBinding)bind(component, view, R.layout.fragment_report_layout);
  }
}
