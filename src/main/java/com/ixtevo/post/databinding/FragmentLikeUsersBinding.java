/*
 * Holds the views of the fragment_like_users layout that code reaches directly: a RecyclerView, a
 * SmartRefreshLayout and a YZTitleBar. It also holds one bindable MomentLikeUsersContract.View
 * variable. setLikeUserView is abstract, so the binding logic lives in a subclass, and
 * getLikeUserView returns whatever was stored. Callers get an instance from a static inflate
 * method, which inflates the layout, or from bind, which attaches to a root that is already
 * inflated. The overloads without a component pass the default DataBindingComponent to the
 * deprecated overloads that take one.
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
 * The users who liked a moment or a comment: title bar over a pull-to-refresh list.
 */
public abstract class FragmentLikeUsersBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView likeUsersRecycler;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final com.ixnetor.common.ui.widget.YZTitleBar titlebar;

    /**
     * Stays null until setLikeUserView is called; getLikeUserView returns it as it is, null
     * included.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentLikeUsersContract.View mLikeUserView;

    /**
     * The three views arrive already found in the inflated layout, and this constructor only
     * stores them; _localFieldCount tells the base class how many observable slots the subclass
     * tracks.
     */
    protected FragmentLikeUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView likeUsersRecycler
            , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
            , com.ixnetor.common.ui.widget.YZTitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeUsersRecycler = likeUsersRecycler;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titlebar = titlebar;
    }

    public abstract void setLikeUserView(@Nullable com.ixtevo.post.contract.MomentLikeUsersContract.View likeUserView);

    @Nullable
    public com.ixtevo.post.contract.MomentLikeUsersContract.View getLikeUserView() {
        return mLikeUserView;
    }

    @NonNull
    public static FragmentLikeUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLikeUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned view itself.
        return ViewDataBinding.<FragmentLikeUsersBinding>inflateInternal(inflater, R.layout.fragment_like_users, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLikeUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLikeUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params until the caller adds it to a
        // container.
        return ViewDataBinding.<FragmentLikeUsersBinding>inflateInternal(inflater, R.layout.fragment_like_users, null, false, component);
    }

    public static FragmentLikeUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLikeUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_like_users layout for the layout-id
        // lookup to yield this type.
        return (FragmentLikeUsersBinding) bind(component, view, R.layout.fragment_like_users);
    }
}
