/*
 * Wraps recycle_item_dynamic_message, exposing a loading ImageView and a message YzTextView but no
 * bindable variables, so the owner writes both views directly. Every inflate and bind overload
 * hands R.layout.recycle_item_dynamic_message to the data binding library.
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
 * The new-message row of a moments list: the count of new comments and likes, after a short
 * loading animation.
 */
public abstract class RecycleItemDynamicMessageBinding extends ViewDataBinding {
    /**
     * Non-null and set once by the constructor, as is tvMessage below.
     */
    @NonNull
    public final android.widget.ImageView ivMomentLoading;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvMessage;

    /**
     * The views come in field-name order, so a subclass must pass the ImageView first and the text
     * view second.
     */
    protected RecycleItemDynamicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivMomentLoading
            , com.ixnetor.common.ui.widget.YzTextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMomentLoading = ivMomentLoading;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static RecycleItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row is added to root as well as returned through the
        // binding.
        return ViewDataBinding.<RecycleItemDynamicMessageBinding>inflateInternal(inflater, R.layout.recycle_item_dynamic_message, root, attachToRoot, component);
    }

    @NonNull
    public static RecycleItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not applied until the row is
        // added somewhere.
        return ViewDataBinding.<RecycleItemDynamicMessageBinding>inflateInternal(inflater, R.layout.recycle_item_dynamic_message, null, false, component);
    }

    public static RecycleItemDynamicMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecycleItemDynamicMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from R.layout.recycle_item_dynamic_message.
        return (RecycleItemDynamicMessageBinding) bind(component, view, R.layout.recycle_item_dynamic_message);
    }
}
