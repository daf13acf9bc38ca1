/*
 * Typed binding for the item_live layout, with public fields for the row layout, the cover image
 * and the nickname text. It also has bindable fields for the room, its list position and the
 * homepage list view, whose setters are abstract and filled in by ItemLiveBindingImpl. The
 * viewer-count text is not exposed here; the implementation keeps it privately. The static inflate
 * and bind overloads all pass R.layout.item_live to ViewDataBinding, the short ones with
 * DataBindingUtil's default component.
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
 * A live room of the home lists: its cover, the anchor's nickname and its viewers, bound to a Room,
 * its position and the list view that a tap enters the room through.
 */
public abstract class ItemLiveBinding extends ViewDataBinding {
    /**
     * Receives the root view (mapped index 0), which takes the row click.
     */
    @NonNull
    public final android.widget.FrameLayout itemLayout;

    @NonNull
    public final com.ixtevo.image.widget.FrescoImageView ivCover;

    @NonNull
    public final android.widget.TextView tvNickname;

    @Bindable
    @Nullable
    protected com.ixtevo.entity.main.list.Room mBean;

    /**
     * No view shows it. It is only handed to goRoom when the row is tapped, and stays 0 if never
     * set.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mHomepageListView;

    /**
     * The implementation passes mapped views 0, 1 and 3 in this parameter order; index 2 stays
     * private to it.
     */
    protected ItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout itemLayout
            , com.ixtevo.image.widget.FrescoImageView ivCover
            , android.widget.TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.ivCover = ivCover;
        this.tvNickname = tvNickname;
    }

    public abstract void setBean(@Nullable com.ixtevo.entity.main.list.Room bean);

    @Nullable
    public com.ixtevo.entity.main.list.Room getBean() {
        return mBean;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getHomepageListView() {
        return mHomepageListView;
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row joins root or only takes its layout parameters.
        return ViewDataBinding.<ItemLiveBinding>inflateInternal(inflater, R.layout.item_live, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a detached row view.
        return ViewDataBinding.<ItemLiveBinding>inflateInternal(inflater, R.layout.item_live, null, false, component);
    }

    public static ItemLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from item_live.
        return (ItemLiveBinding) bind(component, view, R.layout.item_live);
    }
}
