/*
 * Abstract binding for R.layout.view_comment_detail. It exposes the slide-down container, the
 * refresh layout, the reply list and the binding of the included reply editor. It declares four
 * bindable inputs: the moment, the comment, the comment detail view and a reply id. The
 * constructor registers the editor binding as contained by this one, so the two rebind together.
 * The inflate and bind overloads resolve through ViewDataBinding with this layout id.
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
 * A comment with its replies over the moment: the pull-to-refresh reply list and the reply
 * editor, sliding down to close.
 */
public abstract class ViewCommentDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.ixtevo.test.testdatabinding.SlideDownExitConstraintLayout crCommentDetail;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A binding, not a view: the editor's own views live under it, and it is updated through its
     * own setters rather than touched directly.
     */
    @NonNull
    public final com.ixtevo.post.databinding.LayoutReplyCommentEditFunctionBinding bottomCommentEditFuntion;

    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.RespMomentDetail mMoment;

    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.Comment mComment;

    @Bindable
    @Nullable
    protected com.ixtevo.post.widget.CommentDetailView mCommentDetailView;

    @Bindable
    @Nullable
    protected java.lang.String mReplyId;

    /**
     * Views are taken by position in this order, and the subclass casts its mapped slots to match.
     */
    protected ViewCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.test.testdatabinding.SlideDownExitConstraintLayout crCommentDetail
            , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.ixtevo.post.databinding.LayoutReplyCommentEditFunctionBinding bottomCommentEditFuntion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crCommentDetail = crCommentDetail;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.bottomCommentEditFuntion = bottomCommentEditFuntion;
        // setContainedBinding makes the editor forward its rebind requests to this binding, so the
        // editor's pass runs inside this one instead of on its own.
        setContainedBinding(this.bottomCommentEditFuntion);
    }

    public abstract void setMoment(@Nullable com.ixtevo.entity.moments.RespMomentDetail moment);

    @Nullable
    public com.ixtevo.entity.moments.RespMomentDetail getMoment() {
        return mMoment;
    }

    public abstract void setComment(@Nullable com.ixtevo.entity.moments.Comment comment);

    @Nullable
    public com.ixtevo.entity.moments.Comment getComment() {
        return mComment;
    }

    public abstract void setCommentDetailView(@Nullable com.ixtevo.post.widget.CommentDetailView commentDetailView);

    @Nullable
    public com.ixtevo.post.widget.CommentDetailView getCommentDetailView() {
        return mCommentDetailView;
    }

    public abstract void setReplyId(@Nullable java.lang.String replyId);

    @Nullable
    public java.lang.String getReplyId() {
        return mReplyId;
    }

    @NonNull
    public static ViewCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the root to the parent; false only uses the parent for layout
        // params.
        return ViewDataBinding.<ViewCommentDetailBinding>inflateInternal(inflater, R.layout.view_comment_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the root gets layout params only when it is added to a
        // container.
        return ViewDataBinding.<ViewCommentDetailBinding>inflateInternal(inflater, R.layout.view_comment_detail, null, false, component);
    }

    public static ViewCommentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_comment_detail, since the binding is resolved by that
        // layout id.
        return (ViewCommentDetailBinding) bind(component, view, R.layout.view_comment_detail);
    }
}
