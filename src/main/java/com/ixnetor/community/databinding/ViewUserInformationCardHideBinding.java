package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binding of the information card of a user who hides their identity: the masked avatar and name.
 */
public abstract class ViewUserInformationCardHideBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView fivAvatar;

  @NonNull
  public final android.widget.TextView tvNickname;

  @Bindable
  protected com.ixnetor.community.entity.net.room.RespUserInformationCard mBean;

  @Bindable
  protected com.ixnetor.community.ui.biz.live.IUserInformationViewController mView;

  protected ViewUserInformationCardHideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.image.widget.FrescoImageView fivAvatar,
      android.widget.TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fivAvatar = fivAvatar;
    this.tvNickname = tvNickname;
  }

  public abstract void setBean(@Nullable com.ixnetor.community.entity.net.room.RespUserInformationCard bean);

  @Nullable
  public com.ixnetor.community.entity.net.room.RespUserInformationCard getBean() {
    return mBean;
  }

  public abstract void setView(@Nullable com.ixnetor.community.ui.biz.live.IUserInformationViewController view);

  @Nullable
  public com.ixnetor.community.ui.biz.live.IUserInformationViewController getView() {
    return mView;
  }

  @NonNull
  public static ViewUserInformationCardHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInformationCardHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserInformationCardHideBinding>inflateInternal(inflater, R.layout.view_user_information_card_hide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserInformationCardHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInformationCardHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUserInformationCardHideBinding>inflateInternal(inflater, R.layout.view_user_information_card_hide, null, false, component);
  }

  @NonNull
  public static ViewUserInformationCardHideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInformationCardHideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUserInformationCardHideBinding)bind(component, view, R.layout.view_user_information_card_hide);
  }
}
