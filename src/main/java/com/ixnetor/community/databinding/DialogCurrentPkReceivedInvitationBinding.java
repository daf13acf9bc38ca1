/*
 * Declares the views and bindable state for the PK received-invitation dialog layout: eight view
 * references, a UiReceivedInvitationBean and a PkReceivedSomeonePkInvitationDialog. Subclasses
 * implement the setters, which store the two values and schedule view updates; the getters here
 * return whatever was last stored. The static inflate and bind overloads create instances for
 * R.layout.dialog_current_pk_received_invitation. The overloads without a component delegate to
 * the deprecated ones, passing DataBindingUtil's default component.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog;
import com.ixnetor.community.ui.widget.FaceImageView;

public abstract class DialogCurrentPkReceivedInvitationBinding extends ViewDataBinding {
  @NonNull
  public final FaceImageView headView;

  @NonNull
  public final ImageView ivAlwaysRefuse;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAlwaysRefuse;

  @NonNull
  public final YzImageView tvClose;

  @NonNull
  public final YzTextView tvPkTips;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Stored by the subclass's setBean; getBean returns it unchanged, possibly null.
   */
  @Bindable
  protected UiReceivedInvitationBean mBean;

  /**
   * Receives the dialog's click events; it stays null until setDialog is called.
   */
  @Bindable
  protected PkReceivedSomeonePkInvitationDialog mDialog;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects subclasses may register.
   */
  protected DialogCurrentPkReceivedInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FaceImageView headView, ImageView ivAlwaysRefuse,
      LinearLayout layoutContent, TextView tvAccept, TextView tvAlwaysRefuse, YzImageView tvClose,
      YzTextView tvPkTips, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.ivAlwaysRefuse = ivAlwaysRefuse;
    this.layoutContent = layoutContent;
    this.tvAccept = tvAccept;
    this.tvAlwaysRefuse = tvAlwaysRefuse;
    this.tvClose = tvClose;
    this.tvPkTips = tvPkTips;
    this.tvRefuse = tvRefuse;
  }

  /**
   * Implementations store the bean and request a rebind so the views pick up its values.
   */
  public abstract void setBean(@Nullable UiReceivedInvitationBean bean);

  @Nullable
  public UiReceivedInvitationBean getBean() {
    return mBean;
  }

  public abstract void setDialog(@Nullable PkReceivedSomeonePkInvitationDialog dialog);

  @Nullable
  public PkReceivedSomeonePkInvitationDialog getDialog() {
    return mDialog;
  }

  /**
   * The boolean decides whether the inflated view is added to the given root.
   */
  @NonNull
  public static DialogCurrentPkReceivedInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCurrentPkReceivedInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCurrentPkReceivedInvitationBinding>inflateInternal(inflater, R.layout.dialog_current_pk_received_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCurrentPkReceivedInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the parented overload with a null root and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static DialogCurrentPkReceivedInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCurrentPkReceivedInvitationBinding>inflateInternal(inflater, R.layout.dialog_current_pk_received_invitation, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static DialogCurrentPkReceivedInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCurrentPkReceivedInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCurrentPkReceivedInvitationBinding)bind(component, view, R.layout.dialog_current_pk_received_invitation);
  }
}
