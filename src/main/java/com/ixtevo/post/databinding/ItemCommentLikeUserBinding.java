/*
 * Holds the avatar FrescoImageView of the item_comment_like_user cell and two bindable variables:
 * the LikeUser shown in the cell and the LikeUserRecyclerView that owns it. The setters are
 * abstract, and ItemCommentLikeUserBindingImpl fills them in; the getters return the stored
 * values. The static inflate and bind methods create the binding, with the default-component
 * overloads forwarding to the deprecated ones that take a component.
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
 * One cell of a moment's row of likers: the liker's face, or the count of all likes in the last cell.
 */
public abstract class ItemCommentLikeUserBinding extends ViewDataBinding {
    @NonNull
    public final com.ixtevo.image.widget.FrescoImageView ivAvatar;

    /**
     * Null until setLikeUser is called; with a null user the impl's pass leaves both the face and
     * the count text null.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.LikeUser mLikeUser;

    /**
     * The impl reads this when the cell is tapped, not while binding.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.widget.LikeUserRecyclerView mView;

    /**
     * Only the avatar is exposed; the cell root and the count TextView stay private to the impl.
     */
    protected ItemCommentLikeUserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.image.widget.FrescoImageView ivAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
    }

    public abstract void setLikeUser(@Nullable com.ixtevo.entity.moments.LikeUser likeUser);

    @Nullable
    public com.ixtevo.entity.moments.LikeUser getLikeUser() {
        return mLikeUser;
    }

    public abstract void setView(@Nullable com.ixtevo.post.widget.LikeUserRecyclerView view);

    @Nullable
    public com.ixtevo.post.widget.LikeUserRecyclerView getView() {
        return mView;
    }

    @NonNull
    public static ItemCommentLikeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentLikeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentLikeUserBinding>inflateInternal(inflater, R.layout.item_comment_like_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentLikeUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentLikeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params until it is added to a container.
        return ViewDataBinding.<ItemCommentLikeUserBinding>inflateInternal(inflater, R.layout.item_comment_like_user, null, false, component);
    }

    public static ItemCommentLikeUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentLikeUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an item_comment_like_user root for the lookup to yield this type.
        return (ItemCommentLikeUserBinding) bind(component, view, R.layout.item_comment_like_user);
    }
}
