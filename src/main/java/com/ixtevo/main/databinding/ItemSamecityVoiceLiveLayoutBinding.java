/*
 * Declares the typed handle for the item_samecity_voice_live_layout row. It holds final references
 * to ten of the row's views and stores four bindable variables: presenter, data, userstatehelper
 * and position. Their setters are abstract so that ItemSamecityVoiceLiveLayoutBindingImpl can mark
 * each change dirty and schedule a rebind. Callers get an instance through inflate or bind, then
 * set the variables, and the views change only when the pending binding pass runs.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemSamecityVoiceLiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView cityIcon;

  @NonNull
  public final LinearLayout cityIconLayout;

  @NonNull
  public final YzTextView cityTv;

  @NonNull
  public final YzTextView diamondPrice;

  @NonNull
  public final YzImageView iconOnline;

  @NonNull
  public final YzImageView liveIcon;

  @NonNull
  public final YzTextView nicknameTv;

  @NonNull
  public final YzTextView onlineText;

  @NonNull
  public final YzImageView roomFace;

  @NonNull
  public final SexAgeView sexAgeView;

  /**
   * These backing fields are written only by the subclass setters, and the getters below return
   * them exactly as stored, null included.
   */
  @Bindable
  protected SingleLiveContract.Presenter mPresenter;

  @Bindable
  protected RespSingleLiveBean.ResultsBean mData;

  @Bindable
  protected UserStateHelper mUserstatehelper;

  @Bindable
  protected Integer mPosition;

  /**
   * Every view argument must come from the same inflated item_samecity_voice_live_layout
   * hierarchy; _localFieldCount is handed to ViewDataBinding for observable-field tracking.
   */
  protected ItemSamecityVoiceLiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzImageView cityIcon, LinearLayout cityIconLayout, YzTextView cityTv,
      YzTextView diamondPrice, YzImageView iconOnline, YzImageView liveIcon, YzTextView nicknameTv,
      YzTextView onlineText, YzImageView roomFace, SexAgeView sexAgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityIcon = cityIcon;
    this.cityIconLayout = cityIconLayout;
    this.cityTv = cityTv;
    this.diamondPrice = diamondPrice;
    this.iconOnline = iconOnline;
    this.liveIcon = liveIcon;
    this.nicknameTv = nicknameTv;
    this.onlineText = onlineText;
    this.roomFace = roomFace;
    this.sexAgeView = sexAgeView;
  }

  /**
   * An implementation stores the value, marks it dirty and requests a rebind. No view changes
   * until that pending binding runs.
   */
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

  public abstract void setUserstatehelper(@Nullable UserStateHelper userstatehelper);

  @Nullable
  public UserStateHelper getUserstatehelper() {
    return mUserstatehelper;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * With attachToRoot false, root only supplies layout params to the inflated row, as with
   * LayoutInflater.
   */
  @NonNull
  public static ItemSamecityVoiceLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSamecityVoiceLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSamecityVoiceLiveLayoutBinding>inflateInternal(inflater, R.layout.item_samecity_voice_live_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row gets no container layout params until it is added to
   * one.
   */
  @NonNull
  public static ItemSamecityVoiceLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSamecityVoiceLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSamecityVoiceLiveLayoutBinding>inflateInternal(inflater, R.layout.item_samecity_voice_live_layout, null, false, component);
  }

  /**
   * The view must be the root inflated from item_samecity_voice_live_layout, since the result is
   * cast to this type.
   */
  public static ItemSamecityVoiceLiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSamecityVoiceLiveLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSamecityVoiceLiveLayoutBinding)bind(component, view, R.layout.item_samecity_voice_live_layout);
  }
}
