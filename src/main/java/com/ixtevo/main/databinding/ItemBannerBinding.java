/*
 * Typed binding for the item_banner layout: it exposes the banner view and holds the banner bean
 * and the homepage list view as bindable fields. The setters are abstract; ItemBannerBindingImpl
 * implements them to mark the binding dirty and schedule a pass. Every static inflate and bind
 * overload ends in ViewDataBinding with R.layout.item_banner, and the short forms pass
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
 * The banners of a home list, turning by themselves, bound to a RespBanner and the list view that
 * a tapped banner is handed to.
 */
public abstract class ItemBannerBinding extends ViewDataBinding {
    /**
     * Assigned once from the constructor argument; the implementation passes the view at mapped
     * index 1.
     */
    @NonNull
    public final com.ixtevo.main.homepage.widget.SampleBanner banner;

    /**
     * Changed only through the abstract setter and read back by getBean; the implementation also
     * reads it directly when a pass runs.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.main.list.RespBanner mBean;

    /**
     * Read by the implementation when a banner is tapped, not during binding.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mHomepageListView;

    protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.main.homepage.widget.SampleBanner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    public abstract void setBean(@Nullable com.ixtevo.entity.main.list.RespBanner bean);

    @Nullable
    public com.ixtevo.entity.main.list.RespBanner getBean() {
        return mBean;
    }

    public abstract void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getHomepageListView() {
        return mHomepageListView;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so a component installed
        // through DataBindingUtil applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a detached view without parent layout parameters.
        return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
    }

    public static ItemBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from item_banner.
        return (ItemBannerBinding) bind(component, view, R.layout.item_banner);
    }
}
