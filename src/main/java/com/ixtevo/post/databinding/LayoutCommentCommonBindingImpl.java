/*
 * Concrete binding for the shared comment layout, where four child views show the comment's
 * nickname, formatted time, text and like state, and two click listeners route taps to the detail
 * view. The listeners are built once and attached only on full passes. Comment fields are written
 * when the comment or a full pass is dirty, and max lines when contentMaxLine or a full pass is
 * dirty. Taps read the current fields at click time, so a new comment or detail view takes effect
 * for clicks before the next pass runs.
 */
package com.ixtevo.post.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.BR;
import com.ixtevo.post.R;

/**
 * Shows the comment; the nickname opens the author's zone, the dew likes the comment. Dirty
 * bits: 0x1 comment, 0x2 contentMaxLine, 0x4 momentDetailView, 0x8 full pass.
 */
public class LayoutCommentCommonBindingImpl extends LayoutCommentCommonBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.ixtevo.post.widget.LikeDewView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public LayoutCommentCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots found by their marker tags: 0 is the root, 1 to 3 are the nickname, time and
        // text views, and 4 is the LikeDewView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCommentCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtevo.post.widget.LikeDewView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtevo.post.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the pass it schedules attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-pass bit 0x8 is in all three masks in executeBindings (0x8, 0x9, 0xa), so
            // every step runs.
            mDirtyFlags = 0x8L;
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
        // Unknown ids fall through to false so callers can tell this layout lacks the variable.
        if (BR.comment == variableId) {
            setComment((com.ixtevo.entity.moments.Comment) variable);
        }
        else if (BR.contentMaxLine == variableId) {
            setContentMaxLine((java.lang.Integer) variable);
        }
        else if (BR.momentDetailView == variableId) {
            setMomentDetailView((com.ixtevo.post.contract.MomentDetailContract.View) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable com.ixtevo.entity.moments.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x1 falls in the 0x9 mask, so the next pass rewrites the four comment views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public void setContentMaxLine(@Nullable java.lang.Integer ContentMaxLine) {
        this.mContentMaxLine = ContentMaxLine;
        synchronized(this) {
            // Bit 0x2 falls in the 0xa mask, so the next pass reapplies max lines.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentMaxLine);
        super.requestRebind();
    }

    @Override
    public void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View MomentDetailView) {
        this.mMomentDetailView = MomentDetailView;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so no view is rewritten; the click callback
            // reads the field when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.momentDetailView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear together, so a setter called mid-pass schedules its own pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixtevo.entity.moments.Comment comment = mComment;
        java.lang.Integer contentMaxLine = mContentMaxLine;
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        // Listeners are attached only on a full pass, because they read the fields live and need
        // no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        // 0x9 is comment (0x1) plus full pass (0x8); a null comment skips the block, so the views
        // keep whatever they last showed.
        if ((dirtyFlags & 0x9L) != 0 && comment != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, comment.getNickname());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.ixnetor.common.util.DateUtils.formatDateTime1(comment.getTime()));
            // A comment with no text content yields null text instead of a call on null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, comment.getTextContent() != null ? comment.getTextContent().getText() : null);
            this.mboundView4.setLikeDewBean(comment);
        }
        // 0xa is contentMaxLine (0x2) plus full pass (0x8); for example, contentMaxLine 3 caps the
        // text at three lines, while null leaves the current cap.
        if ((dirtyFlags & 0xaL) != 0 && contentMaxLine != null) {
            // Unboxing here is safe from null only because of the check just above.
            this.mboundView3.setMaxLines(contentMaxLine);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixtevo.entity.moments.Comment comment = mComment;
        java.lang.Integer contentMaxLine = mContentMaxLine;
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        // Both values are required for either tap; otherwise the click is dropped.
        if (momentDetailView != null && comment != null) {
            switch(sourceId) {
                case 1: {
                    // Nickname tap: navigates using the comment author's uid.
                    momentDetailView.goZone(comment.getUid());
                    break;
                }
                case 2: {
                    // Like tap: passes the clicked view along with the comment.
                    momentDetailView.likeComment(callbackArg_0, comment);
                    break;
                }
            }
        }
    }
}
