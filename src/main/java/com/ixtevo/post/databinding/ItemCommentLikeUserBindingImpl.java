/*
 * Binds one cell of the liker row. Each dirty pass loads the user's face into the avatar, and sets
 * the cell's TextView to the like count when the user is flagged as the count cell, or to null
 * otherwise. setLikeUser and setView set bits 0x1 and 0x2 in mDirtyFlags and request a rebind;
 * executeBindings copies and clears the bits under the lock. The click listener goes on the root
 * FrameLayout once, on the full pass, and forwards each tap to whichever row view is stored at
 * that moment.
 */
package com.ixtevo.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.BR;

/**
 * Binds a liker's face into the cell, or the total count (isALikeCountsUi) into its text;
 * a tap on the cell calls showAllLikeUsers on the row.
 */
public class ItemCommentLikeUserBindingImpl extends ItemCommentLikeUserBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCommentLikeUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root FrameLayout, 1 ivAvatar, 2 the count TextView; no ids or
        // includes are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommentLikeUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so only the setters and invalidateAll
        // mark the binding dirty.
        super(bindingComponent, root, 0
            , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x4, which runs every branch of executeBindings and replaces the
                // all-ones start value.
                mDirtyFlags = 0x4L;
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
        // Recognises likeUser and view; any other id returns false and changes nothing.
        if (BR.likeUser == variableId) {
            setLikeUser((com.ixtevo.entity.moments.LikeUser) variable);
        }
        else if (BR.view == variableId) {
            setView((com.ixtevo.post.widget.LikeUserRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLikeUser(@Nullable com.ixtevo.entity.moments.LikeUser LikeUser) {
        this.mLikeUser = LikeUser;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the face and the count text are bound again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.likeUser);
        super.requestRebind();
    }
    public void setView(@Nullable com.ixtevo.post.widget.LikeUserRecyclerView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 lies outside both masks: a new row view only changes where later taps go, so
            // the pass updates no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixtevo.entity.moments.LikeUser likeUser = mLikeUser;
        java.lang.String likeUserFace = null;
        long likeUserLikeUserCount = 0;
        boolean likeUserIsALikeCountsUi = false;
        java.lang.String likeUserCountText = null;

        // Runs on bit 0x1 or on the full pass 0x4; with a null user the face and the count text
        // both stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            // The face, the count and the flag all come from the same LikeUser, so one null check
            // covers all three reads.
            if (likeUser != null) {
                // read likeUser.face
                likeUserFace = likeUser.getFace();
                // read likeUser.likeUserCount
                likeUserLikeUserCount = likeUser.getLikeUserCount();
                // read likeUser.isALikeCountsUi()
                likeUserIsALikeCountsUi = likeUser.isALikeCountsUi();
            }
                // read likeUser.isALikeCountsUi() ? String.valueOf(likeUser.likeUserCount) : null
                likeUserCountText = ((likeUserIsALikeCountsUi) ? (java.lang.String.valueOf(likeUserLikeUserCount)) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback1 never changes, so the listener is installed only on the full pass.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: a count cell with likeUserCount 12 gets the text "12", while any other cell
        // gets null text, so a cell rebound to an ordinary user drops the number it showed before.
        // The face is loaded in both cases.
        if ((dirtyFlags & 0x5L) != 0) {
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.ivAvatar, likeUserFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, likeUserCountText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtevo.post.widget.LikeUserRecyclerView view = mView;
        // view != null
        if ((view) != (null)) {
            // The row is read at tap time, so a null row makes the tap do nothing; sourceId and
            // the tapped view are not used.
            view.showAllLikeUsers();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeUser
        flag 1 (0x2L): view
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
