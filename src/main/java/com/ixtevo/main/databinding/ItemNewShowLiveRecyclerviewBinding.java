/*
 * Declares the binding for the item_new_show_live_recyclerview row layout. It exposes three views
 * that have ids: the anchor name text, the face image and the sex/age widget. It also holds four
 * bindable variables (room, presenter, position, bitmap), whose setters a subclass implements.
 * Instances come either from the inflate overloads, which inflate that layout, or from the bind
 * overloads, which wrap a view that is already inflated. The getters return the protected fields
 * as they stand, so each returns null until its setter has run.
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
import com.ixtevo.main.R;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemNewShowLiveRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView itemAnchorNameTv;

  @NonNull
  public final YzImageView itemImageview;

  @NonNull
  public final SexAgeView sexAgeView;

  /**
   * Written by the subclass's setRoom; writing the field directly would skip the dirty flag and
   * the rebind that the setter requests.
   */
  @Bindable
  protected RoomEntity mRoom;

  @Bindable
  protected CommonPresenter mPresenter;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Bitmap mBitmap;

  /**
   * The subclass in this document passes the views it found in the inflated layout and a local
   * field count of 0, because none of its variables is observed for field changes.
   */
  protected ItemNewShowLiveRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView itemAnchorNameTv, YzImageView itemImageview,
      SexAgeView sexAgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAnchorNameTv = itemAnchorNameTv;
    this.itemImageview = itemImageview;
    this.sexAgeView = sexAgeView;
  }

  /**
   * Left abstract so the concrete binding can store the room and schedule a rebind of the row.
   */
  public abstract void setRoom(@Nullable RoomEntity room);

  @Nullable
  public RoomEntity getRoom() {
    return mRoom;
  }

  public abstract void setPresenter(@Nullable CommonPresenter presenter);

  @Nullable
  public CommonPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setBitmap(@Nullable Bitmap bitmap);

  @Nullable
  public Bitmap getBitmap() {
    return mBitmap;
  }

  @NonNull
  public static ItemNewShowLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was registered with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewShowLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot true adds the row to root; false only takes
    // layout params from root.
    return ViewDataBinding.<ItemNewShowLiveRecyclerviewBinding>inflateInternal(inflater, R.layout.item_new_show_live_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewShowLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewShowLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root gets no layout params until a container such as a RecyclerView
    // adds it.
    return ViewDataBinding.<ItemNewShowLiveRecyclerviewBinding>inflateInternal(inflater, R.layout.item_new_show_live_recyclerview, null, false, component);
  }

  public static ItemNewShowLiveRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewShowLiveRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view; the cast
    // narrows its ViewDataBinding result.
    return (ItemNewShowLiveRecyclerviewBinding)bind(component, view, R.layout.item_new_show_live_recyclerview);
  }
}
