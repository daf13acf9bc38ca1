/*
 * Declares the data-binding type for the layout view_user_information_card_hide, with two bindable
 * variables: a RespUserInformationCard and an IUserInformationViewController. Callers get an
 * instance from one of the inflate or bind factories, which pass the layout id to the
 * ViewDataBinding machinery. They then hand it data through the abstract setters, which a concrete
 * subclass implements. The getters just return the stored fields.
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
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespUserInformationCard;
import com.ixnetor.community.ui.biz.live.IUserInformationViewController;

/**
 * The card shown for a mystery (hidden) user: the card data and the controller of the card are its variables.
 */
public abstract class ViewUserInformationCardHideBinding extends ViewDataBinding {
  @Bindable
  protected RespUserInformationCard mBean;

  @Bindable
  protected IUserInformationViewController mView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ViewUserInformationCardHideBindingImpl passes 0.
   */
  protected ViewUserInformationCardHideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable RespUserInformationCard bean);

  @Nullable
  public RespUserInformationCard getBean() {
    return mBean;
  }

  public abstract void setView(@Nullable IUserInformationViewController view);

  @Nullable
  public IUserInformationViewController getView() {
    return mView;
  }

  /**
   * Uses the default DataBindingComponent. Following LayoutInflater rules, attachToRoot true adds
   * the new view to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static ViewUserInformationCardHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInformationCardHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserInformationCardHideBinding>inflateInternal(inflater, R.layout.view_user_information_card_hide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied.
   */
  @NonNull
  public static ViewUserInformationCardHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInformationCardHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewUserInformationCardHideBinding>inflateInternal(inflater, R.layout.view_user_information_card_hide, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewUserInformationCardHideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserInformationCardHideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUserInformationCardHideBinding)bind(component, view, R.layout.view_user_information_card_hide);
  }
}
