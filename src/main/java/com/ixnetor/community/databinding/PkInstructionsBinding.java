/*
 * Declares the binding type for the PK instructions screen: a back button, a title text and a
 * list. It also holds two bindable variables: a BasePkDialog that receives clicks and a
 * UiPKInstructionBean that supplies content. The concrete binding implements the abstract setters,
 * which store the value and schedule a rebind, while the getters return the stored field. Static
 * inflate and bind overloads create or wrap pk_instructions, and overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPKInstructionBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;

public abstract class PkInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView ivBack;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final YzTextView tvTitle;
  /**
   * Receiver of back-button clicks in the concrete binding, read at click time.
   */
  @Bindable
  protected BasePkDialog mDialog;
  /**
   * Source of the title text shown in tvTitle.
   */
  @Bindable
  protected UiPKInstructionBean mBean;

  /**
   * Views arrive already cast, in this parameter order, from the implementing constructor.
   */
  protected PkInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzImageView ivBack, RecyclerView recyclerView, YzTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable BasePkDialog dialog);

  @Nullable
  public BasePkDialog getDialog() {
    return mDialog;
  }

  public abstract void setBean(@Nullable UiPKInstructionBean bean);

  @Nullable
  public UiPKInstructionBean getBean() {
    return mBean;
  }

  @NonNull
  public static PkInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PkInstructionsBinding>inflateInternal(inflater, R.layout.pk_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static PkInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PkInstructionsBinding>inflateInternal(inflater, R.layout.pk_instructions, null, false, component);
  }

  public static PkInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a pk_instructions layout.
    return (PkInstructionsBinding)bind(component, view, R.layout.pk_instructions);
  }
}
