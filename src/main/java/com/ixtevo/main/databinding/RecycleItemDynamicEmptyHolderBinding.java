/*
 * Wraps recycle_item_dynamic_empty_holder, a layout with no referenced views and no variables, so
 * the binding offers only the root through getRoot. Rows are made with the inflate overloads or by
 * binding an existing view, and every path names R.layout.recycle_item_dynamic_empty_holder to the
 * data binding library.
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
 * The blank row at the top of a moments list, under the floating message hint.
 */
public abstract class RecycleItemDynamicEmptyHolderBinding extends ViewDataBinding {
    /**
     * Takes no view arguments; the subclass passes only the root and its field count.
     */
    protected RecycleItemDynamicEmptyHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RecycleItemDynamicEmptyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleItemDynamicEmptyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row is added to root and the binding is still returned.
        return ViewDataBinding.<RecycleItemDynamicEmptyHolderBinding>inflateInternal(inflater, R.layout.recycle_item_dynamic_empty_holder, root, attachToRoot, component);
    }

    @NonNull
    public static RecycleItemDynamicEmptyHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleItemDynamicEmptyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are ignored, and the row takes its
        // container's default params when it is added.
        return ViewDataBinding.<RecycleItemDynamicEmptyHolderBinding>inflateInternal(inflater, R.layout.recycle_item_dynamic_empty_holder, null, false, component);
    }

    public static RecycleItemDynamicEmptyHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecycleItemDynamicEmptyHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout.
        return (RecycleItemDynamicEmptyHolderBinding) bind(component, view, R.layout.recycle_item_dynamic_empty_holder);
    }
}
