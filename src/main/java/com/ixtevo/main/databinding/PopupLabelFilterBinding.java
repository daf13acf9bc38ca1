/*
 * Exposes typed handles for the popup_label_filter layout: the content ConstraintLayout, two
 * RecyclerViews and two title TextViews, with no bindable variables. Every static factory resolves
 * to ViewDataBinding.inflateInternal or bind with the same layout id, filling in the default
 * binding component when the caller gives none. The concrete subclass finds the views and passes
 * them to the protected constructor in the order declared there.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.main.R;

public abstract class PopupLabelFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constranContent;

  @NonNull
  public final RecyclerView recyclerCountry;

  @NonNull
  public final RecyclerView recyclerLabel;

  @NonNull
  public final TextView tvSelectCountryTitle;

  @NonNull
  public final TextView tvSelectLabelTitle;

  /**
   * The subclass passes views by position, so this parameter order must match its casts; swapping
   * the two RecyclerView or two TextView arguments would still compile but bind the wrong views.
   */
  protected PopupLabelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constranContent, RecyclerView recyclerCountry, RecyclerView recyclerLabel,
      TextView tvSelectCountryTitle, TextView tvSelectLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constranContent = constranContent;
    this.recyclerCountry = recyclerCountry;
    this.recyclerLabel = recyclerLabel;
    this.tvSelectCountryTitle = tvSelectCountryTitle;
    this.tvSelectLabelTitle = tvSelectLabelTitle;
  }

  @NonNull
  public static PopupLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the same layout and attach rules apply as in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; either way root supplies
    // the layout params.
    return ViewDataBinding.<PopupLabelFilterBinding>inflateInternal(inflater, R.layout.popup_label_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLabelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<PopupLabelFilterBinding>inflateInternal(inflater, R.layout.popup_label_filter, null, false, component);
  }

  public static PopupLabelFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLabelFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on a view inflated from popup_label_filter; the cast depends on that.
    return (PopupLabelFilterBinding)bind(component, view, R.layout.popup_label_filter);
  }
}
