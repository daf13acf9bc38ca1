/*
 * Binds one room to a list row. Each setter stores its value, sets a dirty bit and schedules a
 * rebind. executeBindings later takes and clears the bits under the instance lock, then writes
 * only the views whose inputs changed. Room data drives the avatar, nickname, sex/age badge, like
 * count, live-status text, last-live date and the visibility of a live animation view. The
 * included divider binding is invalidated, checked for pending work and executed together with the
 * row. A click on the row root goes through a numbered callback, which hands the current
 * presenter, position and bitmap to the presenter.
 */
package com.ixtevo.main.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.widget.WebpAnimationView2;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.generated.callback.OnClickListener;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.UiTool;

public class ItemCareLiveRecyclerviewBindingImpl extends ItemCareLiveRecyclerviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots. 0 is the row root, 1 avatar, 2 nickname, 3 sex/age badge, 4 live-status text,
        // 5 last-live date, 6 live animation, 7 like count, 8 the included divider and 9
        // live_layout, which is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The divider layout is included under the root, at index 0, and its binding is placed in
        // slot 8.
        sIncludes.setIncludes(0,
                new String[]{"view_care_live_item_divider"},
                new int[]{8},
                new int[]{R.layout.view_care_live_item_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_layout, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final WebpAnimationView2 mboundView6;
    /**
     * Bit layout: 0x1 divider changed, 0x2 position, 0x4 presenter, 0x8 room, 0x10 bitmap, 0x20
     * full invalidation. View writes test the mask 0x28 (room or full), and the click listener
     * tests 0x20 alone.
     */
    private long mDirtyFlags;
    private final View.OnClickListener mCallback2;

    public ItemCareLiveRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemCareLiveRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field, the divider binding, which onFieldChange sees as field 0.
        super(bindingComponent, root, 1
                // views
                , (ViewCareLiveItemDividerBinding) bindings[8], (SexAgeView) bindings[3], (YzTextView) bindings[4], (YzTextView) bindings[7], (YzTextView) bindings[5], (YzImageView) bindings[1], (YzTextView) bindings[2], (LinearLayout) bindings[9]
        );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.imgSex.setTag(null);
        this.lastTimeDesc.setTag(null);
        this.liveItemFensiTv.setTag(null);
        this.liveItemLastTime.setTag(null);
        this.liveItemUserHeader.setTag(null);
        this.liveItemUserName.setTag(null);
        // Starts with every bit set. The invalidateAll call below replaces this with 0x20 before
        // any pass runs.
        this.mDirtyFlags = -1;
        // lookup child views
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (WebpAnimationView2) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside the 0x28 mask, so a full invalidation rewrites every room-driven
            // view and also attaches the click listener.
            mDirtyFlags = 32;
        }
        headerDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included divider also counts as pending for the row.
        if (headerDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A known id with a value of the wrong type fails at the cast with ClassCastException. An
        // unknown id returns false.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((CommonPresenter) variable);
        } else if (BR.room == variableId) {
            setRoom((RoomEntity) variable);
        } else if (BR.bitmap == variableId) {
            setBitmap((Bitmap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Position, presenter and bitmap only set their bits. executeBindings updates no view
            // for them, because the click callback reads these fields at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setRoom(@Nullable RoomEntity Room) {
        this.mRoom = Room;
        synchronized (this) {
            // Bit 0x8 is in the 0x28 mask, so a new room rewrites all room-driven views on the
            // next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }

    @Override
    public void setBitmap(@Nullable Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the divider observes with the same lifecycle owner as the row.
        headerDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the divider passed to setContainedBinding.
                return onChangeHeaderDivider((ViewCareLiveItemDividerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderDivider(ViewCareLiveItemDividerBinding ViewCareLiveItemDivider, int fieldId) {
        // Only a whole-binding change in the divider sets 0x1 and returns true. Any specific
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen together under the lock. A setter that runs meanwhile sets
            // its bit for the next pass, and that bit is not wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        CommonPresenter presenter = mPresenter;
        String roomFace = null;
        String lastTimeDate = null;
        long lastTimeInMillis = 0L;
        RoomEntity room = mRoom;
        String roomNickName = null;
        String imgUrl = null;
        String roomLiked = null;
        Bitmap bitmap = mBitmap;
        int roomHaveMCInt = 0;
        int roomLikedInt = 0;
        boolean roomHaveMC = false;
        int liveItemLastTimeVisibility = 0;
        String liveTimeDesc = null;
        int livingAnimVisibility = 0;

        if ((dirtyFlags & 0x28L) != 0) {
            // With a null room every local keeps its default: no face, time 0, no nickname, haveMC
            // 0 and likes 0. The row then shows "0" likes and the not-live state.
            if (room != null) {
                roomFace = room.getFace();
                lastTimeInMillis = room.getLastLiveTime();
                roomNickName = room.getNickname();
                roomHaveMCInt = room.getHaveMC();
                roomLikedInt = room.getLike();
            }

            // Both helpers are called even when the face is null or the time is 0.
            imgUrl = UiTool.getSrcPic(roomFace);
            lastTimeDate = DateUtils.formatDateTime("yyyy.MM.dd", lastTimeInMillis);
            // haveMC == 1 means the room is live right now
            roomHaveMC = roomHaveMCInt == 1;
            roomLiked = String.valueOf(roomLikedInt);

            if ((dirtyFlags & 0x28L) != 0) {
                if (roomHaveMC) { dirtyFlags |= 0x80L; dirtyFlags |= 0x200L; } else { dirtyFlags |= 0x40L; dirtyFlags |= 0x100L; }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (roomHaveMC) { dirtyFlags |= 0x800L; } else { dirtyFlags |= 0x400L; }
            }

            // Example: with haveMC 1 the row shows the living text, makes the animation visible
            // and hides the date. With haveMC 0, or any value other than 1, it shows
            // last_live_time, hides the animation and shows the date.
            liveTimeDesc = lastTimeDesc.getResources().getString(roomHaveMC ? R.string.living : R.string.last_live_time);
            livingAnimVisibility = roomHaveMC ? View.VISIBLE : View.GONE;
            liveItemLastTimeVisibility = roomHaveMC ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The badge adapter receives the whole room, which may be null.
            SexAgeViewBindingAdapter.setSexAge(this.imgSex, room);
            TextViewBindingAdapter.setText(this.lastTimeDesc, liveTimeDesc);
            // The like count is shown as plain digits; for example, a like value of 12 displays
            // "12".
            TextViewBindingAdapter.setText(this.liveItemFensiTv, roomLiked);
            TextViewBindingAdapter.setText(this.liveItemLastTime, lastTimeDate);
            ViewBindingAdapter.setVisibility(this.liveItemLastTime, liveItemLastTimeVisibility);
            YzImageViewBindingAdapter.loadImage(this.liveItemUserHeader, imgUrl);
            TextViewBindingAdapter.setText(this.liveItemUserName, roomNickName);
            ViewBindingAdapter.setVisibility(this.mboundView6, livingAnimVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidation. The listener object never changes and reads
            // the current fields when the row is clicked.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Runs the divider's pending bindings after the row's own views are written.
        executeBindingsOn(headerDivider);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // presenter
        CommonPresenter presenter = mPresenter;
        // bitmap
        Bitmap bitmap = mBitmap;
        // position
        Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // A null presenter makes the click do nothing. A null position or bitmap is passed on as
        // is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
}
