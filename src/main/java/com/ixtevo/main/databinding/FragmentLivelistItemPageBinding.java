package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

/**
 * One page of the room lists: the pull-to-refresh grid with its header, the empty view and a
 * container for a page laid over the list.
 */
public abstract class FragmentLivelistItemPageBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.DefualtLayoutView emptyLayout;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout hotLiveReFreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;

    @NonNull
    public final com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader recyclerviewHeader;

    protected FragmentLivelistItemPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetor.common.ui.widget.DefualtLayoutView emptyLayout
            , android.widget.FrameLayout fragmentContainer
            , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout hotLiveReFreshLayout
            , androidx.recyclerview.widget.RecyclerView recyclerview
            , com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader recyclerviewHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.fragmentContainer = fragmentContainer;
        this.hotLiveReFreshLayout = hotLiveReFreshLayout;
        this.recyclerview = recyclerview;
        this.recyclerviewHeader = recyclerviewHeader;
    }

    @NonNull
    public static FragmentLivelistItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLivelistItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLivelistItemPageBinding>inflateInternal(inflater, R.layout.fragment_livelist_item_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLivelistItemPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLivelistItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLivelistItemPageBinding>inflateInternal(inflater, R.layout.fragment_livelist_item_page, null, false, component);
    }

    public static FragmentLivelistItemPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLivelistItemPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLivelistItemPageBinding) bind(component, view, R.layout.fragment_livelist_item_page);
    }
}
