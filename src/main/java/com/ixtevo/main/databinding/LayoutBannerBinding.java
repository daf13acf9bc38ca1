/*
 * Wraps the layout_banner layout, whose only referenced view is a Banner, and has no bindable
 * variables. Callers either inflate it or bind an inflated view, and each path passes
 * R.layout.layout_banner to the data binding library.
 */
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
 * A banner carousel on its own.
 */
public abstract class LayoutBannerBinding extends ViewDataBinding {
    /**
     * Set once by the constructor; because no variable feeds the banner, the caller configures it
     * directly.
     */
    @NonNull
    public final com.ixtevo.widget.Banner banner;

    /**
     * Takes just the one view, so there is no setter or dirty state behind this binding.
     */
    protected LayoutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.widget.Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    /**
     * Falls back to the default component registered with DataBindingUtil, or null if none was
     * registered.
     */
    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation, so the layout params of the root element are not applied.
        return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, null, false, component);
    }

    public static LayoutBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from R.layout.layout_banner.
        return (LayoutBannerBinding) bind(component, view, R.layout.layout_banner);
    }
}
