/*
 * Holds the avatar, nickname and time views of the item_like_users row, and two bindable
 * variables: the LikeUser shown and the MomentLikeUsersContract.View page. setUser and
 * setLikeUserView are abstract, which leaves the binding logic to a subclass, while the getters
 * return what was stored. The static inflate methods create the row from its layout, and bind
 * attaches to an inflated one. The default-component overloads forward to the deprecated overloads
 * that take a component.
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
 * A user who liked a moment: face, nickname and when.
 */
public abstract class ItemLikeUsersBinding extends ViewDataBinding {
    @NonNull
    public final com.ixtevo.image.widget.FrescoImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Null until setUser is called; getUser returns it as it is.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.LikeUser mUser;

    /**
     * This is the same contract type as FragmentLikeUsersBinding's variable, so one page object
     * can be set on the list and on each row.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentLikeUsersContract.View mLikeUserView;

    /**
     * The three views arrive already found in the inflated layout; the base class only stores
     * them.
     */
    protected ItemLikeUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.image.widget.FrescoImageView ivAvatar
            , android.widget.TextView tvNickname
            , android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
    }

    public abstract void setUser(@Nullable com.ixtevo.entity.moments.LikeUser user);

    @Nullable
    public com.ixtevo.entity.moments.LikeUser getUser() {
        return mUser;
    }

    public abstract void setLikeUserView(@Nullable com.ixtevo.post.contract.MomentLikeUsersContract.View likeUserView);

    @Nullable
    public com.ixtevo.post.contract.MomentLikeUsersContract.View getLikeUserView() {
        return mLikeUserView;
    }

    @NonNull
    public static ItemLikeUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if the app set
        // none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLikeUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLikeUsersBinding>inflateInternal(inflater, R.layout.item_like_users, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLikeUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLikeUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller must attach the returned root.
        return ViewDataBinding.<ItemLikeUsersBinding>inflateInternal(inflater, R.layout.item_like_users, null, false, component);
    }

    public static ItemLikeUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLikeUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an item_like_users root for the lookup to yield this type.
        return (ItemLikeUsersBinding) bind(component, view, R.layout.item_like_users);
    }
}
