/*
 * Binds one theme live-room list item: each setter stores position, presenter, room or bitmap and
 * marks a bit in mDirtyFlags, and executeBindings turns the marked bits into view updates. Only
 * room (0x4) and the full-invalidation bit 0x10 change the views. Presenter, bitmap and position
 * are read only when the root layout is clicked, and are then passed to the presenter's
 * onItemClick. The click listener and the shining flag on mboundView1 are applied only on a full
 * invalidation, which the constructor performs, and mDirtyFlags is shared between the setters and
 * executeBindings under a lock on this object.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

public class ItemHotLiveRecyclerviewThemeBindingImpl extends ItemHotLiveRecyclerviewThemeBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cover_face is found by id and placed in slot 6; slots 0 to 5 hold the tagged bound
        // views, making seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_face, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView1;
    @NonNull
    private final com.ixtevo.image.widget.WebpAnimationView2 mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemHotLiveRecyclerviewThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHotLiveRecyclerviewThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: careCountTv is slot 2, coverFace 6, llRoomIntroduce 5 and roomName
        // 4. Only the tagged views below have their tag cleared, because coverFace came from
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (com.ixtevo.main.livelist.widget.ThemeCoverBottomView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        this.careCountTv.setTag(null);
        this.llRoomIntroduce.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtevo.image.YzImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixtevo.image.widget.WebpAnimationView2) bindings[3];
        this.mboundView3.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks that executeBindings tests (0x14 and 0x10), so a full
                // invalidation rewrites every view and reattaches the click listener.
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
        // Unknown ids return false; a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixtevo.main.livelist.presenter.CommonPresenter) variable);
        }
        else if (BR.room == variableId) {
            setRoom((com.ixtevo.entity.main.RoomEntity) variable);
        }
        else if (BR.bitmap == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1, like presenter's 0x2 and bitmap's 0x8, is in no mask that executeBindings tests;
     * the value matters only when the item is clicked.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixtevo.main.livelist.presenter.CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x4 selects the room block (mask 0x14), which rewrites the count, the theme info, the PK
     * animation and the name.
     */
    public void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // schedules a new pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        com.ixtevo.entity.main.RoomEntity room = mRoom;
        android.graphics.Bitmap bitmap = mBitmap;
        int roomIsPkVisibility = 0;
        java.lang.String roomRoomName = null;
        com.ixtevo.entity.main.ThemeInfo roomThemeInfo = null;
        int roomHot = 0;
        java.lang.String roomHotToStringJavaLangString = null;
        boolean roomIsPk = false;

        if ((dirtyFlags & 0x14L) != 0) {


                // With a null room the defaults stand: the care count shows "0", the name is null,
                // a null ThemeInfo goes to the bottom view and the PK animation is hidden.
                if (room != null) {
                    // read room.getHot()
                    roomHot = room.getHot();
                    // read room.getIsPk() == 1
                    roomIsPk = (room.getIsPk()) == (1);
                    // read room.getRoomName()
                    roomRoomName = room.getRoomName();
                    // read room.getThemeInfo()
                    roomThemeInfo = room.getThemeInfo();
                }


                // read String.valueOf(room.getHot())
                roomHotToStringJavaLangString = java.lang.String.valueOf(roomHot);
            // The 0x20 and 0x40 branch bits are recorded only in the local copy, and no later
            // check reads them.
            if((dirtyFlags & 0x14L) != 0) {
                if(roomIsPk) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read room.getIsPk() == 1 ? View.VISIBLE : View.GONE
                roomIsPkVisibility = (roomIsPk) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Applied once per full invalidation: the click listener reads its inputs at click time,
        // and the shining flag is a constant true.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, roomHotToStringJavaLangString);
            com.ixtevo.main.livelist.adapter.ThemeCoverBottomViewBindingAdapter.setThemeInfo(this.llRoomIntroduce, roomThemeInfo);
            // mboundView3 is visible only when getIsPk() is exactly 1; a value of 0 or 2, for
            // example, hides it.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, roomIsPkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, roomRoomName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bitmap
        android.graphics.Bitmap bitmap = mBitmap;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        // position
        java.lang.Integer position = mPosition;


        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter drops the click; a null position or bitmap is passed on unchanged.
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): presenter
        flag 2 (0x4L): room
        flag 3 (0x8L): bitmap
        flag 4 (0x10L): null
        flag 5 (0x20L): room.getIsPk() == 1 is false
        flag 6 (0x40L): room.getIsPk() == 1 is true
    flag mapping end*/
}
