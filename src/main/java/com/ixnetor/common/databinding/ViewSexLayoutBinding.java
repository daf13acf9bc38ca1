/*
 * Gives typed access to the views of view_sex_layout: the sex icon and the age number and its
 * unit. inflate builds the views and the binding together, and bind wraps a view already inflated
 * from that layout.
 */
package com.ixnetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.R;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixtevo.image.YzImageView;

/**
 * Holds the views of view_sex_layout: the sex mark, the age and its unit.
 */
public abstract class ViewSexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView ageTv;

  @NonNull
  public final YzTextView ageUnitTv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YzImageView sexIcon;

  /**
   * The subclass hands in the four views it located, in field order; _localFieldCount is the
   * number of observed fields that the subclass tracks.
   */
  protected ViewSexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzTextView ageTv, YzTextView ageUnitTv, LinearLayout rootView, YzImageView sexIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.ageUnitTv = ageUnitTv;
    this.rootView = rootView;
    this.sexIcon = sexIcon;
  }

  @NonNull
  public static ViewSexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root, and the binding returned is still the one
    // for the newly inflated layout.
    return ViewDataBinding.<ViewSexLayoutBinding>inflateInternal(inflater, R.layout.view_sex_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_sex_layout.
    return (ViewSexLayoutBinding)bind(component, view, R.layout.view_sex_layout);
  }
}
