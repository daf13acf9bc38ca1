/*
 * Fills one item_newest_live_recyclerview row from a RoomEntity and forwards clicks to a
 * CommonPresenter. The setters store a value, mark a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the object lock. Only bit 0x4 (room) and
 * the initial bit 0x10 change views: room data sets the hot count, room name, city, sex/age, and
 * the choice between two views based on isPk. 0x10 also attaches the click listener and turns on
 * the shining flag of one image. A click on the RelativeLayout reaches _internalCallbackOnClick
 * through mCallback17, which calls the presenter if one is set.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

public class ItemNewestLiveRecyclerviewBindingImpl extends ItemNewestLiveRecyclerviewBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    /**
     * item_imageview and yztv_pic carry no binding expression, so mapBindings finds them by id and
     * puts them in slots 9 and 10, after the tagged views in slots 0 to 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_imageview, 9);
        sViewsWithIds.put(R.id.yztv_pic, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView4;
    /**
     * Bound only for visibility: it is shown when the room's isPk is 1.
     */
    @NonNull
    private final com.ixtevo.image.widget.WebpAnimationView2 mboundView6;
    @NonNull
    private final com.ixnetor.common.ui.widget.CityView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ItemNewestLiveRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: 9 tagged views plus the 2 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNewestLiveRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the count text, 9 the face image, 7 the room name, 2 the sex/age widget and 10
        // the Fresco image.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[9]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.common.ui.widget.SexAgeView) bindings[2]
            , (com.ixtevo.image.widget.FrescoImageView) bindings[10]
            );
        // Only tagged views have their tag cleared; item_imageview and yztv_pic were found by id
        // and keep theirs.
        this.careCountTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtevo.image.YzImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.ixtevo.image.widget.WebpAnimationView2) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.ixnetor.common.ui.widget.CityView) bindings[8];
        this.mboundView8.setTag(null);
        this.roomname.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so the row is filled even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 instead of OR-ing it; because the room mask 0x14 contains 0x10, a
                // full pass also refreshes every room-driven view.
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

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, and the same holds for presenter's
            // 0x2 and bitmap's 0x8; these values matter only when a click is handled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.livelist.presenter.CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x4 lies in the 0x14 mask: with flags 0x4 the room views are refreshed, and
            // since 0x4 & 0x10 = 0 the listener is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    @Override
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
        // Returns false because the local field count is 0 and nothing is observed for field
        // changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during the pass marks a new bit for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when room is null: isPk 0 and hot 0 give the text "0", show
        // mboundView3 and hide mboundView6.
        int roomIsPk = 0;
        int roomHot = 0;
        java.lang.Integer position = mPosition;
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        com.ixtevo.entity.main.RoomEntity room = mRoom;
        boolean androidxDatabindingViewDataBindingSafeUnboxRoomIsPk = false;
        android.graphics.Bitmap bitmap = mBitmap;
        int roomIsPkViewGoneBooleanViewVISIBLEViewGONE = 0;
        java.lang.String roomRoomNameStrings = null;
        java.lang.String stringValueOfRoomHot = null;

        if ((dirtyFlags & 0x14L) != 0) {



                if (room != null) {
                    // read room.isPk
                    roomIsPk = room.getIsPk();
                    // read room.hot
                    roomHot = room.getHot();
                    // read room.roomName
                    roomRoomNameStrings = room.getRoomName();
                }
                // read room.isPk == 1
                androidxDatabindingViewDataBindingSafeUnboxRoomIsPk = (roomIsPk) == (1);
                // read String.valueOf(room.hot)
                stringValueOfRoomHot = java.lang.String.valueOf(roomHot);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxRoomIsPk) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read room.isPk == 1 ? View.GONE : View.VISIBLE
                roomIsPkViewGoneBooleanViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxRoomIsPk ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The hot value is shown as its decimal text, so hot 1200 becomes "1200".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, stringValueOfRoomHot);
            // The two visibilities are opposites: isPk 1 hides mboundView3 and shows mboundView6,
            // and any other value does the reverse, so exactly one of the two is visible.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, roomIsPkViewGoneBooleanViewVISIBLEViewGONE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxRoomIsPk ? android.view.View.VISIBLE : android.view.View.GONE);
            // setCityAddress and setSexAge receive the whole room, which may be null.
            com.ixtevo.main.livelist.adapter.CityViewBindingAdapter.setCityAddress(this.mboundView8, room);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomname, roomRoomNameStrings);
            com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, room);
        }
        // Runs only on the first pass or after invalidateAll, because neither the listener nor the
        // shining flag depends on a variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mboundView4, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        // Each field is read once into a local, so the null check and the call use the same
        // presenter even if a setter runs meanwhile.
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter, the click does nothing; sourceId is not checked because mCallback17
        // is the only click source.
        presenterJavaLangObjectNull = (presenter) != (null);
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
        flag 5 (0x20L): room.isPk != 1
        flag 6 (0x40L): room.isPk == 1
        flag 7 (0x80L): room.isPk != 1
        flag 8 (0x100L): room.isPk == 1
    flag mapping end*/
}
