/*
 * Typed handle on the inflated "more" row, holding the two values its layout can bind: a list item
 * and the list view that receives the row's taps. The subclass supplies both setters, which store
 * into the protected fields below and schedule a rebind; the static factories either inflate a new
 * row or attach to an existing view.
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
 * The "more moments" row at the end of a home list, bound to its Item and the list view that a
 * tap hands on to (the moment square).
 */
public abstract class ItemMomentMoreBinding extends ViewDataBinding {

    /**
     * Whatever setBean last stored; null until then.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.main.list.Item mBean;
    /**
     * Read by the subclass only when the row is tapped, so it may be set or replaced at any time
     * after binding.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mHomepageListView;

    protected ItemMomentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable com.ixtevo.entity.main.list.Item bean);

    @Nullable
    public com.ixtevo.entity.main.list.Item getBean() {
        return mBean;
    }

    public abstract void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getHomepageListView() {
        return mHomepageListView;
    }

    /**
     * Inflates item_moment_more with the default binding component; root and attachToRoot act as
     * in LayoutInflater.inflate.
     */
    @NonNull
    public static ItemMomentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemMomentMoreBinding>inflateInternal(inflater, R.layout.item_moment_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_moment_more instead of creating one.
     */
    public static ItemMomentMoreBinding bind(@NonNull View view) {
        return (ItemMomentMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment_more);
    }
}
