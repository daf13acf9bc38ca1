/*
 * Fills one item_new_show_live_recyclerview row from a RoomEntity and routes clicks on it to a
 * CommonPresenter. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the flags under the object lock and updates only
 * the views those bits cover. A room change refreshes the anchor name, face image and sex/age
 * widget, while the one-time flag 0x10 also wires the click listener and switches on the shining
 * flag of the inner image. A click on the RelativeLayout reaches _internalCallbackOnClick through
 * mCallback14, which passes the clicked view, position and bitmap to the presenter.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;

public class ItemNewShowLiveRecyclerviewBindingImpl extends ItemNewShowLiveRecyclerviewBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout includes no other layouts and has no views found only by
     * id, so mapBindings locates every bound view by its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemNewShowLiveRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array mapBindings fills, one slot per tagged view; indices 0 to 5
        // are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewShowLiveRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the name text, 2 the face image and 5 the sex/age widget, matching the parent
        // constructor's order.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[2]
            , (com.ixnetor.common.ui.widget.SexAgeView) bindings[5]
            );
        // The tags were only needed by mapBindings to find the views, so they are cleared;
        // setRootTag then stores this binding on the root, where bind can find it again.
        this.itemAnchorNameTv.setTag(null);
        this.itemImageview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixtevo.image.YzImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Requests the first full pass, so the row is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them. Because the room mask 0x18
                // contains 0x10, one full pass refreshes the room views as well as the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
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
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixtevo.main.livelist.presenter.CommonPresenter) variable);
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
        this.mBitmap = Bitmap;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, so a new bitmap updates no view;
            // it is read only when a click is handled.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks added to this binding. requestRebind schedules
        // executeBindings instead of running it at once, so several setters called in a row share
        // one pass.
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the presenter's 0x4, this bit affects no view; the position is read only when a
            // click is handled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.livelist.presenter.CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x8 lies in the 0x18 mask, so with flags 0x8 the room views are refreshed (0x8 &
            // 0x18 = 0x8), while the listener is left alone (0x8 & 0x10 = 0).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no variable is watched for changes
        // to its own fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit for the next pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.Integer position = mPosition;
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        com.ixtevo.entity.main.RoomEntity room = mRoom;
        java.lang.String roomFaceDstPic = null;
        java.lang.String roomFace = null;
        java.lang.String roomNickname = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // With a null room, face and nickname stay null; getSrcPic still receives null,
                // the text view gets null text, and setSexAge gets the null room.
                if (room != null) {
                    // read room.face
                    roomFace = room.getFace();
                    // read room.nickname
                    roomNickname = room.getNickname();
                }


                // read com.ixnetor.common.util.UiTool.getSrcPic(room.face)
                roomFaceDstPic = com.ixnetor.common.util.UiTool.getSrcPic(roomFace);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAnchorNameTv, roomNickname);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.itemImageview, roomFaceDstPic);
            com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, room);
        }
        // Set only on the first pass or after invalidateAll, since neither the listener nor the
        // shining flag depends on a variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback14);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mboundView3, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtevo.main.livelist.presenter.CommonPresenter presenter = mPresenter;
        // Each field is read once into a local, so the null check and the call below see the same
        // presenter even if a setter runs in between.
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the click is ignored; sourceId is not checked because this row
        // has only one click source.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bitmap
        flag 1 (0x2L): position
        flag 2 (0x4L): presenter
        flag 3 (0x8L): room
        flag 4 (0x10L): null
    flag mapping end*/
}
