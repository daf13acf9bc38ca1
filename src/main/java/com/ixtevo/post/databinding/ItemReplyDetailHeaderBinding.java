/*
 * Binding base for the reply-detail header. It exposes the like-user list, the all-replies label,
 * the divider and the nested comment binding as public fields, and holds the comment, moment and
 * detail view that a subclass pushes into them. The constructor registers the nested binding with
 * setContainedBinding, so rebind requests from that binding are routed through this one. Each
 * static inflate or bind resolves to R.layout.item_reply_detail_header, filling in the default
 * component where none is given.
 */
package com.ixtevo.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.R;

/**
 * The head of a comment's replies: the comment, the users who liked it, and the all-replies
 * label over its divider.
 */
public abstract class ItemReplyDetailHeaderBinding extends ViewDataBinding {
    /**
     * Given the comment, the moment and the detail view by the subclass's binding pass.
     */
    @NonNull
    public final com.ixtevo.post.widget.LikeUserRecyclerView recyclerViewLikeUser;

    /**
     * The subclass's binding pass writes nothing here; the field lets callers reach the label
     * directly.
     */
    @NonNull
    public final android.widget.TextView textAllReply;

    /**
     * Divider under the label; like the label, it is found by id and not bound.
     */
    @NonNull
    public final android.view.View headerLine;

    /**
     * Nested binding for the shared comment layout; the subclass hands it the comment and detail
     * view, but never a contentMaxLine.
     */
    @NonNull
    public final com.ixtevo.post.databinding.LayoutCommentCommonBinding commentCommon;

    /**
     * Shown by the nested comment binding and given to the like-user list.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.Comment mComment;

    /**
     * Passed to the like-user list only when non-null.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.RespMomentDetail mMoment;

    /**
     * Handed to both the nested binding and the like-user list for their taps.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentDetailContract.View mMomentDetailView;

    protected ItemReplyDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.post.widget.LikeUserRecyclerView recyclerViewLikeUser
            , android.widget.TextView textAllReply
            , android.view.View headerLine
            , com.ixtevo.post.databinding.LayoutCommentCommonBinding commentCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewLikeUser = recyclerViewLikeUser;
        this.textAllReply = textAllReply;
        this.headerLine = headerLine;
        this.commentCommon = commentCommon;
        // Registered after the fields are assigned, so commentCommon is non-null here; from then
        // on, its rebind requests go through this binding.
        setContainedBinding(this.commentCommon);
    }

    public abstract void setComment(@Nullable com.ixtevo.entity.moments.Comment comment);

    @Nullable
    public com.ixtevo.entity.moments.Comment getComment() {
        return mComment;
    }

    /**
     * Setting null marks the moment dirty, but the subclass's pass skips a null moment rather than
     * passing it on.
     */
    public abstract void setMoment(@Nullable com.ixtevo.entity.moments.RespMomentDetail moment);

    @Nullable
    public com.ixtevo.entity.moments.RespMomentDetail getMoment() {
        return mMoment;
    }

    public abstract void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View momentDetailView);

    @Nullable
    public com.ixtevo.post.contract.MomentDetailContract.View getMomentDetailView() {
        return mMomentDetailView;
    }

    @NonNull
    public static ItemReplyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReplyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ItemReplyDetailHeaderBinding>inflateInternal(inflater, R.layout.item_reply_detail_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReplyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReplyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the view comes back detached.
        return ViewDataBinding.<ItemReplyDetailHeaderBinding>inflateInternal(inflater, R.layout.item_reply_detail_header, null, false, component);
    }

    public static ItemReplyDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReplyDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_reply_detail_header, since that layout id selects the
        // binding built for it.
        return (ItemReplyDetailHeaderBinding) bind(component, view, R.layout.item_reply_detail_header);
    }
}
