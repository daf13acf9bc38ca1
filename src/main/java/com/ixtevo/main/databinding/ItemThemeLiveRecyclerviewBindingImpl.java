/*
 * Fills a theme live room item. setRoom drives the room name, the hot count shown as text, and the
 * CityView, while position, presenter and bitmap are read only when the inner RelativeLayout is
 * clicked. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind;
 * executeBindings copies and clears the bits under the lock and runs only the blocks whose masks
 * they hit. A full refresh also attaches the click listener and turns on the shining flag of the
 * image at index 2.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

public class ItemThemeLiveRecyclerviewBindingImpl extends ItemThemeLiveRecyclerviewBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the item image has an id without a bound expression. It takes slot 6, after slots 0
        // to 5, which hold the views with bound expressions.
        sViewsWithIds.put(R.id.item_imageview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView2;
    @NonNull
    private final com.ixnetor.common.ui.widget.CityView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 7 is the bindings array size, covering slots 0 to 6.
     */
    public ItemThemeLiveRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemThemeLiveRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            );
        this.careCountTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixtevo.image.YzImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.ixnetor.common.ui.widget.CityView) bindings[4];
        this.mboundView4.setTag(null);
        this.roomname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. The variable bits are 0x1 bitmap, 0x2 position,
                // 0x4 presenter and 0x8 room.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bitmap == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixtevo.main.livelist.presenter.ThemeLivePresenter) variable);
        }
        else if (BR.room == variableId) {
            setRoom((com.ixtevo.entity.main.RoomEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        // No block in executeBindings tests bit 0x1, so the new bitmap only takes effect at the
        // next click.
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Bit 0x2 likewise schedules a pass that changes no view.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.livelist.presenter.ThemeLivePresenter Presenter) {
        // Presenter is read only by the click handler, so bit 0x4 updates no view either.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room) {
        // Bit 0x8 is in mask 0x18, so it refreshes the care count, the CityView and the room name.
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setter that runs during this pass leave its bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.Integer position = mPosition;
        com.ixtevo.main.livelist.presenter.ThemeLivePresenter presenter = mPresenter;
        com.ixtevo.entity.main.RoomEntity room = mRoom;
        int roomHot = 0;
        java.lang.String roomHotJavaLangObjectNull = null;
        java.lang.String roomRoomName = null;

        // With room null, hot stays 0, so the care count shows "0" and the room name stays null. A
        // hot value of 25 shows "25".
        if ((dirtyFlags & 0x18L) != 0) {



                if (room != null) {
                    // read room.hot
                    roomHot = room.getHot();
                    // read room.roomName
                    roomRoomName = room.getRoomName();
                }


                // read String.valueOf(room.hot)
                roomHotJavaLangObjectNull = java.lang.String.valueOf(roomHot);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, roomHotJavaLangObjectNull);
            // The CityView receives the whole room, null included.
            com.ixtevo.main.livelist.adapter.CityViewBindingAdapter.setCityAddress(this.mboundView4, room);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomname, roomRoomName);
        }
        // These run only on a full refresh. The click goes on the RelativeLayout at index 1 rather
        // than the outer root, and the shining flag on the image at index 2 is set once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mboundView2, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixtevo.main.livelist.presenter.ThemeLivePresenter presenter = mPresenter;
        // bitmap
        android.graphics.Bitmap bitmap = mBitmap;
        // position
        java.lang.Integer position = mPosition;



        // A null presenter makes the click do nothing. Otherwise the clicked view, position and
        // bitmap are passed as they stand, nulls included.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
}
