/*
 * Wraps recycle_item_dynamic_list_muilti, exposing its single DynamicColumnView and no bindable
 * variables, so whoever owns the row fills that view directly. Every inflate and bind overload
 * passes R.layout.recycle_item_dynamic_list_muilti to the data binding library.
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
 * A moments list row holding one moment card.
 */
public abstract class RecycleItemDynamicListMuiltiBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor and never replaced, so every later use of this binding
     * reaches the same view.
     */
    @NonNull
    public final com.ixtevo.main.moments.DynamicColumnView viewDynamicMulti;

    /**
     * _localFieldCount is forwarded to the library, which sizes its table of observed fields from
     * it.
     */
    protected RecycleItemDynamicListMuiltiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.main.moments.DynamicColumnView viewDynamicMulti) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDynamicMulti = viewDynamicMulti;
    }

    @NonNull
    public static RecycleItemDynamicListMuiltiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This variant uses the default component, which is null unless the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleItemDynamicListMuiltiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root and the binding is still
        // returned.
        return ViewDataBinding.<RecycleItemDynamicListMuiltiBinding>inflateInternal(inflater, R.layout.recycle_item_dynamic_list_muilti, root, attachToRoot, component);
    }

    @NonNull
    public static RecycleItemDynamicListMuiltiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleItemDynamicListMuiltiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation, so the root element's layout params are dropped.
        return ViewDataBinding.<RecycleItemDynamicListMuiltiBinding>inflateInternal(inflater, R.layout.recycle_item_dynamic_list_muilti, null, false, component);
    }

    public static RecycleItemDynamicListMuiltiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecycleItemDynamicListMuiltiBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.recycle_item_dynamic_list_muilti for the cast to hold.
        return (RecycleItemDynamicListMuiltiBinding) bind(component, view, R.layout.recycle_item_dynamic_list_muilti);
    }
}
