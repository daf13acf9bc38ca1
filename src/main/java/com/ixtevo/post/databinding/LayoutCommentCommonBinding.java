/*
 * Binding base for the shared comment layout. It holds the comment to show, an optional cap on its
 * text lines, and the detail view that handles taps on it. Subclasses implement the three setters;
 * the static factories inflate or bind R.layout.layout_comment_common, with the short forms
 * passing the default component.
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
 * A comment on a moment: nickname, time, text (up to contentMaxLine lines) and its dew likes.
 */
public abstract class LayoutCommentCommonBinding extends ViewDataBinding {
    /**
     * Supplies the nickname, time, text, like state and the uid used for navigation; while it is
     * null, nothing is written and taps are ignored.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.Comment mComment;

    /**
     * Boxed so that null means leaving the text view's current max lines alone; only a non-null
     * value is applied.
     */
    @Bindable
    @Nullable
    protected java.lang.Integer mContentMaxLine;

    /**
     * Receives goZone and likeComment calls; while it is null, both taps do nothing.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentDetailContract.View mMomentDetailView;

    protected LayoutCommentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setComment(@Nullable com.ixtevo.entity.moments.Comment comment);

    @Nullable
    public com.ixtevo.entity.moments.Comment getComment() {
        return mComment;
    }

    /**
     * The new cap is applied on the next binding pass.
     */
    public abstract void setContentMaxLine(@Nullable java.lang.Integer contentMaxLine);

    @Nullable
    public java.lang.Integer getContentMaxLine() {
        return mContentMaxLine;
    }

    public abstract void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View momentDetailView);

    @Nullable
    public com.ixtevo.post.contract.MomentDetailContract.View getMomentDetailView() {
        return mMomentDetailView;
    }

    @NonNull
    public static LayoutCommentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCommentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<LayoutCommentCommonBinding>inflateInternal(inflater, R.layout.layout_comment_common, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCommentCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCommentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the view comes back detached.
        return ViewDataBinding.<LayoutCommentCommonBinding>inflateInternal(inflater, R.layout.layout_comment_common, null, false, component);
    }

    public static LayoutCommentCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommentCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_comment_common, since that layout id selects the binding
        // built for it.
        return (LayoutCommentCommonBinding) bind(component, view, R.layout.layout_comment_common);
    }
}
