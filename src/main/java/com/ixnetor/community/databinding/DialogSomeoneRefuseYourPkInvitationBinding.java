/*
 * Declares the data-binding holder for the dialog_someone_refuse_your_pk_invitation layout. It
 * exposes the layout's views as final fields and keeps a bindable BasePkDialog for clicks and a
 * UiPkSomeoneRefuseBean for content. Instances come from the static inflate or bind factories,
 * which pass this layout's id to ViewDataBinding's inflateInternal or bind. The subclass
 * implements setDialog and setBean to store the value and schedule a rebind. The getters return
 * the last value set, which may be null.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;

public abstract class DialogSomeoneRefuseYourPkInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPkTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final YzImageView tvClose;

  @NonNull
  public final TextView tvInviteOthers;

  @NonNull
  public final YzTextView yztvContent;

  /**
   * Clicks are forwarded to this dialog when they happen, so the value may stay null until a click
   * needs it; clicks made while it is null do nothing.
   */
  @Bindable
  protected BasePkDialog mDialog;

  /**
   * Supplies the tip text, the result text and the oncemore flag that controls whether the cancel
   * button is shown.
   */
  @Bindable
  protected UiPkSomeoneRefuseBean mBean;

  /**
   * Receives views the subclass has already located; _localFieldCount sets how many observable
   * slots the base class tracks.
   */
  protected DialogSomeoneRefuseYourPkInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPkTitle, RelativeLayout layoutContent, TextView tvCancel,
      YzImageView tvClose, TextView tvInviteOthers, YzTextView yztvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPkTitle = ivPkTitle;
    this.layoutContent = layoutContent;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvInviteOthers = tvInviteOthers;
    this.yztvContent = yztvContent;
  }

  public abstract void setDialog(@Nullable BasePkDialog dialog);

  @Nullable
  public BasePkDialog getDialog() {
    return mDialog;
  }

  /**
   * Implemented by the subclass, which also registers for the bean's change notifications.
   */
  public abstract void setBean(@Nullable UiPkSomeoneRefuseBean bean);

  @Nullable
  public UiPkSomeoneRefuseBean getBean() {
    return mBean;
  }

  @NonNull
  public static DialogSomeoneRefuseYourPkInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSomeoneRefuseYourPkInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSomeoneRefuseYourPkInvitationBinding>inflateInternal(inflater, R.layout.dialog_someone_refuse_your_pk_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSomeoneRefuseYourPkInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSomeoneRefuseYourPkInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<DialogSomeoneRefuseYourPkInvitationBinding>inflateInternal(inflater, R.layout.dialog_someone_refuse_your_pk_invitation, null, false, component);
  }

  @NonNull
  public static DialogSomeoneRefuseYourPkInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSomeoneRefuseYourPkInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_someone_refuse_your_pk_invitation.
    return (DialogSomeoneRefuseYourPkInvitationBinding)bind(component, view, R.layout.dialog_someone_refuse_your_pk_invitation);
  }
}
