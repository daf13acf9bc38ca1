/*
 * Typed access to the all-live home page layout, exposing its two RecyclerViews by id and one
 * HomepageListContract.View variable. The static inflate and bind overloads resolve
 * R.layout.fragment_homepage_all through the base ViewDataBinding. The concrete subclass fills the
 * list fields through the constructor and implements setView to store mView and schedule a rebind.
 * getView returns whatever setView last stored, or null before any call.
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
 * The all-live page of the home live tab: the label row over the pull-to-refresh room list,
 * with its empty view, bound to a HomepageListContract.View.
 */
public abstract class FragmentHomepageAllBinding extends ViewDataBinding {
    /**
     * Located by the id label_view; no binding pass touches it, so its adapter and layout manager
     * are up to the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView labelView;

    /**
     * Located by the id recyclerView and likewise left entirely to the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mView;

    /**
     * The two lists are passed in already cast by the subclass, which pulls them from its bindings
     * array.
     */
    protected FragmentHomepageAllBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView labelView
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must store the value in mView and request a rebind, because getView and the
     * click handling both read mView.
     */
    public abstract void setView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View view);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getView() {
        return mView;
    }

    @NonNull
    public static FragmentHomepageAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same inflation path as the other overloads, pinned to fragment_homepage_all.
        return ViewDataBinding.<FragmentHomepageAllBinding>inflateInternal(inflater, R.layout.fragment_homepage_all, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomepageAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned tree is detached.
        return ViewDataBinding.<FragmentHomepageAllBinding>inflateInternal(inflater, R.layout.fragment_homepage_all, null, false, component);
    }

    public static FragmentHomepageAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomepageAllBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_homepage_all.
        return (FragmentHomepageAllBinding) bind(component, view, R.layout.fragment_homepage_all);
    }
}
