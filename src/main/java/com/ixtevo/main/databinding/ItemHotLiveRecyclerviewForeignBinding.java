/*
 * Declares the typed handle for the item_hot_live_recyclerview_foreign layout. It holds seven
 * public final view references set once in the constructor, and six bindable values kept in
 * protected fields with getters. The setters are abstract and left to a concrete subclass. The
 * static inflate overloads build the layout through inflateInternal with this layout id, and the
 * bind overloads attach to a view already inflated from it. The overloads without a component
 * argument forward to DataBindingUtil's default component.
 */
package com.ixtevo.main.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;

/**
 * Holds only view references and the last values passed to the setters; storing values and
 * refreshing views is done by the subclass.
 */
public abstract class ItemHotLiveRecyclerviewForeignBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once from the constructor argument and is final, so it keeps
   * pointing at the same view for the life of the binding.
   */
  @NonNull
  public final YzTextView careCountTv;

  @NonNull
  public final YzImageView coverFace;

  @NonNull
  public final YzImageView numType;

  @NonNull
  public final YzTextView roomIntroduce;

  @NonNull
  public final YzTextView roomName;

  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final RelativeLayout singleCareLayout;

  /**
   * Bindable fields start null and are written only by the subclass setters; each getter below
   * returns the stored value and never reads a view.
   */
  @Bindable
  protected Bitmap mBitmap;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CommonPresenter mPresenter;

  @Bindable
  protected RoomEntity mRoom;

  @Bindable
  protected String mTag1;

  @Bindable
  protected String mTag2;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass in
   * this document passes 0.
   */
  protected ItemHotLiveRecyclerviewForeignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView careCountTv, YzImageView coverFace, YzImageView numType,
      YzTextView roomIntroduce, YzTextView roomName, SexAgeView sexAgeView,
      RelativeLayout singleCareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.careCountTv = careCountTv;
    this.coverFace = coverFace;
    this.numType = numType;
    this.roomIntroduce = roomIntroduce;
    this.roomName = roomName;
    this.sexAgeView = sexAgeView;
    this.singleCareLayout = singleCareLayout;
  }

  /**
   * Abstract so the concrete class can mark the value dirty and request a rebind along with
   * storing it.
   */
  public abstract void setBitmap(@Nullable Bitmap bitmap);

  @Nullable
  public Bitmap getBitmap() {
    return mBitmap;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPresenter(@Nullable CommonPresenter presenter);

  @Nullable
  public CommonPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRoom(@Nullable RoomEntity room);

  @Nullable
  public RoomEntity getRoom() {
    return mRoom;
  }

  public abstract void setTag1(@Nullable String tag1);

  @Nullable
  public String getTag1() {
    return mTag1;
  }

  public abstract void setTag2(@Nullable String tag2);

  @Nullable
  public String getTag2() {
    return mTag2;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the view is not added
   * to it, the usual case for a list item.
   */
  @NonNull
  public static ItemHotLiveRecyclerviewForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotLiveRecyclerviewForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout id, so the returned binding always matches
    // item_hot_live_recyclerview_foreign.
    return ViewDataBinding.<ItemHotLiveRecyclerviewForeignBinding>inflateInternal(inflater, R.layout.item_hot_live_recyclerview_foreign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotLiveRecyclerviewForeignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view gets no layout parameters from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ItemHotLiveRecyclerviewForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotLiveRecyclerviewForeignBinding>inflateInternal(inflater, R.layout.item_hot_live_recyclerview_foreign, null, false, component);
  }

  public static ItemHotLiveRecyclerviewForeignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotLiveRecyclerviewForeignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout id and casts the result to this
    // type.
    return (ItemHotLiveRecyclerviewForeignBinding)bind(component, view, R.layout.item_hot_live_recyclerview_foreign);
  }
}
