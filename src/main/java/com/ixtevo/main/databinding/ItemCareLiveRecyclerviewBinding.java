/*
 * Exposes the views of the item_care_live_recyclerview layout and declares four bindable values:
 * the room shown in the row, a presenter, the row position and a bitmap. The row shows the room's
 * avatar, nickname, sex/age badge, like count, and either current or last live time. The setters
 * are abstract and the getters return whatever was last stored, which is null before any set. The
 * subclass writes room data into the views and hands the other three values to the presenter when
 * the row is clicked. An included divider layout is held as a nested binding tied to this one.
 */
package com.ixtevo.main.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public abstract class ItemCareLiveRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final ViewCareLiveItemDividerBinding headerDivider;
    @NonNull
    public final SexAgeView imgSex;
    @NonNull
    public final YzTextView lastTimeDesc;
    @NonNull
    public final YzTextView liveItemFensiTv;
    @NonNull
    public final YzTextView liveItemLastTime;
    @NonNull
    public final YzImageView liveItemUserHeader;
    @NonNull
    public final YzTextView liveItemUserName;
    @NonNull
    public final LinearLayout liveLayout;
    /**
     * Written only by the setRoom implementation. A null room is allowed and binds the row in its
     * empty, not-live state.
     */
    @Bindable
    protected RoomEntity mRoom;
    /**
     * mPresenter, mPosition and mBitmap are not drawn into any view. They are read at click time
     * and passed to the presenter's onItemClick.
     */
    @Bindable
    protected CommonPresenter mPresenter;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected Bitmap mBitmap;

    protected ItemCareLiveRecyclerviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ViewCareLiveItemDividerBinding headerDivider, SexAgeView imgSex,
            YzTextView lastTimeDesc, YzTextView liveItemFensiTv, YzTextView liveItemLastTime,
            YzImageView liveItemUserHeader, YzTextView liveItemUserName, LinearLayout liveLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        // Registers the included divider as a child binding, so its rebind requests are routed
        // through this row's binding rather than scheduled on their own.
        setContainedBinding(this.headerDivider);
        this.imgSex = imgSex;
        this.lastTimeDesc = lastTimeDesc;
        this.liveItemFensiTv = liveItemFensiTv;
        this.liveItemLastTime = liveItemLastTime;
        this.liveItemUserHeader = liveItemUserHeader;
        this.liveItemUserName = liveItemUserName;
        this.liveLayout = liveLayout;
    }

    /**
     * The implementation stores the value, sets its dirty bit, notifies observers of the property
     * and requests a rebind.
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

    /**
     * Position is a boxed Integer, so it may be null. It is forwarded to the presenter unchanged.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * The bitmap is not displayed by this row. It only travels with the click to the presenter.
     */
    public abstract void setBitmap(@Nullable Bitmap bitmap);

    @Nullable
    public Bitmap getBitmap() {
        return mBitmap;
    }

    @NonNull
    public static ItemCareLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCareLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The library creates the concrete binding for this layout id, so callers receive the
        // subclass through this abstract type.
        return ViewDataBinding.<ItemCareLiveRecyclerviewBinding>inflateInternal(inflater, R.layout.item_care_live_recyclerview, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCareLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCareLiveRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, so the caller must attach the returned root, for
        // example as a RecyclerView item.
        return ViewDataBinding.<ItemCareLiveRecyclerviewBinding>inflateInternal(inflater, R.layout.item_care_live_recyclerview, null, false, component);
    }

    public static ItemCareLiveRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCareLiveRecyclerviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from this layout without inflating it again.
        return (ItemCareLiveRecyclerviewBinding) bind(component, view, R.layout.item_care_live_recyclerview);
    }
}
