/*
 * Typed binding for the item_follow layout, with three public views: the face image, the row
 * layout and the nickname text. It also holds the followed user and the homepage list view as
 * bindable fields whose setters are abstract. ItemFollowBindingImpl fills the views from the bean
 * and routes the row click to the list view. The static inflate and bind overloads all go to
 * ViewDataBinding with R.layout.item_follow, the short ones using DataBindingUtil's default
 * component.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

/**
 * A followed user of a follow list: face and nickname, bound to a FollowUser and the list view
 * that a tap opens the user's page through.
 */
public abstract class ItemFollowBinding extends ViewDataBinding {
    @NonNull
    public final com.ixtevo.image.widget.FrescoImageView coverFace;

    /**
     * The implementation passes the root view here (mapped index 0), so itemLayout is the whole
     * row and carries the click listener.
     */
    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final android.widget.TextView tvNickname;

    /**
     * Read both when binding and at tap time, so a new bean changes what a later tap opens even
     * before its rebind runs.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.main.list.FollowUser mBean;

    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mHomepageListView;

    /**
     * The implementation passes mapped views 1, 0 and 2 in this parameter order, so reordering the
     * parameters would mix up the views.
     */
    protected ItemFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.image.widget.FrescoImageView coverFace
            , android.widget.LinearLayout itemLayout
            , android.widget.TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverFace = coverFace;
        this.itemLayout = itemLayout;
        this.tvNickname = tvNickname;
    }

    public abstract void setBean(@Nullable com.ixtevo.entity.main.list.FollowUser bean);

    @Nullable
    public com.ixtevo.entity.main.list.FollowUser getBean() {
        return mBean;
    }

    public abstract void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getHomepageListView() {
        return mHomepageListView;
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a detached row view.
        return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, null, false, component);
    }

    public static ItemFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from item_follow.
        return (ItemFollowBinding) bind(component, view, R.layout.item_follow);
    }
}
