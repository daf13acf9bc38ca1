/*
 * Declares the views and bindable item for the recycle_home_label_filter layout: a YzImageView for
 * the label picture, a TextView for its name and a LabelsBean from RespLabelFilterBean. The
 * factories route to ViewDataBinding with this layout id, using the default component when none is
 * passed. The concrete subclass implements setItem so that a new item schedules a rebind. That
 * rebind loads the image, writes the name and picks the text color from the item's selected state.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;

public abstract class RecycleHomeLabelFilterBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView ivLabel;

  @NonNull
  public final TextView tvLabelName;

  /**
   * Item for this row; getItem returns this reference, which is null before any setItem call.
   */
  @Bindable
  protected RespLabelFilterBean.LabelsBean mItem;

  /**
   * Both views arrive already located by the subclass, image first and then name, matching this
   * parameter order.
   */
  protected RecycleHomeLabelFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzImageView ivLabel, TextView tvLabelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.tvLabelName = tvLabelName;
  }

  public abstract void setItem(@Nullable RespLabelFilterBean.LabelsBean item);

  @Nullable
  public RespLabelFilterBean.LabelsBean getItem() {
    return mItem;
  }

  @NonNull
  public static RecycleHomeLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleHomeLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the row is added to root; root still provides the layout
    // params.
    return ViewDataBinding.<RecycleHomeLabelFilterBinding>inflateInternal(inflater, R.layout.recycle_home_label_filter, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleHomeLabelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleHomeLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation; the caller attaches the returned root.
    return ViewDataBinding.<RecycleHomeLabelFilterBinding>inflateInternal(inflater, R.layout.recycle_home_label_filter, null, false, component);
  }

  public static RecycleHomeLabelFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleHomeLabelFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast depends on it.
    return (RecycleHomeLabelFilterBinding)bind(component, view, R.layout.recycle_home_label_filter);
  }
}
