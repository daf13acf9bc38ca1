/*
 * Typed access to the followed-rooms layout, holding one HomepageListContract.View variable and no
 * view fields. The static inflate and bind overloads all resolve R.layout.fragment_homepage_follow
 * through the base ViewDataBinding. The concrete subclass stores the variable in mView through
 * setView and schedules the rebind that connects the refresh layout and the empty view. getView
 * returns what setView last stored, or null before any call.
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
 * The rooms a user follows: a pull-to-refresh list with its empty view, bound to a
 * HomepageListContract.View.
 */
public abstract class FragmentHomepageFollowBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mView;

    /**
     * The subclass passes 1, for its one observed LiveData.
     */
    protected FragmentHomepageFollowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must set mView and request a rebind, because click handling reads mView.
     */
    public abstract void setView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View view);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getView() {
        // Null until setView is first called.
        return mView;
    }

    @NonNull
    public static FragmentHomepageFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads arrive here with the fragment_homepage_follow id.
        return ViewDataBinding.<FragmentHomepageFollowBinding>inflateInternal(inflater, R.layout.fragment_homepage_follow, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomepageFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller attaches getRoot() itself.
        return ViewDataBinding.<FragmentHomepageFollowBinding>inflateInternal(inflater, R.layout.fragment_homepage_follow, null, false, component);
    }

    public static FragmentHomepageFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomepageFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_homepage_follow.
        return (FragmentHomepageFollowBinding) bind(component, view, R.layout.fragment_homepage_follow);
    }
}
