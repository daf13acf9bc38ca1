/*
 * Declares the binding for the item_newest_live_recyclerview row layout. It exposes five views
 * that have ids: the count text, the face image, the room name text, the sex/age widget and a
 * Fresco image. It also holds the bindable position, presenter, room and bitmap values, whose
 * setters a subclass implements. The inflate overloads create the row from that layout, while the
 * bind overloads attach a binding to a row view that is already inflated. The getters only read
 * fields written by those setters, so each returns null until its setter has run.
 */
package com.ixtevo.main.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemNewestLiveRecyclerviewBinding extends ViewDataBinding {
  /**
   * Shown to the subclass in this document as the text for the room's hot value.
   */
  @NonNull
  public final YzTextView careCountTv;

  @NonNull
  public final YzImageView itemImageview;

  @NonNull
  public final YzTextView roomname;

  @NonNull
  public final SexAgeView sexAgeView;

  /**
   * The subclass in this document finds this view and itemImageview by id alone and binds no value
   * to them.
   */
  @NonNull
  public final FrescoImageView yztvPic;

  /**
   * Written by the subclass's setPosition and handed to the presenter when the row is clicked.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected CommonPresenter mPresenter;

  @Bindable
  protected RoomEntity mRoom;

  @Bindable
  protected Bitmap mBitmap;

  /**
   * The views arrive already located by the subclass; _localFieldCount is 0 there, because no
   * variable here is observed for field changes.
   */
  protected ItemNewestLiveRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView careCountTv, YzImageView itemImageview,
      YzTextView roomname, SexAgeView sexAgeView, FrescoImageView yztvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.careCountTv = careCountTv;
    this.itemImageview = itemImageview;
    this.roomname = roomname;
    this.sexAgeView = sexAgeView;
    this.yztvPic = yztvPic;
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

  /**
   * Left abstract so the concrete binding can record a dirty bit and request a rebind along with
   * storing the room.
   */
  public abstract void setRoom(@Nullable RoomEntity room);

  @Nullable
  public RoomEntity getRoom() {
    return mRoom;
  }

  public abstract void setBitmap(@Nullable Bitmap bitmap);

  @Nullable
  public Bitmap getBitmap() {
    return mBitmap;
  }

  @NonNull
  public static ItemNewestLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component, which is null unless setDefaultComponent
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewestLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater.inflate: with attachToRoot true the row is added to root; with false,
    // root only supplies layout params.
    return ViewDataBinding.<ItemNewestLiveRecyclerviewBinding>inflateInternal(inflater, R.layout.item_newest_live_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewestLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewestLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row root has no parent layout params until a container adds
    // it.
    return ViewDataBinding.<ItemNewestLiveRecyclerviewBinding>inflateInternal(inflater, R.layout.item_newest_live_recyclerview, null, false, component);
  }

  public static ItemNewestLiveRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewestLiveRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from this layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ItemNewestLiveRecyclerviewBinding)bind(component, view, R.layout.item_newest_live_recyclerview);
  }
}
