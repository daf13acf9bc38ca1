/*
 * Abstract data-binding class for the layout fragment_dynamic_message_hint, with only static
 * factories. inflate builds the view tree and its binding together, while bind wraps a view that
 * already exists. The overloads without a component fill in DataBindingUtil's default component,
 * and the overloads that take one are deprecated.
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
 * The comments and likes on my moments: a pull-to-refresh list.
 */
public abstract class FragmentDynamicMessageHintBinding extends ViewDataBinding {
    protected FragmentDynamicMessageHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDynamicMessageHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDynamicMessageHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding, attached to root only
        // when attachToRoot is true.
        return ViewDataBinding.<FragmentDynamicMessageHintBinding>inflateInternal(inflater, R.layout.fragment_dynamic_message_hint, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDynamicMessageHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDynamicMessageHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so no root supplies layout params and the view is left
        // detached.
        return ViewDataBinding.<FragmentDynamicMessageHintBinding>inflateInternal(inflater, R.layout.fragment_dynamic_message_hint, null, false, component);
    }

    public static FragmentDynamicMessageHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDynamicMessageHintBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this layout, since its binding is looked up through this
        // layout id.
        return (FragmentDynamicMessageHintBinding) bind(component, view, R.layout.fragment_dynamic_message_hint);
    }
}
