/*
 * Declares the binding for the item_recycler_country_anchor layout. It exposes five views that
 * have ids: the count text, the cover face image, the ThemeCoverBottomView strip, the root
 * RelativeLayout and the room name text. It also holds bindable room, position and bitmap values
 * and a CountryAnchorListPresenter. The setters are abstract and left to a subclass, while the
 * getters only return the protected fields, which are null until set. Bindings are made either by
 * the inflate overloads from that layout or by the bind overloads around a row view that already
 * exists.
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
import com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter;
import com.ixtevo.main.livelist.widget.ThemeCoverBottomView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemRecyclerCountryAnchorBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView careCountTv;

  @NonNull
  public final YzImageView coverFace;

  @NonNull
  public final ThemeCoverBottomView llRoomIntroduce;

  /**
   * Holds the row's RelativeLayout itself, which callers can use directly, for example to set a
   * listener on the whole row.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final YzTextView roomName;

  @Bindable
  protected RoomEntity mRoom;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Bitmap mBitmap;

  /**
   * Typed as CountryAnchorListPresenter, unlike the CommonPresenter used by the other rows here,
   * so a caller must pass a presenter of this type.
   */
  @Bindable
  protected CountryAnchorListPresenter mPresenter;

  /**
   * The subclass passes the views it located in the inflated layout; _localFieldCount is handed
   * straight to ViewDataBinding.
   */
  protected ItemRecyclerCountryAnchorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView careCountTv, YzImageView coverFace,
      ThemeCoverBottomView llRoomIntroduce, RelativeLayout rlRoot, YzTextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.careCountTv = careCountTv;
    this.coverFace = coverFace;
    this.llRoomIntroduce = llRoomIntroduce;
    this.rlRoot = rlRoot;
    this.roomName = roomName;
  }

  /**
   * Abstract, so writing mRoom by another path would leave out whatever the concrete setter does
   * besides storing the value.
   */
  public abstract void setRoom(@Nullable RoomEntity room);

  @Nullable
  public RoomEntity getRoom() {
    return mRoom;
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

  public abstract void setPresenter(@Nullable CountryAnchorListPresenter presenter);

  @Nullable
  public CountryAnchorListPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRecyclerCountryAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless setDefaultComponent
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerCountryAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only provides layout
    // params, as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemRecyclerCountryAnchorBinding>inflateInternal(inflater, R.layout.item_recycler_country_anchor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerCountryAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerCountryAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's layout params come from whichever container adds it
    // later.
    return ViewDataBinding.<ItemRecyclerCountryAnchorBinding>inflateInternal(inflater, R.layout.item_recycler_country_anchor, null, false, component);
  }

  public static ItemRecyclerCountryAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerCountryAnchorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding.bind creates for the view, and the
    // cast narrows the result to this type.
    return (ItemRecyclerCountryAnchorBinding)bind(component, view, R.layout.item_recycler_country_anchor);
  }
}
