/*
 * Feeds the moment, comment, comment detail view and reply id into the included reply editor, and
 * wires two callbacks into the refresh layout. Setters store a value, OR a dirty bit under the
 * instance lock and request a rebind. executeBindings takes and clears the bits, forwards each
 * changed value to the editor, then runs the editor's own pending pass. The callbacks carry source
 * ids 1 and 2, which _internalCallbackOnClick turns into loadMore and refresh on the current
 * detail view.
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
 * Pulling refreshes and loads more replies through the comment detail view, which also drives
 * the included editor. Dirty bits: 0x1 the included editor, 0x2 moment, 0x4 comment, 0x8
 * commentDetailView, 0x10 replyId, 0x20 full pass.
 */
public class ViewCommentDetailBindingImpl extends ViewCommentDetailBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the root at slot 0 includes layout_reply_comment_edit_function,
        // whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_reply_comment_edit_function"},
            new int[] {3},
            new int[] {R.layout.layout_reply_comment_edit_function});
        sViewsWithIds = new SparseIntArray();
        // The reply list is found by its id and placed in slot 2.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ViewCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 the slide-down root, 1 the refresh layout, 2 the list, 3
        // the editor binding, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, whose changes onFieldChange maps to dirty bit 0x1.
        super(bindingComponent, root, 1
            , (com.ixtevo.test.testdatabinding.SlideDownExitConstraintLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ixtevo.post.databinding.LayoutReplyCommentEditFunctionBinding) bindings[3]);
        this.smartRefreshLayout.setTag(null);
        this.crCommentDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick, where 1 calls loadMore
        // and 2 calls refresh.
        mCallback2 = new com.ixtevo.post.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the pass it schedules hands real listeners to the
        // refresh adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        // The editor is invalidated as well, so its views are rebound when executeBindingsOn runs
        // for it.
        bottomCommentEditFuntion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the editor counts too, so this returns true until both bindings are
        // bound.
        if (bottomCommentEditFuntion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The editor gets the same lifecycle owner, so its LiveData observers follow this
        // binding's lifecycle.
        bottomCommentEditFuntion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.moment == variableId) {
            setMoment((com.ixtevo.entity.moments.RespMomentDetail) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.ixtevo.entity.moments.Comment) variable);
        }
        else if (BR.commentDetailView == variableId) {
            setCommentDetailView((com.ixtevo.post.widget.CommentDetailView) variable);
        }
        else if (BR.replyId == variableId) {
            setReplyId((java.lang.String) variable);
        }
        else {
            // Unknown ids return false without changing state.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoment(@Nullable com.ixtevo.entity.moments.RespMomentDetail Moment) {
        this.mMoment = Moment;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it; the other three
            // setters follow the same order.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.moment);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable com.ixtevo.entity.moments.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public void setCommentDetailView(@Nullable com.ixtevo.post.widget.CommentDetailView CommentDetailView) {
        this.mCommentDetailView = CommentDetailView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commentDetailView);
        super.requestRebind();
    }

    @Override
    public void setReplyId(@Nullable java.lang.String ReplyId) {
        this.mReplyId = ReplyId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.replyId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a change to all of the editor's properties (BR._all) marks bit 0x1 and
                // returns true; any other field id is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setter running mid-pass sets a new bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.entity.moments.RespMomentDetail moment = mMoment;
        com.ixtevo.entity.moments.Comment comment = mComment;
        com.ixtevo.post.widget.CommentDetailView commentDetailView = mCommentDetailView;
        java.lang.String replyId = mReplyId;
        // Only on the full pass: the refresh layout receives its callbacks once, not after each
        // variable change.
        if ((dirtyFlags & 0x20L) != 0) {
            com.ixnetor.common.ui.bindingadapter.PullToRefreshBindingAdapter.pullToRefresh(this.smartRefreshLayout, mCallback1, mCallback2);
        }
        // 0x22 is moment 0x2 or full pass 0x20; flags of 0x4, after only setComment, skip this
        // step and reach just the next one.
        if ((dirtyFlags & 0x22L) != 0) {
            this.bottomCommentEditFuntion.setMoment(moment);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.bottomCommentEditFuntion.setComment(comment);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The detail view is handed to the editor as its editor controller.
            this.bottomCommentEditFuntion.setCommentEditorController(commentDetailView);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.bottomCommentEditFuntion.setReplyId(replyId);
        }
        // Runs the editor's pending pass last, after its variables are set above, so it binds the
        // new values in this same pass.
        executeBindingsOn(bottomCommentEditFuntion);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read when the click arrives, not at bind time, so the most recently set
        // detail view is the one called.
        com.ixtevo.entity.moments.RespMomentDetail moment = mMoment;
        com.ixtevo.entity.moments.Comment comment = mComment;
        com.ixtevo.post.widget.CommentDetailView commentDetailView = mCommentDetailView;
        java.lang.String replyId = mReplyId;
        // With no detail view set, both callbacks do nothing; any other source id falls through
        // the switch.
        if (commentDetailView != null) {
            switch(sourceId) {
                case 1: {
                    commentDetailView.loadMore();
                    break;
                }
                case 2: {
                    commentDetailView.refresh();
                    break;
                }
            }
        }
    }
}
