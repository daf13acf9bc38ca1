/*
 * Binds one multi-column live-room list item: each setter stores a value and marks a bit in
 * mDirtyFlags, and executeBindings later turns the marked bits into text, visibility changes and
 * image loads on the item's views. Only room, tag1, tag2 and rTag1 drive what is shown. Presenter,
 * bitmap and position are read only when the root layout is clicked, and are then passed to the
 * presenter's onItemClick. The 0x800 bit set by invalidateAll is part of every view mask, so a
 * full invalidation recomputes every view and is the only time the click listener is attached.
 * Setters and executeBindings share mDirtyFlags under a lock on this object.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

/**
 * Implements the click Listener interface so that the OnClickListener made in the constructor can
 * route clicks back to _internalCallbackOnClick with its source id.
 */
public class ItemHotLiveRecyclerviewMultiColumnBindingImpl extends ItemHotLiveRecyclerviewMultiColumnBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag: yztv_pic, iv_room_label and
        // live_room_type go into binding slots 8, 9 and 10, which the constructor hands to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yztv_pic, 8);
        sViewsWithIds.put(R.id.iv_room_label, 9);
        sViewsWithIds.put(R.id.live_room_type, 10);
    }
    // views
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.ixtevo.image.widget.WebpAnimationView2 mboundView5;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView6;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemHotLiveRecyclerviewMultiColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into an array of 11 slots; slots 0 to 7 are the tagged bound
        // views and slots 8 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHotLiveRecyclerviewMultiColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[9]
            , (com.ixtevo.image.YzImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.ixtevo.image.widget.FrescoImageView) bindings[8]
            );
        // Clears the tag each bound view carried for mapBindings once the view has been located;
        // the views found by id in slots 8 to 10 are not cleared here.
        this.careCountTv.setTag(null);
        this.mboundView2 = (com.ixtevo.image.YzImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.ixtevo.image.widget.WebpAnimationView2) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixtevo.image.YzImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixtevo.image.YzImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout.setTag(null);
        this.tvRoomName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x800 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11, and it is contained in every view mask executeBindings tests
                // (0x810, 0x880, 0x900, 0xc00), so each group is recomputed and the click listener
                // is reattached.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including bits from presenter, bitmap or position
            // that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can try another
        // binding; a value of the wrong type fails at its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.theme1 == variableId) {
            setTheme1((String) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixtevo.main.livelist.presenter.CommonPresenter) variable);
        }
        else if (BR.theme2 == variableId) {
            setTheme2((String) variable);
        }
        else if (BR.bitmap == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else if (BR.tag1 == variableId) {
            setTag1((String) variable);
        }
        else if (BR.theme3 == variableId) {
            setTheme3((String) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.tag2 == variableId) {
            setTag2((String) variable);
        }
        else if (BR.room == variableId) {
            setRoom((com.ixtevo.entity.main.RoomEntity) variable);
        }
        else if (BR.tag3 == variableId) {
            setTag3((String) variable);
        }
        else if (BR.rTag1 == variableId) {
            setRTag1((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit is set and executeBindings never reads mTheme1, so no
     * view changes. The same holds for setTheme2, setTheme3 and setTag3.
     */
    public void setTheme1(@Nullable String Theme1) {
        this.mTheme1 = Theme1;
    }
    /**
     * Bit 0x2 matches no mask in executeBindings, and the same is true of bitmap's 0x8 and
     * position's 0x40. The presenter is read only at click time, so the rebind requested here
     * leaves the views unchanged.
     */
    public void setPresenter(@Nullable com.ixtevo.main.livelist.presenter.CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setTheme2(@Nullable String Theme2) {
        this.mTheme2 = Theme2;
    }
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }
    /**
     * Bit 0x10 selects the tag1 block (mask 0x810), which recomputes the first tag image and its
     * visibility.
     */
    public void setTag1(@Nullable String Tag1) {
        this.mTag1 = Tag1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tag1);
        super.requestRebind();
    }
    public void setTheme3(@Nullable String Theme3) {
        this.mTheme3 = Theme3;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setTag2(@Nullable String Tag2) {
        this.mTag2 = Tag2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tag2);
        super.requestRebind();
    }
    /**
     * Bit 0x100 selects every room-driven group (mask 0x900): the hot count, the name and the
     * three visibility rules.
     */
    public void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    public void setTag3(@Nullable String Tag3) {
        this.mTag3 = Tag3;
    }
    /**
     * Bit 0x400 triggers only the right-tag image load into mboundView2 (mask 0xc00); that view's
     * visibility comes from the room instead.
     */
    public void setRTag1(@Nullable String RTag1) {
        this.mRTag1 = RTag1;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.rTag1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // marks fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.String tag1 = mTag1;
        java.lang.Integer position = mPosition;
        java.lang.String tag2 = mTag2;
        com.ixtevo.entity.main.RoomEntity room = mRoom;
        java.lang.String rTag1 = mRTag1;
        boolean tag1Empty = false;
        java.lang.String tag1SrcPic = null;
        int tag1Visibility = 0;
        boolean tag2Empty = false;
        java.lang.String tag2SrcPic = null;
        int tag2Visibility = 0;
        boolean roomValidRightTag = false;
        java.lang.String roomRoomName = null;
        int roomRoomType = 0;
        int roomHot = 0;
        int roomIsPk = 0;
        java.lang.String roomHotString = null;
        int rightTagVisibility = 0;
        boolean roomRoomTypeNormal = false;
        boolean roomPk = false;
        int mboundView5Visibility = 0;
        java.lang.String rTag1SrcPic = null;
        boolean roomThemeOrPk = false;
        boolean tagsHidden = false;
        int tagsVisibility = 0;

        // A null or empty tag1 hides mboundView6; otherwise the view is shown and loaded from the
        // URL that getSrcPic builds for tag1. Bits 0x1000 and 0x2000 only record which branch was
        // taken, and nothing later tests them.
        if ((dirtyFlags & 0x810L) != 0) {


                // read StringUtils.isEmpty(tag1)
                tag1Empty = com.ixtevo.utils.StringUtils.isEmpty(tag1);
                // read ResourceUrlGetter.getSrcPic(tag1)
                tag1SrcPic = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(tag1);
            if((dirtyFlags & 0x810L) != 0) {
                if(tag1Empty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read StringUtils.isEmpty(tag1) ? View.GONE : View.VISIBLE
                tag1Visibility = ((tag1Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The tag2 block follows the same rule as tag1 but drives mboundView7.
        if ((dirtyFlags & 0x880L) != 0) {


                // read StringUtils.isEmpty(tag2)
                tag2Empty = com.ixtevo.utils.StringUtils.isEmpty(tag2);
                // read ResourceUrlGetter.getSrcPic(tag2)
                tag2SrcPic = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(tag2);
            if((dirtyFlags & 0x880L) != 0) {
                if(tag2Empty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read StringUtils.isEmpty(tag2) ? View.GONE : View.VISIBLE
                tag2Visibility = ((tag2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x900L) != 0) {


                // With a null room every value keeps its default: hot 0 is shown as "0", the name
                // is null and the right-tag image is hidden.
                if (room != null) {
                    // read room.isValidRightTag()
                    roomValidRightTag = room.isValidRightTag();
                    // read room.getRoomName()
                    roomRoomName = room.getRoomName();
                    // read room.getRoomType()
                    roomRoomType = room.getRoomType();
                    // read room.getHot()
                    roomHot = room.getHot();
                    // read room.getIsPk()
                    roomIsPk = room.getIsPk();
                }
            if((dirtyFlags & 0x900L) != 0) {
                if(roomValidRightTag) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read room.isValidRightTag() ? View.VISIBLE : View.GONE
                rightTagVisibility = ((roomValidRightTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read room.getRoomType() == RoomEntity.ROOM_TYPE_NORMAL
                roomRoomTypeNormal = (roomRoomType) == (com.ixtevo.entity.main.RoomEntity.ROOM_TYPE_NORMAL);
                // read String.valueOf(room.getHot())
                roomHotString = java.lang.String.valueOf(roomHot);
                // read room.getIsPk() == 1
                roomPk = (roomIsPk) == (1);
            if((dirtyFlags & 0x900L) != 0) {
                if(roomRoomTypeNormal) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x900L) != 0) {
                if(roomPk) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read room.getRoomType() == RoomEntity.ROOM_TYPE_NORMAL ? View.VISIBLE : View.GONE
                mboundView5Visibility = ((roomRoomTypeNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                // read ResourceUrlGetter.getSrcPic(rTag1)
                rTag1SrcPic = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(rTag1);
        }
        // This block is reached only when getIsPk() was not 1, which mirrors the short-circuit in
        // pk || theme: the theme comparison runs only when pk alone does not decide. When
        // getIsPk() is 1, bit 0x20000 is set instead and this block is skipped.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read room.getRoomType() == RoomEntity.ROOM_TYPE_THEME
                roomThemeOrPk = (roomRoomType) == (com.ixtevo.entity.main.RoomEntity.ROOM_TYPE_THEME);
        }
        // Example: getIsPk() 0 with room type ROOM_TYPE_THEME gives true through the block above,
        // while getIsPk() 1 gives true without reading the type.
        if ((dirtyFlags & 0x900L) != 0) {


                // read (room.getIsPk() == 1) || (room.getRoomType() == RoomEntity.ROOM_TYPE_THEME)
                roomThemeOrPk = ((roomPk) ? (true) : (roomThemeOrPk));
            if((dirtyFlags & 0x900L) != 0) {
                if(roomThemeOrPk) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // The tag row mboundView3 is hidden when the right tag is valid, the room is PK or the
        // room is a theme room. A non-PK room whose type is not ROOM_TYPE_THEME and that has no
        // valid right tag shows it.
        if ((dirtyFlags & 0x900L) != 0) {


                // read room.isValidRightTag() || (room.getIsPk() == 1) || (room.getRoomType() == RoomEntity.ROOM_TYPE_THEME)
                tagsHidden = ((roomThemeOrPk) ? (true) : (roomValidRightTag));
            if((dirtyFlags & 0x900L) != 0) {
                if(tagsHidden) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read (room.isValidRightTag() || (room.getIsPk() == 1) || (room.getRoomType() == RoomEntity.ROOM_TYPE_THEME)) ? View.GONE : View.VISIBLE
                tagsVisibility = ((tagsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Writes the room-driven views: hot count text, right-tag visibility, the tag row,
        // mboundView5 (visible only for ROOM_TYPE_NORMAL) and the room name.
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, roomHotString);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView2, rightTagVisibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, tagsVisibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView5, mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, roomRoomName);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.mboundView2, rTag1SrcPic);
        }
        // The listener is attached only on a full invalidation. It reads presenter, bitmap and
        // position when clicked, so later setter calls do not need to reattach it.
        if ((dirtyFlags & 0x800L) != 0) {

            this.rootLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView6, tag1Visibility);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.mboundView6, tag1SrcPic);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView7, tag2Visibility);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.mboundView7, tag2SrcPic);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        // bitmap
        android.graphics.Bitmap bitmap = mBitmap;
        // presenter != null
        presenterJavaLangObjectNull = presenter != null;
        // position
        java.lang.Integer position = mPosition;


        // Without a presenter the click is dropped; position and bitmap are passed on as they are,
        // null included.
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme1
        flag 1 (0x2L): presenter
        flag 2 (0x4L): theme2
        flag 3 (0x8L): bitmap
        flag 4 (0x10L): tag1
        flag 5 (0x20L): theme3
        flag 6 (0x40L): position
        flag 7 (0x80L): tag2
        flag 8 (0x100L): room
        flag 9 (0x200L): tag3
        flag 10 (0x400L): rTag1
        flag 11 (0x800L): null
        flag 12 (0x1000L): StringUtils.isEmpty(tag1) is false
        flag 13 (0x2000L): StringUtils.isEmpty(tag1) is true
        flag 14 (0x4000L): StringUtils.isEmpty(tag2) is false
        flag 15 (0x8000L): StringUtils.isEmpty(tag2) is true
        flag 16 (0x10000L): room.getIsPk() == 1 is false
        flag 17 (0x20000L): room.getIsPk() == 1 is true
        flag 18 (0x40000L): room.isValidRightTag() is false
        flag 19 (0x80000L): room.isValidRightTag() is true
        flag 20 (0x100000L): (room.getIsPk() == 1) || (room.getRoomType() == RoomEntity.ROOM_TYPE_THEME) is false
        flag 21 (0x200000L): (room.getIsPk() == 1) || (room.getRoomType() == RoomEntity.ROOM_TYPE_THEME) is true
        flag 22 (0x400000L): room.isValidRightTag() || (room.getIsPk() == 1) || (room.getRoomType() == RoomEntity.ROOM_TYPE_THEME) is false
        flag 23 (0x800000L): room.isValidRightTag() || (room.getIsPk() == 1) || (room.getRoomType() == RoomEntity.ROOM_TYPE_THEME) is true
        flag 24 (0x1000000L): room.getRoomType() == RoomEntity.ROOM_TYPE_NORMAL is false
        flag 25 (0x2000000L): room.getRoomType() == RoomEntity.ROOM_TYPE_NORMAL is true
    flag mapping end*/
}
