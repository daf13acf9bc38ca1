/*
 * Declares the typed handle for the item_theme_live_recyclerview item. It holds final references
 * to the care count text, the item image and the room name text, plus four bindable variables:
 * room, presenter, position and bitmap. ItemThemeLiveRecyclerviewBindingImpl implements their
 * setters. Callers obtain it through inflate or bind and then set the variables, and views change
 * only when the pending binding pass runs.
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
import com.ixtevo.main.livelist.presenter.ThemeLivePresenter;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemThemeLiveRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView careCountTv;

  @NonNull
  public final YzImageView itemImageview;

  @NonNull
  public final YzTextView roomname;

  /**
   * Getters return whatever the last setter stored, and all four variables may be null.
   */
  @Bindable
  protected RoomEntity mRoom;

  @Bindable
  protected ThemeLivePresenter mPresenter;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Bitmap mBitmap;

  /**
   * The three views must come from a single item_theme_live_recyclerview hierarchy.
   */
  protected ItemThemeLiveRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView careCountTv, YzImageView itemImageview,
      YzTextView roomname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.careCountTv = careCountTv;
    this.itemImageview = itemImageview;
    this.roomname = roomname;
  }

  public abstract void setRoom(@Nullable RoomEntity room);

  @Nullable
  public RoomEntity getRoom() {
    return mRoom;
  }

  public abstract void setPresenter(@Nullable ThemeLivePresenter presenter);

  @Nullable
  public ThemeLivePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The bitmap is never drawn by this item; the implementation passes it, together with position,
   * to the presenter on click.
   */
  public abstract void setBitmap(@Nullable Bitmap bitmap);

  @Nullable
  public Bitmap getBitmap() {
    return mBitmap;
  }

  /**
   * With attachToRoot false, root only supplies layout params to the inflated item, as with
   * LayoutInflater.
   */
  @NonNull
  public static ItemThemeLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThemeLiveRecyclerviewBinding>inflateInternal(inflater, R.layout.item_theme_live_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemeLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemThemeLiveRecyclerviewBinding>inflateInternal(inflater, R.layout.item_theme_live_recyclerview, null, false, component);
  }

  /**
   * The view must be the root inflated from item_theme_live_recyclerview, since the result is cast
   * to this type.
   */
  public static ItemThemeLiveRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeLiveRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemThemeLiveRecyclerviewBinding)bind(component, view, R.layout.item_theme_live_recyclerview);
  }
}
