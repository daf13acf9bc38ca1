/*
 * Binds one room entry of a list row to its views from four variables: position, presenter, room
 * and bitmap. Each setter stores its value, sets its own bit in the shared mDirtyFlags mask under
 * the object's lock and asks for a rebind. executeBindings later takes and clears that mask and
 * updates only the views whose bits are set. Only the room bit and the full-invalidate bit reach
 * any view; they drive the care count, room name, theme info and PK animation. A click on the root
 * layout reaches _internalCallbackOnClick, which passes the clicked view, position and bitmap to
 * the presenter.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

@SuppressWarnings("unchecked")
public class ItemRecyclerCountryAnchorBindingImpl extends com.ixtevo.main.databinding.ItemRecyclerCountryAnchorBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps cover_face to slot 6 so mapBindings finds that view by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_face, 6);
    }
    // views
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView1;
    @NonNull
    private final com.ixtevo.image.widget.WebpAnimationView2 mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings fills a 7-slot array (indices 0 to 6) from the view tree, with the root
     * RelativeLayout at slot 0.
     */
    public ItemRecyclerCountryAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerCountryAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle; the
        // slot indices here must match the layout's tagging.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (com.ixtevo.main.livelist.widget.ThemeCoverBottomView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.careCountTv.setTag(null);
        this.llRoomIntroduce.setTag(null);
        this.mboundView1 = (com.ixtevo.image.YzImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixtevo.image.widget.WebpAnimationView2) bindings[3];
        this.mboundView3.setTag(null);
        this.rlRoot.setTag(null);
        this.roomName.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback13 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Guarantees the first executeBindings pass applies every view, including the one-time
        // click listener and shining flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit that no setter uses (setters use 0x1 to 0x8); it
                // matches both the room mask 0x14 and the one-time mask 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has flagged changes that executeBindings has
            // not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter) variable);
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
    public void setPosition(@Nullable Integer Position) {
        // Bit 0x1 is in no mask that executeBindings tests, so no view is refreshed; position is
        // read only when a click happens.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter Presenter) {
        // Bit 0x2 is also click-only: the presenter is read in _internalCallbackOnClick, not
        // during binding.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.ixtevo.entity.main.RoomEntity Room) {
        // Bit 0x4 is part of mask 0x14, so a new room refreshes the count, name, theme and PK
        // views.
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    @Override
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        // Bit 0x8 is click-only; the bitmap is handed to the presenter on click.
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask in one locked step, so a setter that runs during this pass
        // sets bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = mPosition;
        com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter Presenter = mPresenter;
        com.ixtevo.entity.main.RoomEntity Room = mRoom;
        android.graphics.Bitmap Bitmap = mBitmap;
        java.lang.String roomHotStringValueOf = null;
        int roomRoomIsPkInt1ViewVISIBLEViewGONE = 0;
        com.ixtevo.entity.main.ThemeInfo roomThemeInfo = null;
        java.lang.String roomRoomName = null;

        // 0x14 is the room bit 0x4 or'd with the full-refresh bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
                int roomHot = 0;
                int roomIsPk = 0;

                // With a null room, hot and isPk stay 0 and the name and theme stay null, so the
                // count shows "0" and the PK view is hidden.
                if (Room != null) {
                    // read room.hot
                    roomHot = Room.getHot();
                    // read room.isPk
                    roomIsPk = Room.getIsPk();
                    // read room.roomName
                    roomRoomName = Room.getRoomName();
                    // read room.themeInfo
                    roomThemeInfo = Room.getThemeInfo();
                }

                // read String.valueOf(room.hot)
                roomHotStringValueOf = java.lang.String.valueOf(roomHot);
                // read room.isPk == 1
                boolean roomRoomIsPkInt1 = (roomIsPk) == (1);
                // The 0x40 and 0x20 bits record which isPk branch was taken; nothing later in this
                // method tests them.
                if((dirtyFlags & 0x14L) != 0) {
                    if(roomRoomIsPkInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read (room.isPk == 1) ? View.VISIBLE : View.GONE
                roomRoomIsPkInt1ViewVISIBLEViewGONE = ((roomRoomIsPkInt1) ? (0) : (8));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // For example, hot 1234 becomes the text "1234".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, roomHotStringValueOf);
            com.ixtevo.main.livelist.adapter.ThemeCoverBottomViewBindingAdapter.setThemeInfo(this.llRoomIntroduce, roomThemeInfo);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, roomRoomIsPkInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, roomRoomName);
        }
        // Runs only on a full refresh, because the shining flag and click listener depend on no
        // variable.
        if ((dirtyFlags & 0x10L) != 0) {
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mboundView1, true);
            this.rlRoot.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter Presenter = mPresenter;
        // Bitmap
        android.graphics.Bitmap Bitmap = mBitmap;
        // Position
        java.lang.Integer Position = mPosition;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // With no presenter the click is dropped; the position may be null and is passed on
        // unchanged.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onItemClick(callbackArg_0, Position, Bitmap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
