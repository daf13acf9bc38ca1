package com.ixtevo.zone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.zone.R;

/**
 * Holds the views of dialog_view_zone_tran that the zone panel reads through the binding. There
 * are no variables.
 */
public abstract class DialogViewZoneTranBinding extends ViewDataBinding {
  @NonNull
  public final FrescoImageView tranHead;

  @NonNull
  public final TextView tranName;

  @NonNull
  public final TextView tranSign;

  protected DialogViewZoneTranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoImageView tranHead, TextView tranName, TextView tranSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tranHead = tranHead;
    this.tranName = tranName;
    this.tranSign = tranSign;
  }

  @NonNull
  public static DialogViewZoneTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewZoneTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogViewZoneTranBinding>inflateInternal(inflater, R.layout.dialog_view_zone_tran, root, attachToRoot, component);
  }

  @NonNull
  public static DialogViewZoneTranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewZoneTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogViewZoneTranBinding>inflateInternal(inflater, R.layout.dialog_view_zone_tran, null, false, component);
  }

  @NonNull
  public static DialogViewZoneTranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewZoneTranBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogViewZoneTranBinding)bind(component, view, R.layout.dialog_view_zone_tran);
  }
}
