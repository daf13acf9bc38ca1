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
 * The home live and date tabs: the top bar (search, rank, messages with their unread badge,
 * the tab indicator) over the pager of list pages, bound to a HomepageContract.View.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ibHomeSearchFriend;

    @NonNull
    public final android.widget.ImageView iconRank;

    @NonNull
    public final com.ixnetor.common.ui.widget.MessageAnimView ivMessage;

    @NonNull
    public final com.duolingo.open.rtlviewpager.RtlViewPager viewPager;

    @NonNull
    public final android.view.View topBg;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageContract.View mView;

    protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ibHomeSearchFriend
            , android.widget.ImageView iconRank
            , com.ixnetor.common.ui.widget.MessageAnimView ivMessage
            , com.duolingo.open.rtlviewpager.RtlViewPager viewPager
            , android.view.View topBg
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibHomeSearchFriend = ibHomeSearchFriend;
        this.iconRank = iconRank;
        this.ivMessage = ivMessage;
        this.viewPager = viewPager;
        this.topBg = topBg;
        this.magicIndicator = magicIndicator;
    }

    public abstract void setView(@Nullable com.ixtevo.main.homepage.contract.HomepageContract.View view);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageContract.View getView() {
        return mView;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
    }

    public static FragmentLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiveBinding) bind(component, view, R.layout.fragment_live);
    }
}
