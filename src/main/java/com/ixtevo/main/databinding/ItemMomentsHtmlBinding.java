/*
 * Typed handle on the text-moment row: a root frame, the included common-parts binding, and three
 * bound values, namely the moment, its list position and the list view. The subclass supplies the
 * setters, which store into the protected fields and schedule a rebind that passes the values down
 * to includeCommon; the static factories inflate a new row or attach to an existing one.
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
 * A text moment's row in a home list: the common moment parts (author, time, address, comment and like
 * counts, the like button) over the moment's colour.
 */
public abstract class ItemMomentsHtmlBinding extends ViewDataBinding {

    /**
     * Public and final, set once in the constructor; callers can reach the common parts' own views
     * through it.
     */
    @NonNull
    public final LayoutMomentCommonBinding includeCommon;

    @Bindable
    @Nullable
    protected com.ixtevo.entity.main.list.Moment mBean;
    /**
     * Boxed, so null means no position has been given; it is forwarded unchanged to includeCommon.
     */
    @Bindable
    @Nullable
    protected java.lang.Integer mPosition;
    /**
     * Forwarded to includeCommon, which receives it under its own setter of the same name.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mHomepageListView;

    protected ItemMomentsHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutMomentCommonBinding includeCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeCommon = includeCommon;
        // Registers the child binding so it knows this binding contains it.
        setContainedBinding(this.includeCommon);
    }

    public abstract void setBean(@Nullable com.ixtevo.entity.main.list.Moment bean);

    @Nullable
    public com.ixtevo.entity.main.list.Moment getBean() {
        return mBean;
    }

    public abstract void setPosition(@Nullable java.lang.Integer position);

    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getHomepageListView() {
        return mHomepageListView;
    }

    /**
     * Inflates item_moments_html with the default binding component; root and attachToRoot act as
     * in LayoutInflater.inflate.
     */
    @NonNull
    public static ItemMomentsHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemMomentsHtmlBinding>inflateInternal(inflater, R.layout.item_moments_html, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_moments_html rather than inflating a new one.
     */
    public static ItemMomentsHtmlBinding bind(@NonNull View view) {
        return (ItemMomentsHtmlBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moments_html);
    }
}
