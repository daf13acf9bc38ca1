/*
 * Binding base for the reply-count row. It holds the detail view that handles a tap and the parent
 * comment whose reply count is shown; subclasses implement the setters that schedule rebinding.
 * Every static inflate and bind resolves to R.layout.item_reply_all_count, and the shorter
 * overloads fill in the default binding component.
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
 * Under a comment's first replies: how many there are in all; a tap opens them.
 */
public abstract class ItemReplyAllCountBinding extends ViewDataBinding {
    /**
     * Receiver of the tap; while it is null, a tap on the row does nothing.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentDetailContract.View mMomentDetailView;

    /**
     * Source of the reply count; while it is null, the label's text is null.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.Comment mParentComment;

    protected ItemReplyAllCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass only flags this change; no view is rewritten for it, because the tap handler
     * reads the field when clicked.
     */
    public abstract void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View momentDetailView);

    @Nullable
    public com.ixtevo.post.contract.MomentDetailContract.View getMomentDetailView() {
        return mMomentDetailView;
    }

    /**
     * The label updates on the next binding pass, while taps read the field at once.
     */
    public abstract void setParentComment(@Nullable com.ixtevo.entity.moments.Comment parentComment);

    @Nullable
    public com.ixtevo.entity.moments.Comment getParentComment() {
        return mParentComment;
    }

    @NonNull
    public static ItemReplyAllCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReplyAllCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ItemReplyAllCountBinding>inflateInternal(inflater, R.layout.item_reply_all_count, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReplyAllCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReplyAllCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the view comes back detached.
        return ViewDataBinding.<ItemReplyAllCountBinding>inflateInternal(inflater, R.layout.item_reply_all_count, null, false, component);
    }

    public static ItemReplyAllCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReplyAllCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_reply_all_count, since that layout id selects the binding
        // built for it.
        return (ItemReplyAllCountBinding) bind(component, view, R.layout.item_reply_all_count);
    }
}
