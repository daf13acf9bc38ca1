/*
 * Binds one comment row by keeping a bit set of dirty inputs, where each setter sets its bit and
 * asks for a rebind. executeBindings takes and clears those bits under the lock, derives the
 * avatar URL, the first two replies and three visibilities from the comment, and pushes them into
 * the avatar, a plain view and four included bindings, then flushes those children. Click and
 * long-click listeners are created once in the constructor and read the current view and comment
 * when fired, so later setter calls need no reattaching. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all fan out to the four included bindings.
 */
package com.ixtevo.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.BR;

public class ItemCommentsBindingImpl extends ItemCommentsBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven bound slots: 0 is the root, 1 the avatar, 2 a plain view, and 3 to 6 the
        // included layouts listed here. Slot 3 is layout_comment_common, 4 and 5 are both
        // item_moment_detail_sub_comments, and 6 is item_reply_all_count.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_comment_common", "item_moment_detail_sub_comments", "item_moment_detail_sub_comments", "item_reply_all_count"},
            new int[] {3, 4, 5, 6},
            new int[] {com.ixtevo.post.R.layout.layout_comment_common, com.ixtevo.post.R.layout.item_moment_detail_sub_comments,
                com.ixtevo.post.R.layout.item_moment_detail_sub_comments, com.ixtevo.post.R.layout.item_reply_all_count});
        // No extra views are looked up by id; every view this class uses sits in a tagged slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixnetor.common.helper.scroll.FocusConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the seven-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four included bindings that onFieldChange handles
        // as ids 0 to 3, and the casts rely on the slot order set up in sIncludes.
        super(bindingComponent, root, 4
            , (com.ixtevo.post.databinding.ItemMomentDetailSubCommentsBinding) bindings[4]
            , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
            , (com.ixtevo.post.databinding.ItemReplyAllCountBinding) bindings[6]
            , (com.ixtevo.post.databinding.ItemMomentDetailSubCommentsBinding) bindings[5]
            , (com.ixtevo.post.databinding.LayoutCommentCommonBinding) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views.
        this.fivAvatar.setTag(null);
        this.mboundView0 = (com.ixnetor.common.helper.scroll.FocusConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixtevo.post.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.ixtevo.post.generated.callback.OnClickListener(this, 2);
        // This runs after the field initializers, so it replaces the all-ones starting value with
        // just the invalidate-all bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is inside every mask executeBindings
                // tests (0x120, 0x140, 0x110, 0x180). That one bit therefore makes the next pass
                // rebuild every expression and reattach the listeners.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, since their own flags decide what they redraw when
        // executeBindingsOn runs them.
        viewCommentCommon.invalidateAll();
        firstSubComments.invalidateAll();
        secondSubComments.invalidateAll();
        replyCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then each included binding; any child
            // with pending work makes this binding report pending as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewCommentCommon.hasPendingBindings()) {
            return true;
        }
        if (firstSubComments.hasPendingBindings()) {
            return true;
        }
        if (secondSubComments.hasPendingBindings()) {
            return true;
        }
        if (replyCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a generic caller can tell that
        // the variable was ignored.
        boolean variableSet = true;
        if (BR.momentDetailView == variableId) {
            setMomentDetailView((com.ixtevo.post.contract.MomentDetailContract.View) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.ixtevo.entity.moments.Comment) variable);
        }
        else if (BR.isLastComment == variableId) {
            setIsLastComment((java.lang.Boolean) variable);
        }
        else if (BR.contentMaxLine == variableId) {
            setContentMaxLine((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value and ORs its own bit (0x10, 0x20, 0x40 or 0x80) under the lock
     * executeBindings uses to take the flags. It then notifies observers and requests a rebind.
     * Repeated calls before the pass only set the same bit again.
     */
    public void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View MomentDetailView) {
        this.mMomentDetailView = MomentDetailView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.momentDetailView);
        super.requestRebind();
    }
    public void setComment(@Nullable com.ixtevo.entity.moments.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    public void setIsLastComment(@Nullable java.lang.Boolean IsLastComment) {
        this.mIsLastComment = IsLastComment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLastComment);
        super.requestRebind();
    }
    public void setContentMaxLine(@Nullable java.lang.Integer ContentMaxLine) {
        this.mContentMaxLine = ContentMaxLine;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.contentMaxLine);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every included binding so the whole row shares one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewCommentCommon.setLifecycleOwner(lifecycleOwner);
        firstSubComments.setLifecycleOwner(lifecycleOwner);
        secondSubComments.setLifecycleOwner(lifecycleOwner);
        replyCount.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 3 are the included bindings, in the order viewCommentCommon,
     * firstSubComments, secondSubComments, replyCount. Only a BR._all change sets that child's bit
     * (0x1 to 0x8) and returns true; any other field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCommentCommon((com.ixtevo.post.databinding.LayoutCommentCommonBinding) object, fieldId);
            case 1 :
                return onChangeFirstSubComments((com.ixtevo.post.databinding.ItemMomentDetailSubCommentsBinding) object, fieldId);
            case 2 :
                return onChangeSecondSubComments((com.ixtevo.post.databinding.ItemMomentDetailSubCommentsBinding) object, fieldId);
            case 3 :
                return onChangeReplyCount((com.ixtevo.post.databinding.ItemReplyAllCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCommentCommon(com.ixtevo.post.databinding.LayoutCommentCommonBinding ViewCommentCommon, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstSubComments(com.ixtevo.post.databinding.ItemMomentDetailSubCommentsBinding FirstSubComments, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondSubComments(com.ixtevo.post.databinding.ItemMomentDetailSubCommentsBinding SecondSubComments, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReplyCount(com.ixtevo.post.databinding.ItemReplyAllCountBinding ReplyCount, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so setter calls made during the pass land
        // in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        com.ixtevo.entity.moments.Comment comment = mComment;
        java.lang.String commentAvatar = null;
        boolean isLastComment = false;
        int commentRepliesSize = 0;
        java.lang.Integer contentMaxLine = mContentMaxLine;
        boolean commentRepliesSizeOne = false;
        int isLastCommentViewVISIBLEViewGONE = 0;
        java.util.ArrayList<com.ixtevo.entity.moments.Comment> commentReplies = null;
        int commentRepliesSizeOneViewVISIBLEViewGONE = 0;
        boolean commentRepliesSizeZero = false;
        com.ixtevo.entity.moments.Comment commentRepliesGet0 = null;
        com.ixtevo.entity.moments.Comment commentRepliesGet1 = null;
        com.ixtevo.entity.moments.Comment firstReply = null;
        com.ixtevo.entity.moments.Comment secondReply = null;
        int commentRepliesSizeZeroViewVISIBLEViewGONE = 0;

        // Mask 0x120 means the comment changed or everything was invalidated. A null comment or a
        // null replies list gives size 0, which hides both reply rows and the reply count and
        // leaves the avatar URL null.
        if ((dirtyFlags & 0x120L) != 0) {
            if (comment != null) {
                // read comment.avatar
                commentAvatar = comment.getAvatar();
                // read comment.replies
                commentReplies = comment.getReplies();
            }


            // read comment.replies != null ? comment.replies.size() : 0
            commentRepliesSize = (commentReplies != null) ? commentReplies.size() : 0;
            // read comment.replies != null ? comment.replies.size() : 0 > 1
            commentRepliesSizeOne = (commentRepliesSize) > (1);
            // read comment.replies != null ? comment.replies.size() : 0 > 0
            commentRepliesSizeZero = (commentRepliesSize) > (0);
        // Bits 0x200 to 0x40000 are set only on this local copy and never on mDirtyFlags. They
        // record which branch each size test took, so the reads of replies[0] and replies[1] below
        // happen only when the list is long enough.
        if((dirtyFlags & 0x120L) != 0) {
            if(commentRepliesSizeOne) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x120L) != 0) {
            if(commentRepliesSizeZero) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
            }
        }

            // read comment.replies != null ? comment.replies.size() : 0 > 1 ? View.VISIBLE : View.GONE
            commentRepliesSizeOneViewVISIBLEViewGONE = ((commentRepliesSizeOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read comment.replies != null ? comment.replies.size() : 0 > 0 ? View.VISIBLE : View.GONE
            commentRepliesSizeZeroViewVISIBLEViewGONE = ((commentRepliesSizeZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x140 means isLastComment changed or everything was invalidated; safeUnbox turns a
        // null flag into false, so the plain view is hidden by default.
        if ((dirtyFlags & 0x140L) != 0) {

            // read isLastComment
            isLastComment = androidx.databinding.ViewDataBinding.safeUnbox(mIsLastComment);
        if((dirtyFlags & 0x140L) != 0) {
            if(isLastComment) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }

            // read isLastComment ? View.VISIBLE : View.GONE
            isLastCommentViewVISIBLEViewGONE = ((isLastComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With two replies the size is 2, so 0x1000 and 0x40000 are both set and both entries are
        // read; with one reply only 0x1000 is set and replies[1] is never requested.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (commentReplies != null) {
                    // read comment.replies[0]
                    commentRepliesGet0 = getFromList(commentReplies, 0);
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if (commentReplies != null) {
                    // read comment.replies[1]
                    commentRepliesGet1 = getFromList(commentReplies, 1);
                }
        }
        // Gives each reply row its entry or null: one reply yields firstReply = replies[0] and
        // secondReply = null.
        if ((dirtyFlags & 0x120L) != 0) {
                // read comment.replies size > 0 ? comment.replies[0] : null
                firstReply = ((commentRepliesSizeZero) ? (commentRepliesGet0) : (null));
                // read comment.replies size > 1 ? comment.replies[1] : null
                secondReply = ((commentRepliesSizeOne) ? (commentRepliesGet1) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs on full invalidation only, which the constructor triggers, so the listeners and
            // the fixed six-line limit for both reply rows are set once and stay in place.
            this.firstSubComments.setContentMaxLine(6);
            this.fivAvatar.setOnClickListener(mCallback6);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewLongClick(this.mboundView0, mCallback4);
            this.mboundView0.setOnClickListener(mCallback5);
            this.secondSubComments.setContentMaxLine(6);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // All included bindings get the same detail-screen view, so their own actions reach
            // one handler.
            this.firstSubComments.setMomentDetailView(momentDetailView);
            this.replyCount.setMomentDetailView(momentDetailView);
            this.secondSubComments.setMomentDetailView(momentDetailView);
            this.viewCommentCommon.setMomentDetailView(momentDetailView);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // replyCount and secondSubComments share one visibility and appear only with more than
            // one reply. For example, 3 replies show both rows and the count, while 1 reply shows
            // only the first row. The parent comment is passed to each child even when it is
            // hidden.
            this.firstSubComments.getRoot().setVisibility(commentRepliesSizeZeroViewVISIBLEViewGONE);
            this.firstSubComments.setComment(firstReply);
            this.firstSubComments.setParentComment(comment);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.fivAvatar, commentAvatar);
            this.replyCount.getRoot().setVisibility(commentRepliesSizeOneViewVISIBLEViewGONE);
            this.replyCount.setParentComment(comment);
            this.secondSubComments.getRoot().setVisibility(commentRepliesSizeOneViewVISIBLEViewGONE);
            this.secondSubComments.setComment(secondReply);
            this.secondSubComments.setParentComment(comment);
            this.viewCommentCommon.setComment(comment);
        }
        // The plain view in slot 2 is visible only for the last comment.
        if ((dirtyFlags & 0x140L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView2, isLastCommentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Only the main comment text takes the caller's line limit, and null is passed through
            // as is; the reply rows keep 6.
            this.viewCommentCommon.setContentMaxLine(contentMaxLine);
        }
        // Flushes each child after its variables were set above, so the whole row is consistent
        // when this pass returns.
        executeBindingsOn(viewCommentCommon);
        executeBindingsOn(firstSubComments);
        executeBindingsOn(secondSubComments);
        executeBindingsOn(replyCount);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields at click time rather than values captured when the listener
        // was made.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // momentDetailView
                com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
                // comment
                com.ixtevo.entity.moments.Comment comment = mComment;
                // momentDetailView != null
                boolean momentDetailViewJavaLangObjectNull = false;
                // momentDetailView != null
                momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);



                // Long press and plain click require only a non-null view; the comment is passed
                // as is and may be null.
                if (momentDetailViewJavaLangObjectNull) {


                    momentDetailView.showMoreDialog(true, comment);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // momentDetailView
                com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
                // comment
                com.ixtevo.entity.moments.Comment comment = mComment;
                // momentDetailView != null
                boolean momentDetailViewJavaLangObjectNull = false;
                // momentDetailView != null
                momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);



                if (momentDetailViewJavaLangObjectNull) {



                    momentDetailView.clickComment(comment);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // momentDetailView
                com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
                // comment != null
                boolean commentJavaLangObjectNull = false;
                // momentDetailView != null
                boolean momentDetailViewJavaLangObjectNull = false;
                // comment
                com.ixtevo.entity.moments.Comment comment = mComment;


                // momentDetailView != null
                momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);
                // comment != null
                commentJavaLangObjectNull = (comment) != (null);
                // An avatar click also needs a non-null comment, because its uid is read here.
                if((momentDetailViewJavaLangObjectNull) && (commentJavaLangObjectNull)) {



                    momentDetailView.goZone(comment.getUid());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCommentCommon
        flag 1 (0x2L): firstSubComments
        flag 2 (0x4L): secondSubComments
        flag 3 (0x8L): replyCount
        flag 4 (0x10L): momentDetailView
        flag 5 (0x20L): comment
        flag 6 (0x40L): isLastComment
        flag 7 (0x80L): contentMaxLine
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): comment.replies size > 1 is false
        flag 10 (0x400L): comment.replies size > 1 is true
        flag 11 (0x800L): comment.replies size > 0 is false
        flag 12 (0x1000L): comment.replies size > 0 is true
        flag 13 (0x2000L): isLastComment is false
        flag 14 (0x4000L): isLastComment is true
        flag 15 (0x8000L): comment.replies size > 0 is false
        flag 16 (0x10000L): comment.replies size > 0 is true
        flag 17 (0x20000L): comment.replies size > 1 is false
        flag 18 (0x40000L): comment.replies size > 1 is true
    flag mapping end*/
}
