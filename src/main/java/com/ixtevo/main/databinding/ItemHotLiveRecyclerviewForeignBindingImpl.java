/*
 * Binds one item of the hot-live list. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears those bits and refreshes only the
 * views whose inputs changed. The room drives the count text, name, introduction, city and sex-age
 * views and a pair of views switched by the PK check, while tag1 and tag2 each drive one image
 * view's visibility and picture. Presenter, position and bitmap update no view; they are read only
 * when the root layout is tapped and passed to presenter.onItemClick.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.generated.callback.OnClickListener;
import com.ixtevo.utils.StringUtils;

public class ItemHotLiveRecyclerviewForeignBindingImpl extends ItemHotLiveRecyclerviewForeignBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings fills slots only from this root's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get fixed slots 10 and 11 of the 12-slot
        // bindings array; the other slots are found from markers on the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_face, 10);
        sViewsWithIds.put(R.id.num_type, 11);
    }
    // views
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView1;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView2;
    /**
     * mboundView3 and mboundView5 are given opposite visibilities by the PK check, so after each
     * room pass exactly one of them is shown.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.ixtevo.image.widget.WebpAnimationView2 mboundView5;
    @NonNull
    private final com.ixnetor.common.ui.widget.CityView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the root's views into 12 slots and hands the array to the private constructor.
     */
    public ItemHotLiveRecyclerviewForeignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHotLiveRecyclerviewForeignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange never has anything to
        // report; slot 0 is the root RelativeLayout used as singleCareLayout.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[10]
            , (com.ixtevo.image.YzImageView) bindings[11]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.common.ui.widget.SexAgeView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing each bound view's tag drops the marker mapBindings used to find it.
        this.careCountTv.setTag(null);
        this.mboundView1 = (com.ixtevo.image.YzImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixtevo.image.YzImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.ixtevo.image.widget.WebpAnimationView2) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.ixnetor.common.ui.widget.CityView) bindings[7];
        this.mboundView7.setTag(null);
        this.roomIntroduce.setTag(null);
        this.roomName.setTag(null);
        this.sexAgeView.setTag(null);
        this.singleCareLayout.setTag(null);
        // Links this binding to the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 is the invalidate-all bit, and every mask tested
                // in executeBindings (0x42, 0x48, 0x60, 0x40) contains it, so one pass redraws all
                // views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter set after the last pass, means the views are out
            // of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.tag2 == variableId) {
            setTag2((java.lang.String) variable);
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
        else if (BR.tag1 == variableId) {
            setTag1((java.lang.String) variable);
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
            // Bit 0x1 is in no mask in executeBindings, so this pass updates no view; the click
            // callback reads mPosition directly instead.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once, while the view update waits for
        // the rebind pass.
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setTag2(@Nullable java.lang.String Tag2) {
        this.mTag2 = Tag2;
        synchronized(this) {
            // 0x2 with the 0x40 bit forms mask 0x42, so only the tag2 image view is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tag2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.livelist.presenter.CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Like position, 0x4 drives no view; a new presenter takes effect on the next click
            // without reattaching the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            // 0x8 with 0x40 forms mask 0x48, which refreshes every room-driven view together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    @Override
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            // Bit 0x10 is also in no binding mask; the bitmap is read only at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }
    @Override
    public void setTag1(@Nullable java.lang.String Tag1) {
        this.mTag1 = Tag1;
        synchronized(this) {
            // 0x20 with 0x40 forms mask 0x60 for the tag1 image view; setting room and tag1 before
            // one pass gives flags 0x28, and both blocks run.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tag1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a setter running during this pass sets a fresh
            // bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values.
        java.lang.Integer position = mPosition;
        java.lang.String tag2 = mTag2;
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        com.ixtevo.entity.main.RoomEntity room = mRoom;
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.String tag1 = mTag1;
        boolean stringUtilsIsEmptyTag2 = false;
        java.lang.String srcPicTag2 = null;
        int stringUtilsIsEmptyTag2ViewGONEViewVISIBLE = 0;
        int roomGetHot = 0;
        int roomGetIsPk = 0;
        boolean roomIsPk1 = false;
        java.lang.String stringValueOfRoomGetHot = null;
        java.lang.String roomGetIntroduce = null;
        java.lang.String roomGetRoomName = null;
        int roomIsPk1ViewVISIBLEViewGONE = 0;
        int roomIsPk1ViewGONEViewVISIBLE = 0;
        boolean stringUtilsIsEmptyTag1 = false;
        java.lang.String srcPicTag1 = null;
        int stringUtilsIsEmptyTag1ViewGONEViewVISIBLE = 0;

        // Runs when tag2 changed or on invalidate-all; getSrcPic is called for every tag2, while
        // the view is hidden whenever StringUtils.isEmpty reports it empty.
        if ((dirtyFlags & 0x42L) != 0) {
                // read StringUtils.isEmpty(tag2)
                stringUtilsIsEmptyTag2 = StringUtils.isEmpty(tag2);
                // read ResourceUrlGetter.getSrcPic(tag2)
                srcPicTag2 = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(tag2);
                if((dirtyFlags & 0x42L) != 0) {
                    if(stringUtilsIsEmptyTag2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read StringUtils.isEmpty(tag2) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyTag2ViewGONEViewVISIBLE = ((stringUtilsIsEmptyTag2) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // With room null the getters are skipped and the defaults stand: the count text
                // becomes "0", isPk 0 counts as not PK, and name and introduction are set to null.
                if (room != null) {
                    // read room.getHot()
                    roomGetHot = room.getHot();
                    // read room.getIsPk()
                    roomGetIsPk = room.getIsPk();
                    // read room.getIntroduce()
                    roomGetIntroduce = room.getIntroduce();
                    // read room.getRoomName()
                    roomGetRoomName = room.getRoomName();
                }
            // read String.valueOf(room.getHot())
            stringValueOfRoomGetHot = String.valueOf(roomGetHot);
            // read room.getIsPk() == 1
            roomIsPk1 = (roomGetIsPk) == (1);
                if((dirtyFlags & 0x48L) != 0) {
                    if(roomIsPk1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read room.getIsPk() == 1 ? View.VISIBLE : View.GONE
                roomIsPk1ViewVISIBLEViewGONE = ((roomIsPk1) ? (View.VISIBLE) : (View.GONE));
                // read room.getIsPk() == 1 ? View.GONE : View.VISIBLE
                roomIsPk1ViewGONEViewVISIBLE = ((roomIsPk1) ? (View.GONE) : (View.VISIBLE));
        }
        // Same handling as tag2, applied to tag1 and the first image view.
        if ((dirtyFlags & 0x60L) != 0) {
                // read StringUtils.isEmpty(tag1)
                stringUtilsIsEmptyTag1 = StringUtils.isEmpty(tag1);
                // read ResourceUrlGetter.getSrcPic(tag1)
                srcPicTag1 = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(tag1);
                if((dirtyFlags & 0x60L) != 0) {
                    if(stringUtilsIsEmptyTag1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read StringUtils.isEmpty(tag1) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyTag1ViewGONEViewVISIBLE = ((stringUtilsIsEmptyTag1) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, stringValueOfRoomGetHot);
            // For hot 1523 and isPk 1, careCountTv shows "1523", mboundView3 is GONE and
            // mboundView5 VISIBLE; any other isPk, including 0 from a null room, gives the
            // reverse.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, roomIsPk1ViewGONEViewVISIBLE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView5, roomIsPk1ViewVISIBLEViewGONE);
            // The city and sex-age adapters receive the room itself, possibly null, rather than
            // values derived from it.
            com.ixtevo.main.livelist.adapter.CityViewBindingAdapter.setCityAddress(this.mboundView7, room);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomIntroduce, roomGetIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, roomGetRoomName);
            com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, room);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView1, stringUtilsIsEmptyTag1ViewGONEViewVISIBLE);
            // Runs after the visibility change and also for an empty tag, so a hidden view is
            // still handed the getSrcPic result.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.mboundView1, srcPicTag1);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView2, stringUtilsIsEmptyTag2ViewGONEViewVISIBLE);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.mboundView2, srcPicTag2);
        }
        // Only invalidate-all attaches the listener; it stays attached through later partial
        // passes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.singleCareLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        // bitmap
        android.graphics.Bitmap bitmap = mBitmap;
        // position
        java.lang.Integer position = mPosition;

        // A click before setPresenter, or after it is set to null, does nothing; position and
        // bitmap are passed as stored, possibly null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): tag2
        flag 2 (0x4L): presenter
        flag 3 (0x8L): room
        flag 4 (0x10L): bitmap
        flag 5 (0x20L): tag1
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): room.getIsPk() == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): room.getIsPk() == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): room.getIsPk() == 1 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): room.getIsPk() == 1 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): StringUtils.isEmpty(tag1) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): StringUtils.isEmpty(tag1) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): StringUtils.isEmpty(tag2) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): StringUtils.isEmpty(tag2) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
