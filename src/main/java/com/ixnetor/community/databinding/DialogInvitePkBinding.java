/*
 * Declares view handles and two bound variables, the owning pk dialog and an invite bean, for the
 * dialog_invite_pk layout. The subclass fills the five view fields in its constructor. It
 * implements the setters so that a bean change updates the title and a dialog change redirects
 * clicks. All the static inflate and bind factories reach ViewDataBinding with the same layout
 * resource.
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;

public abstract class DialogInvitePkBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView ivBack;

  @NonNull
  public final RecyclerView recyclerViewPkList;

  @NonNull
  public final YzTextView tvPkRecorders;

  @NonNull
  public final YzTextView tvTitle;

  @NonNull
  public final TwinklingRefreshLayout twinklingRefreshLayout;

  /**
   * Receives clicks from ivBack and tvPkRecorders. Clicks are ignored while it is null.
   */
  @Bindable
  protected BasePkDialog mDialog;

  /**
   * Source of the title text. The subclass also listens to it for change notifications.
   */
  @Bindable
  protected UiPkInvitePkBean mBean;

  /**
   * The subclass resolves and casts the views, and passes 1 for _localFieldCount because it
   * observes the bean.
   */
  protected DialogInvitePkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzImageView ivBack, RecyclerView recyclerViewPkList, YzTextView tvPkRecorders,
      YzTextView tvTitle, TwinklingRefreshLayout twinklingRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerViewPkList = recyclerViewPkList;
    this.tvPkRecorders = tvPkRecorders;
    this.tvTitle = tvTitle;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
  }

  public abstract void setDialog(@Nullable BasePkDialog dialog);

  @Nullable
  public BasePkDialog getDialog() {
    return mDialog;
  }

  /**
   * Implementations also move change tracking to the new bean before scheduling a rebind.
   */
  public abstract void setBean(@Nullable UiPkInvitePkBean bean);

  @Nullable
  public UiPkInvitePkBean getBean() {
    return mBean;
  }

  @NonNull
  public static DialogInvitePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogInvitePkBinding>inflateInternal(inflater, R.layout.dialog_invite_pk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvitePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller adds the returned root view itself.
    return ViewDataBinding.<DialogInvitePkBinding>inflateInternal(inflater, R.layout.dialog_invite_pk, null, false, component);
  }

  public static DialogInvitePkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitePkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_invite_pk layout for the cast to
    // hold.
    return (DialogInvitePkBinding)bind(component, view, R.layout.dialog_invite_pk);
  }
}
