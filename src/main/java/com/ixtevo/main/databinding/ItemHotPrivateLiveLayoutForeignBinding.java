/*
 * Typed view holder for the layout item_hot_private_live_layout_foreign. It exposes the nine views
 * of that layout as final fields and holds three bindable variables: a presenter, a result bean
 * and a position. Callers get an instance from inflate or bind, which resolve the layout resource
 * and cast the binding the library returns. The concrete subclass implements the setters and
 * decides which variable changes refresh which views. Each getter returns the last value its
 * setter stored, or null before any set.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.common.ui.widget.CityView;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemHotPrivateLiveLayoutForeignBinding extends ViewDataBinding {
  @NonNull
  public final CityView cityView;

  @NonNull
  public final YzImageView coverFace;

  @NonNull
  public final View dives;

  @NonNull
  public final YzImageView iconDiamond;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final YzTextView livePrice;

  @NonNull
  public final YzTextView offLineText;

  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final YzTextView tvNacename;

  /**
   * The bindable fields are meant to be written only through the subclass setters, which also mark
   * them dirty and request a rebind. Assigning them directly leaves the views unchanged until some
   * other change triggers a pass.
   */
  @Bindable
  protected SingleLiveContract.Presenter mPresenter;

  @Bindable
  protected RespSingleLiveBean.ResultsBean mData;

  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0. The view arguments are assigned once and never replaced.
   */
  protected ItemHotPrivateLiveLayoutForeignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CityView cityView, YzImageView coverFace, View dives,
      YzImageView iconDiamond, RelativeLayout itemLayout, YzTextView livePrice,
      YzTextView offLineText, SexAgeView sexAgeView, YzTextView tvNacename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityView = cityView;
    this.coverFace = coverFace;
    this.dives = dives;
    this.iconDiamond = iconDiamond;
    this.itemLayout = itemLayout;
    this.livePrice = livePrice;
    this.offLineText = offLineText;
    this.sexAgeView = sexAgeView;
    this.tvNacename = tvNacename;
  }

  public abstract void setPresenter(@Nullable SingleLiveContract.Presenter presenter);

  @Nullable
  public SingleLiveContract.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setData(@Nullable RespSingleLiveBean.ResultsBean data);

  @Nullable
  public RespSingleLiveBean.ResultsBean getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemHotPrivateLiveLayoutForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotPrivateLiveLayoutForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast throws
    // ClassCastException if that layout resolves to another binding type.
    return (ItemHotPrivateLiveLayoutForeignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_private_live_layout_foreign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotPrivateLiveLayoutForeignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotPrivateLiveLayoutForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view gets no layout parameters from a container and is
    // not attached.
    return (ItemHotPrivateLiveLayoutForeignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_private_live_layout_foreign, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, so the view passed in
   * must be the root of this layout.
   */
  public static ItemHotPrivateLiveLayoutForeignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotPrivateLiveLayoutForeignBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHotPrivateLiveLayoutForeignBinding)bind(component, view, R.layout.item_hot_private_live_layout_foreign);
  }
}
