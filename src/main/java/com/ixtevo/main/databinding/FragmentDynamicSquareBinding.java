/*
 * Inflates or binds the moments square layout and returns it as this binding type. All inflate and
 * bind overloads funnel into the base ViewDataBinding helpers with
 * R.layout.fragment_dynamic_square. The shorter overloads fill in the default component. The type
 * declares no view fields and no variables, so callers reach the views only through the root that
 * the base class holds.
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
 * The moments square: back, the recommend and follow tabs, the post button and the pager.
 */
public abstract class FragmentDynamicSquareBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable slots the base class tracks for this binding.
     */
    protected FragmentDynamicSquareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDynamicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers can skip it; the four-argument overload does
        // the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDynamicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for the inflated tree.
        return ViewDataBinding.<FragmentDynamicSquareBinding>inflateInternal(inflater, R.layout.fragment_dynamic_square, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDynamicSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDynamicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree stays detached and the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<FragmentDynamicSquareBinding>inflateInternal(inflater, R.layout.fragment_dynamic_square, null, false, component);
    }

    public static FragmentDynamicSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDynamicSquareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_dynamic_square, since bind resolves
        // the binding by that layout id.
        return (FragmentDynamicSquareBinding) bind(component, view, R.layout.fragment_dynamic_square);
    }
}
