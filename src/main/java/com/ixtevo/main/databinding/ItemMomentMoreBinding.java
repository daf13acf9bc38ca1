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
 * The "more moments" entry that ends the rooms or anchors of a home list and heads its moments,
 * bound to the list view that a tap opens the moment square through.
 */
public abstract class ItemMomentMoreBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mHomepageListView;

    protected ItemMomentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getHomepageListView() {
        return mHomepageListView;
    }

    @NonNull
    public static ItemMomentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMomentMoreBinding>inflateInternal(inflater, R.layout.item_moment_more, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMomentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMomentMoreBinding>inflateInternal(inflater, R.layout.item_moment_more, null, false, component);
    }

    public static ItemMomentMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMomentMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMomentMoreBinding) bind(component, view, R.layout.item_moment_more);
    }
}
