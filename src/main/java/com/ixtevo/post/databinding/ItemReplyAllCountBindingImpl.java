/*
 * Concrete binding for the reply-count row, where the root TextView shows the parent comment's
 * reply count through the reply_all_count string and forwards taps to the detail view. The click
 * listener is created once in the constructor and attached only on a full pass, while the text is
 * rewritten when the comment bit or the full-pass bit is dirty. A tap reads the current fields
 * rather than values captured at bind time. It calls showCommentDetailView only when both the view
 * and the comment are set.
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
 * Dirty bits: 0x1 momentDetailView, 0x2 parentComment, 0x4 full pass.
 */
public class ItemReplyAllCountBindingImpl extends ItemReplyAllCountBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemReplyAllCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view is collected; slot 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemReplyAllCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the pass it schedules attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-pass bit 0x4 is in both masks in executeBindings, so the first pass
            // attaches the listener and writes the text.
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
        // Unknown ids fall through to false so callers can tell this layout lacks the variable.
        if (BR.momentDetailView == variableId) {
            setMomentDetailView((com.ixtevo.post.contract.MomentDetailContract.View) variable);
        }
        else if (BR.parentComment == variableId) {
            setParentComment((com.ixtevo.entity.moments.Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View MomentDetailView) {
        this.mMomentDetailView = MomentDetailView;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, so a new view alone rewrites nothing;
            // it only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.momentDetailView);
        super.requestRebind();
    }

    @Override
    public void setParentComment(@Nullable com.ixtevo.entity.moments.Comment ParentComment) {
        this.mParentComment = ParentComment;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass reformats the count.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parentComment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here means a setter called mid-pass schedules its own pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        com.ixtevo.entity.moments.Comment parentComment = mParentComment;
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full pass; later setters never reattach it, because the listener
            // reads the fields live.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0x6 is parentComment (0x2) plus full pass (0x4); for example, a comment with replyCount
        // 12 formats reply_all_count with 12, while a null comment sets null text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, parentComment != null ? this.mboundView0.getResources().getString(R.string.reply_all_count, parentComment.getReplyCount()) : null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        com.ixtevo.entity.moments.Comment parentComment = mParentComment;
        // Both must be present; a tap before either is set is dropped without effect.
        if (momentDetailView != null && parentComment != null) {
            momentDetailView.showCommentDetailView(parentComment);
        }
    }
}
