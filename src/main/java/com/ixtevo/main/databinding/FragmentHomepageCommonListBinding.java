/*
 * Typed access to the list layout shared by several home tabs, carrying one
 * HomepageListContract.View variable and no view fields. The static inflate and bind overloads
 * resolve R.layout.fragment_homepage_common_list through the base ViewDataBinding. The concrete
 * subclass implements setView, which stores mView and schedules the rebind that connects the
 * refresh layout and the empty view to it. getView returns what setView last stored, or null
 * before any call.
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
 * The list page of the home tabs (followed, intimate, date, moments): a pull-to-refresh list
 * with its empty view, bound to a HomepageListContract.View.
 */
public abstract class FragmentHomepageCommonListBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mView;

    /**
     * The subclass passes 1 here, for the single LiveData it observes.
     */
    protected FragmentHomepageCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must assign mView and request a rebind; the click callbacks read mView
     * directly.
     */
    public abstract void setView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View view);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getView() {
        // Returns null until setView has been called.
        return mView;
    }

    @NonNull
    public static FragmentHomepageCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the fragment_homepage_common_list layout id.
        return ViewDataBinding.<FragmentHomepageCommonListBinding>inflateInternal(inflater, R.layout.fragment_homepage_common_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomepageCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds getRoot() to a
        // container.
        return ViewDataBinding.<FragmentHomepageCommonListBinding>inflateInternal(inflater, R.layout.fragment_homepage_common_list, null, false, component);
    }

    public static FragmentHomepageCommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomepageCommonListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_homepage_common_list.
        return (FragmentHomepageCommonListBinding) bind(component, view, R.layout.fragment_homepage_common_list);
    }
}
