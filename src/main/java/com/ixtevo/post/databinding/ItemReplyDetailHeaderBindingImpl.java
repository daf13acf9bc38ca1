/*
 * Concrete binding for the reply-detail header. It fans the three variables out to the nested
 * comment binding and the like-user list, then runs the nested binding's own pass at the end of
 * each pass. mapBindings fills a five-slot array, using sIncludes for the included layout and
 * sViewsWithIds for the two id-only views. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also reach the nested binding, so callers can treat the pair as one unit.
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
 * Hands the comment to the included comment and, with the moment and the detail view, to the
 * like-user row. Dirty bits: 0x1 the included comment, 0x2 comment, 0x4 moment, 0x8
 * momentDetailView, 0x10 full pass.
 */
public class ItemReplyDetailHeaderBindingImpl extends ItemReplyDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 the like-user list, 2 text_all_reply, 3
        // header_line and 4 the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Under root slot 0, the include tagged layout_comment_common lands in slot 4 and is built
        // from R.layout.layout_comment_common.
        sIncludes.setIncludes(0,
            new String[] {"layout_comment_common"},
            new int[] {4},
            new int[] {R.layout.layout_comment_common});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no bound expressions, so mapBindings finds them by id and
        // places them in slots 2 and 3.
        sViewsWithIds.put(R.id.text_all_reply, 2);
        sViewsWithIds.put(R.id.header_line, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemReplyDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemReplyDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case, slot 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixtevo.post.widget.LikeUserRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.ixtevo.post.databinding.LayoutCommentCommonBinding) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the like-user list are cleared, since slots 2 and 3 were found by id
        // rather than by tag.
        this.recyclerViewLikeUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // Also resets the nested binding, so the pass that runs at the end of executeBindings
        // rewrites all of its views too.
        commentCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because it only runs during
        // this binding's pass.
        if (commentCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same lifecycle owner.
        commentCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false so callers can tell this layout lacks the variable.
        if (BR.comment == variableId) {
            setComment((com.ixtevo.entity.moments.Comment) variable);
        }
        else if (BR.moment == variableId) {
            setMoment((com.ixtevo.entity.moments.RespMomentDetail) variable);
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
            // Bit 0x2 falls in the 0x12 mask, so both the nested binding and the list receive the
            // new comment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public void setMoment(@Nullable com.ixtevo.entity.moments.RespMomentDetail Moment) {
        this.mMoment = Moment;
        synchronized(this) {
            // Bit 0x4 falls in the 0x14 mask; the new moment reaches the list only if non-null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.moment);
        super.requestRebind();
    }

    @Override
    public void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View MomentDetailView) {
        this.mMomentDetailView = MomentDetailView;
        synchronized(this) {
            // Bit 0x8 falls in the 0x18 mask, reaching both the nested binding and the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.momentDetailView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        // Returning true requests a rebind; the 0x1 bit selects no step on its
                        // own, but the nested pass at the end of executeBindings runs either way.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Other property changes on slot 0 are ignored.
                return false;
        }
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
        com.ixtevo.entity.moments.RespMomentDetail moment = mMoment;
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        // 0x12 is comment (0x2) plus full pass (0x10); the comment goes to both the nested binding
        // and the list.
        if ((dirtyFlags & 0x12L) != 0) {
            this.commentCommon.setComment(comment);
            this.recyclerViewLikeUser.setComment(comment);
        }
        // 0x14 is moment (0x4) plus full pass (0x10); a null moment is skipped, so the list keeps
        // whichever moment it last received.
        if ((dirtyFlags & 0x14L) != 0 && moment != null) {
            this.recyclerViewLikeUser.setMoment(moment);
        }
        // 0x18 is momentDetailView (0x8) plus full pass (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.commentCommon.setMomentDetailView(momentDetailView);
            this.recyclerViewLikeUser.setMomentDetailView(momentDetailView);
        }
        // Runs the nested binding's pending pass now, after it has received this pass's values, so
        // its views update within the same pass.
        executeBindingsOn(commentCommon);
    }
}
