/*
 * Declares the binding contract for the item_recycler_country_anchor_nomal layout. It exposes
 * final references to six views and holds six bindable values: position, two tags, presenter, room
 * and bitmap. Subclasses must supply the setters. The getters return the last stored value. The
 * static inflate and bind factories pass this layout's id to ViewDataBinding, which returns the
 * matching concrete binding.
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
import com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemRecyclerCountryAnchorNomalBinding extends ViewDataBinding {
    @NonNull
    public final YzTextView careCountTv;
    @NonNull
    public final YzImageView coverFace;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final YzTextView roomIntroduce;
    @NonNull
    public final YzTextView roomName;
    @NonNull
    public final SexAgeView sexAgeView;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected String mTag2;
    @Bindable
    protected CountryAnchorListPresenter mPresenter;
    @Bindable
    protected RoomEntity mRoom;
    @Bindable
    protected Bitmap mBitmap;
    @Bindable
    protected String mTag1;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views are
     * stored in the order the subclass passes them, so that order must match this parameter list.
     */
    protected ItemRecyclerCountryAnchorNomalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YzTextView careCountTv
        , YzImageView coverFace
        , RelativeLayout rlRoot
        , YzTextView roomIntroduce
        , YzTextView roomName
        , SexAgeView sexAgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.careCountTv = careCountTv;
        this.coverFace = coverFace;
        this.rlRoot = rlRoot;
        this.roomIntroduce = roomIntroduce;
        this.roomName = roomName;
        this.sexAgeView = sexAgeView;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setTag2(@Nullable String Tag2);
    @Nullable
    public String getTag2() {
        return mTag2;
    }
    public abstract void setPresenter(@Nullable com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter Presenter);
    @Nullable
    public CountryAnchorListPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room);
    @Nullable
    public RoomEntity getRoom() {
        return mRoom;
    }
    public abstract void setBitmap(@Nullable android.graphics.Bitmap Bitmap);
    @Nullable
    public Bitmap getBitmap() {
        return mBitmap;
    }
    public abstract void setTag1(@Nullable String Tag1);
    @Nullable
    public String getTag1() {
        return mTag1;
    }
    /**
     * Uses the default binding component; attachToRoot decides whether the inflated row is added
     * to root or only uses root for its layout parameters.
     */
    @NonNull
    public static ItemRecyclerCountryAnchorNomalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller supply the binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static ItemRecyclerCountryAnchorNomalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemRecyclerCountryAnchorNomalBinding>inflateInternal(inflater, com.ixtevo.main.R.layout.item_recycler_country_anchor_nomal, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the row gets no parent layout parameters and is not attached.
     */
    @NonNull
    public static ItemRecyclerCountryAnchorNomalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerCountryAnchorNomalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemRecyclerCountryAnchorNomalBinding>inflateInternal(inflater, com.ixtevo.main.R.layout.item_recycler_country_anchor_nomal, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout; the cast assumes the view really came from
     * item_recycler_country_anchor_nomal.
     */
    @NonNull
    public static ItemRecyclerCountryAnchorNomalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerCountryAnchorNomalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemRecyclerCountryAnchorNomalBinding)bind(bindingComponent, view, com.ixtevo.main.R.layout.item_recycler_country_anchor_nomal);
    }
}
