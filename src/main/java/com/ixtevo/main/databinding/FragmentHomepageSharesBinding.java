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
 * The moments page of the home share tab: the label row over a pager of one moments list per
 * label.
 */
public abstract class FragmentHomepageSharesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView labelView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected FragmentHomepageSharesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView labelView
            , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentHomepageSharesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageSharesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomepageSharesBinding>inflateInternal(inflater, R.layout.fragment_homepage_shares, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomepageSharesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageSharesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomepageSharesBinding>inflateInternal(inflater, R.layout.fragment_homepage_shares, null, false, component);
    }

    public static FragmentHomepageSharesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomepageSharesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomepageSharesBinding) bind(component, view, R.layout.fragment_homepage_shares);
    }
}
