/*
 * Declares the typed handle for the item_hot_live_recyclerview_multi_column layout. It holds six
 * public final view references set once in the constructor, and eleven bindable values kept in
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixnetor.common.ui.widget.YzTextView;

/**
 * Besides room, presenter, position and bitmap, this type holds three tag strings, three theme
 * strings and mRTag1; which views they drive is decided by the subclass.
 */
public abstract class ItemHotLiveRecyclerviewMultiColumnBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once from the constructor argument and never reassigned.
   */
  @NonNull
  public final YzTextView careCountTv;

  @NonNull
  public final YzImageView ivRoomLabel;

  @NonNull
  public final YzImageView liveRoomType;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final FrescoImageView yztvPic;

  /**
   * Bindable fields start null and change only through the subclass setters; the getters return
   * the stored value and never read a view.
   */
  @Bindable
  protected Bitmap mBitmap;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CommonPresenter mPresenter;

  @Bindable
  protected String mRTag1;

  @Bindable
  protected RoomEntity mRoom;

  @Bindable
  protected String mTag1;

  @Bindable
  protected String mTag2;

  @Bindable
  protected String mTag3;

  @Bindable
  protected String mTheme1;

  @Bindable
  protected String mTheme2;

  @Bindable
  protected String mTheme3;

  /**
   * The subclass passes its view instances and its count of observable fields; this constructor
   * keeps the views exactly as given.
   */
  protected ItemHotLiveRecyclerviewMultiColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView careCountTv, YzImageView ivRoomLabel,
      YzImageView liveRoomType, ConstraintLayout rootLayout, TextView tvRoomName,
      FrescoImageView yztvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.careCountTv = careCountTv;
    this.ivRoomLabel = ivRoomLabel;
    this.liveRoomType = liveRoomType;
    this.rootLayout = rootLayout;
    this.tvRoomName = tvRoomName;
    this.yztvPic = yztvPic;
  }

  /**
   * Setters are abstract; storing the value and refreshing the views is left to the concrete
   * class.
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

  public abstract void setRTag1(@Nullable String rTag1);

  @Nullable
  public String getRTag1() {
    return mRTag1;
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

  public abstract void setTag3(@Nullable String tag3);

  @Nullable
  public String getTag3() {
    return mTag3;
  }

  public abstract void setTheme1(@Nullable String theme1);

  @Nullable
  public String getTheme1() {
    return mTheme1;
  }

  public abstract void setTheme2(@Nullable String theme2);

  @Nullable
  public String getTheme2() {
    return mTheme2;
  }

  public abstract void setTheme3(@Nullable String theme3);

  @Nullable
  public String getTheme3() {
    return mTheme3;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the view is not added
   * to it, as a list adapter needs.
   */
  @NonNull
  public static ItemHotLiveRecyclerviewMultiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotLiveRecyclerviewMultiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout id, so the returned binding always matches
    // item_hot_live_recyclerview_multi_column.
    return ViewDataBinding.<ItemHotLiveRecyclerviewMultiColumnBinding>inflateInternal(inflater, R.layout.item_hot_live_recyclerview_multi_column, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotLiveRecyclerviewMultiColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ItemHotLiveRecyclerviewMultiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotLiveRecyclerviewMultiColumnBinding>inflateInternal(inflater, R.layout.item_hot_live_recyclerview_multi_column, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemHotLiveRecyclerviewMultiColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotLiveRecyclerviewMultiColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout id and casts the result to this type.
    return (ItemHotLiveRecyclerviewMultiColumnBinding)bind(component, view, R.layout.item_hot_live_recyclerview_multi_column);
  }
}
