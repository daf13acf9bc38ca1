/*
 * Typed view holder for the layout item_hot_private_live_layout_foreign_multi_column. It exposes
 * eleven views as final fields and holds five bindable variables: a presenter, a string te, a
 * result bean, a UserStateHelper and a position. Callers get instances from inflate or bind, which
 * resolve that layout and cast the binding the library returns. The subclass implements the
 * setters and decides which variable changes refresh which views. Each getter returns the last
 * value its setter stored, or null before any set.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemHotPrivateLiveLayoutForeignMultiColumnBinding extends ViewDataBinding {
  @NonNull
  public final FrescoImageView coverFace;

  @NonNull
  public final View dives;

  @NonNull
  public final YzImageView iconDiamond;

  @NonNull
  public final YzImageView iconOfficial;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final YzTextView livePrice;

  @NonNull
  public final RelativeLayout llNickname;

  @NonNull
  public final YzTextView nicknameTv;

  @NonNull
  public final YzTextView offLineText;

  @NonNull
  public final YzTextView yztvAnchorState;

  /**
   * Asked for the verification icon's visibility and notified of item, price and video call
   * clicks.
   */
  @Bindable
  protected SingleLiveContract.Presenter mPresenter;

  /**
   * Stored by setTe only. The concrete setter neither marks a dirty bit nor requests a rebind, so
   * no view reacts to it.
   */
  @Bindable
  protected String mTe;

  @Bindable
  protected RespSingleLiveBean.ResultsBean mData;

  /**
   * Turns live state, video state and video switch into a user state. When it is null, the
   * subclass uses 0, which keeps the state container visible.
   */
  @Bindable
  protected UserStateHelper mUserstatehelper;

  /**
   * Passed to itemClick when the item or the price is clicked.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The view parameters arrive in the field order declared above and are assigned once. The
   * concrete subclass passes 0 for _localFieldCount.
   */
  protected ItemHotPrivateLiveLayoutForeignMultiColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrescoImageView coverFace, View dives, YzImageView iconDiamond,
      YzImageView iconOfficial, RelativeLayout itemLayout, ImageView ivVideoCall,
      YzTextView livePrice, RelativeLayout llNickname, YzTextView nicknameTv,
      YzTextView offLineText, YzTextView yztvAnchorState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverFace = coverFace;
    this.dives = dives;
    this.iconDiamond = iconDiamond;
    this.iconOfficial = iconOfficial;
    this.itemLayout = itemLayout;
    this.ivVideoCall = ivVideoCall;
    this.livePrice = livePrice;
    this.llNickname = llNickname;
    this.nicknameTv = nicknameTv;
    this.offLineText = offLineText;
    this.yztvAnchorState = yztvAnchorState;
  }

  public abstract void setPresenter(@Nullable SingleLiveContract.Presenter presenter);

  @Nullable
  public SingleLiveContract.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setTe(@Nullable String te);

  @Nullable
  public String getTe() {
    return mTe;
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
   * Uses the default binding component. With attachToRoot true the view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemHotPrivateLiveLayoutForeignMultiColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotPrivateLiveLayoutForeignMultiColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if the layout resolves to another binding type.
    return (ItemHotPrivateLiveLayoutForeignMultiColumnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_private_live_layout_foreign_multi_column, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotPrivateLiveLayoutForeignMultiColumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotPrivateLiveLayoutForeignMultiColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent: the root view gets no container layout parameters and is not
    // attached.
    return (ItemHotPrivateLiveLayoutForeignMultiColumnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_private_live_layout_foreign_multi_column, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating, so the view must be the root of this layout.
   */
  public static ItemHotPrivateLiveLayoutForeignMultiColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotPrivateLiveLayoutForeignMultiColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHotPrivateLiveLayoutForeignMultiColumnBinding)bind(component, view, R.layout.item_hot_private_live_layout_foreign_multi_column);
  }
}
