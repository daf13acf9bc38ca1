/*
 * Binds one room entry of a list row to its views from six variables: position, tag1, tag2,
 * presenter, room and bitmap. Each setter records its value and sets its own bit in mDirtyFlags
 * under the object's lock. executeBindings later takes and clears that mask and, for each group of
 * views, works out new values and applies them only when a bit in that group's mask is set. Room
 * drives the text, PK, city and sex-age views. Each tag controls the visibility and image of one
 * icon. A click on the root layout reaches _internalCallbackOnClick, which hands the view,
 * position and bitmap to the presenter.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

@SuppressWarnings("unchecked")
public class ItemRecyclerCountryAnchorNomalBindingImpl extends com.ixtevo.main.databinding.ItemRecyclerCountryAnchorNomalBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps cover_face to slot 11 of the 12-slot bindings array.
        sViewsWithIds.put(R.id.cover_face, 11);
    }
    // views
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView1;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView4;
    @NonNull
    private final com.ixtevo.image.widget.WebpAnimationView2 mboundView6;
    @NonNull
    private final com.ixnetor.common.ui.widget.CityView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemRecyclerCountryAnchorNomalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerCountryAnchorNomalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices passed here must match the layout's view tagging; slot 0 is the root
        // RelativeLayout.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.common.ui.widget.SexAgeView) bindings[7]
            );
        this.careCountTv.setTag(null);
        this.mboundView1 = (com.ixtevo.image.YzImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixtevo.image.YzImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtevo.image.YzImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.ixtevo.image.widget.WebpAnimationView2) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.ixnetor.common.ui.widget.CityView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlRoot.setTag(null);
        this.roomIntroduce.setTag(null);
        this.roomName.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit that no setter uses (setters use 0x1 to 0x20); it
                // matches every mask tested in executeBindings.
                mDirtyFlags = 0x40L;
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
            setPosition((Integer) variable);
        }
        else if (BR.tag2 == variableId) {
            setTag2((String) variable);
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
        else if (BR.tag1 == variableId) {
            setTag1((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setTag2(@Nullable String Tag2) {
        this.mTag2 = Tag2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tag2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter Presenter) {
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    @Override
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }
    @Override
    public void setTag1(@Nullable String Tag1) {
        this.mTag1 = Tag1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tag1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask in one locked step, so changes made during this pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give the whole pass one fixed set of values, even if a setter runs while it
        // is in progress.
        java.lang.Integer Position = mPosition;
        java.lang.String Tag2 = mTag2;
        com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter Presenter = mPresenter;
        com.ixtevo.entity.main.RoomEntity Room = mRoom;
        android.graphics.Bitmap Bitmap = mBitmap;
        java.lang.String Tag1 = mTag1;
        java.lang.String resourceUrlGetterGetSrcPicTag2 = null;
        int StringUtilsIsEmptyTag2ViewGONEViewVISIBLE = 0;
        java.lang.String roomHotStringValueOf = null;
        java.lang.String roomRoomIntroduce = null;
        java.lang.String roomRoomName = null;
        int roomIsPkInt1ViewGONEViewVISIBLE = 0;
        int roomIsPkInt1ViewVISIBLEViewGONE = 0;
        java.lang.String resourceUrlGetterGetSrcPicTag1 = null;
        int StringUtilsIsEmptyTag1ViewGONEViewVISIBLE = 0;

        // 0x42 is tag2 or'd with full refresh; the visibility and the image URL are both worked
        // out from the same tag.
        if ((dirtyFlags & 0x42L) != 0) {
            // read StringUtils.isEmpty(Tag2)
            boolean StringUtilsIsEmptyTag2 = com.ixtevo.utils.StringUtils.isEmpty(Tag2);
            // read ResourceUrlGetter.getSrcPic(Tag2)
            resourceUrlGetterGetSrcPicTag2 = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(Tag2);
            // The 0x4000 and 0x2000 bits only record which branch was taken; nothing later in this
            // method tests them.
            if((dirtyFlags & 0x42L) != 0) {
                if(StringUtilsIsEmptyTag2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read StringUtils.isEmpty(Tag2) ? View.GONE : View.VISIBLE
            StringUtilsIsEmptyTag2ViewGONEViewVISIBLE = ((StringUtilsIsEmptyTag2) ? (8) : (0));
        }

        // 0x48 is the room bit or'd with full refresh; with a null room, hot and isPk stay 0 and
        // the strings stay null.
        if ((dirtyFlags & 0x48L) != 0) {
                int roomHot = 0;
                int roomIsPk = 0;

                if (Room != null) {
                    // read room.hot
                    roomHot = Room.getHot();
                    // read room.isPk
                    roomIsPk = Room.getIsPk();
                    // read room.introduce
                    roomRoomIntroduce = Room.getIntroduce();
                    // read room.roomName
                    roomRoomName = Room.getRoomName();
                }

                // read String.valueOf(room.hot)
                roomHotStringValueOf = java.lang.String.valueOf(roomHot);
                // read room.isPk == 1
                boolean roomIsPkInt1 = (roomIsPk) == (1);
                // The 0x80 to 0x400 bits only record which branch was taken and are not tested
                // later.
                if((dirtyFlags & 0x48L) != 0) {
                    if(roomIsPkInt1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read (room.isPk == 1) ? View.VISIBLE : View.GONE
                roomIsPkInt1ViewVISIBLEViewGONE = ((roomIsPkInt1) ? (0) : (8));
                // read (room.isPk == 1) ? View.GONE : View.VISIBLE
                roomIsPkInt1ViewGONEViewVISIBLE = ((roomIsPkInt1) ? (8) : (0));
        }

        // 0x60 is tag1 or'd with full refresh, and is handled the same way as tag2.
        if ((dirtyFlags & 0x60L) != 0) {
                // read StringUtils.isEmpty(Tag1)
                boolean StringUtilsIsEmptyTag1 = com.ixtevo.utils.StringUtils.isEmpty(Tag1);
                // read ResourceUrlGetter.getSrcPic(Tag1)
                resourceUrlGetterGetSrcPicTag1 = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(Tag1);
                if((dirtyFlags & 0x60L) != 0) {
                    if(StringUtilsIsEmptyTag1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read StringUtils.isEmpty(Tag1) ? View.GONE : View.VISIBLE
                StringUtilsIsEmptyTag1ViewGONEViewVISIBLE = ((StringUtilsIsEmptyTag1) ? (8) : (0));
        }

        // The city and sex-age adapters receive the whole Room object, including null when no room
        // is set.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, roomHotStringValueOf);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, roomIsPkInt1ViewGONEViewVISIBLE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView6, roomIsPkInt1ViewVISIBLEViewGONE);
            com.ixtevo.main.livelist.adapter.CityViewBindingAdapter.setCityAddress(this.mboundView8, Room);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomIntroduce, roomRoomIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, roomRoomName);
            com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, Room);
        }
        // Visibility and image load are applied together so the icon always matches its tag.
        if ((dirtyFlags & 0x60L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView1, StringUtilsIsEmptyTag1ViewGONEViewVISIBLE);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.mboundView1, resourceUrlGetterGetSrcPicTag1);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView2, StringUtilsIsEmptyTag2ViewGONEViewVISIBLE);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.mboundView2, resourceUrlGetterGetSrcPicTag2);
        }
        // Runs only on a full refresh: the shining flag and click listener depend on no variable.
        if ((dirtyFlags & 0x40L) != 0) {
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mboundView4, true);
            this.rlRoot.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.ixtevo.main.homepage.presenter.CountryAnchorListPresenter Presenter = mPresenter;
        // Bitmap
        android.graphics.Bitmap Bitmap = mBitmap;
        // Position
        java.lang.Integer Position = mPosition;



        // With no presenter the click is ignored; the values read are the latest ones set, even if
        // no binding pass has run since.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onItemClick(callbackArg_0, Position, Bitmap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
