/*
 * Declares the views and bindable values of the theme live-room list item, and provides factory
 * methods that inflate or bind its layout, item_hot_live_recyclerview_theme. The setters are
 * abstract: the implementing subclass stores each value, marks it dirty and updates the views,
 * while the getters here return the stored fields.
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
import com.ixtevo.main.livelist.widget.ThemeCoverBottomView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemHotLiveRecyclerviewThemeBinding extends ViewDataBinding {
    @NonNull
    public final YzTextView careCountTv;
    @NonNull
    public final YzImageView coverFace;
    @NonNull
    public final ThemeCoverBottomView llRoomIntroduce;
    @NonNull
    public final YzTextView roomName;
    /**
     * These fields are written by the subclass setters and read during that subclass's bind and
     * click handling.
     */
    @Bindable
    protected Bitmap mBitmap;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected CommonPresenter mPresenter;
    @Bindable
    protected RoomEntity mRoom;
    /**
     * Receives the views that the subclass located in the inflated layout; the local field count
     * is passed to the base class for observable tracking.
     */
    protected ItemHotLiveRecyclerviewThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YzTextView careCountTv
        , YzImageView coverFace
        , ThemeCoverBottomView llRoomIntroduce
        , YzTextView roomName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.careCountTv = careCountTv;
        this.coverFace = coverFace;
        this.llRoomIntroduce = llRoomIntroduce;
        this.roomName = roomName;
    }
    public abstract void setBitmap(@Nullable android.graphics.Bitmap Bitmap);
    @Nullable
    public android.graphics.Bitmap getBitmap() {
        return mBitmap;
    }
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }
    public abstract void setPresenter(@Nullable com.ixtevo.main.livelist.presenter.CommonPresenter Presenter);
    @Nullable
    public com.ixtevo.main.livelist.presenter.CommonPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room);
    @Nullable
    public com.ixtevo.entity.main.RoomEntity getRoom() {
        return mRoom;
    }
    /**
     * Uses the default binding component; with attachToRoot true, the inflated layout is added to
     * root.
     */
    @NonNull
    public static ItemHotLiveRecyclerviewThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHotLiveRecyclerviewThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHotLiveRecyclerviewThemeBinding>inflateInternal(inflater, R.layout.item_hot_live_recyclerview_theme, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no layout params are generated from a
     * parent for the root view.
     */
    @NonNull
    public static ItemHotLiveRecyclerviewThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHotLiveRecyclerviewThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHotLiveRecyclerviewThemeBinding>inflateInternal(inflater, R.layout.item_hot_live_recyclerview_theme, null, false, component);
    }
    /**
     * Binds a view that is already inflated, using the default component; the cast expects a view
     * inflated from item_hot_live_recyclerview_theme.
     */
    public static ItemHotLiveRecyclerviewThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHotLiveRecyclerviewThemeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHotLiveRecyclerviewThemeBinding)bind(component, view, R.layout.item_hot_live_recyclerview_theme);
    }
}
