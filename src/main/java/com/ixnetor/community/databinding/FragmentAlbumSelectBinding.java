/*
 * Declares the typed handle for the album selection layout. It holds six view references, set once
 * in the constructor, plus three bindable slots for an AlbumSelectActivity and two adapters.
 * Callers get an instance through inflate or bind, which resolve R.layout.fragment_album_select
 * through ViewDataBinding. The setters are abstract and left to a subclass, while the getters read
 * back the protected fields those setters fill. Nothing in this class updates a view itself.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter;
import com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;

public abstract class FragmentAlbumSelectBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bottomView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final RecyclerView recyclePicture;
    @NonNull
    public final YzTextView tvPreview;
    @NonNull
    public final YzTextView tvSending;
    @NonNull
    public final YZTitleBar yzTitleBar;
    /**
     * Filled only through setFragment in a subclass, so getFragment returns null until that setter
     * has run.
     */
    @Bindable
    protected AlbumSelectActivity mFragment;
    /**
     * Read back by getListAdapter; like the other bindable slots it starts as null.
     */
    @Bindable
    protected AlbumItemAdapter mListAdapter;
    @Bindable
    protected AlbumImageGridAdapter mPhotosAdapters;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the views arrive
     * already located, so this constructor only stores them.
     */
    protected FragmentAlbumSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bottomView, ListView listView, RecyclerView recyclePicture, YzTextView tvPreview,
            YzTextView tvSending, YZTitleBar yzTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.listView = listView;
        this.recyclePicture = recyclePicture;
        this.tvPreview = tvPreview;
        this.tvSending = tvSending;
        this.yzTitleBar = yzTitleBar;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated view is added to
     * root before the binding is returned.
     */
    public static FragmentAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAlbumSelectBinding>inflateInternal(inflater, R.layout.fragment_album_select, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static FragmentAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAlbumSelectBinding>inflateInternal(inflater, R.layout.fragment_album_select, null, false, component);
    }

    public static FragmentAlbumSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from fragment_album_select, since the base
        // bind chooses the binding by that layout id.
        return (FragmentAlbumSelectBinding)bind(component, view, R.layout.fragment_album_select);
    }

    /**
     * Each setter is abstract; a subclass is expected to assign the matching protected field so
     * the getter below sees the value.
     */
    public abstract void setFragment(@Nullable AlbumSelectActivity fragment);

    public AlbumSelectActivity getFragment() {
        return mFragment;
    }

    public abstract void setPhotosAdapters(@Nullable AlbumImageGridAdapter photosAdapters);

    public AlbumImageGridAdapter getPhotosAdapters() {
        return mPhotosAdapters;
    }

    public abstract void setListAdapter(@Nullable AlbumItemAdapter listAdapter);

    public AlbumItemAdapter getListAdapter() {
        return mListAdapter;
    }
}
