/*
 * Declares the binding for the item_pk_invite row layout. It exposes the six views the row binds
 * to as final fields and holds the dialog, position and bean variables behind getters. The setters
 * are abstract, so the concrete subclass decides how each change reaches the views. Every static
 * inflate and bind method resolves to inflateInternal or bind against R.layout.item_pk_invite. The
 * overloads that take no component supply DataBindingUtil's default component.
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

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;

public abstract class ItemPkInviteBinding extends ViewDataBinding {
  @Bindable
  protected PkInviteDialog mDialog;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected UiPkInvitePkBean.UiInvitePkUserBean mBean;

  public final FaceImageView headView;

  public final RichBgWithIconView richBgWithIcon;

  public final YzTextView text1;

  public final YzTextView text2;

  public final YzTextView yztvInvite;

  public final YzTextView yztvName;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already located in the inflated layout.
   */
  protected ItemPkInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FaceImageView headView, RichBgWithIconView richBgWithIcon, YzTextView text1,
      YzTextView text2, YzTextView yztvInvite, YzTextView yztvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.richBgWithIcon = richBgWithIcon;
    this.text1 = text1;
    this.text2 = text2;
    this.yztvInvite = yztvInvite;
    this.yztvName = yztvName;
  }

  public abstract void setDialog(@Nullable PkInviteDialog dialog);

  @Nullable
  public PkInviteDialog getDialog() {
    return mDialog;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setBean(@Nullable UiPkInvitePkBean.UiInvitePkUserBean bean);

  @Nullable
  public UiPkInvitePkBean.UiInvitePkUserBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the row to root, while false uses root
    // only to supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout id is fixed to item_pk_invite whatever component
    // is passed.
    return ViewDataBinding.<ItemPkInviteBinding>inflateInternal(inflater, R.layout.item_pk_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params until a container adds it.
    return ViewDataBinding.<ItemPkInviteBinding>inflateInternal(inflater, R.layout.item_pk_invite, null, false, component);
  }

  @NonNull
  public static ItemPkInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPkInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for item_pk_invite, so view must come from that layout for the
    // cast to hold.
    return (ItemPkInviteBinding)bind(component, view, R.layout.item_pk_invite);
  }
}
