/*
 * Binding base for the empty-comments row. It holds the tips text, which a subclass pushes into
 * the view, and offers factory methods that inflate R.layout.item_moments_detail_empty_view or
 * wrap a view already inflated from it. The shorter inflate and bind overloads forward to their
 * component-taking forms with DataBindingUtil.getDefaultComponent(). As a result, every factory
 * path ends in inflateInternal or the base bind, using the same layout id.
 */
package com.ixtevo.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.R;

/**
 * The row shown in place of the comments while a moment has none.
 */
public abstract class ItemMomentsDetailEmptyViewBinding extends ViewDataBinding {
    /**
     * Tips text, null until set; the subclass's binding pass reads it, and getTips returns it as
     * stored.
     */
    @Bindable
    @Nullable
    protected java.lang.String mTips;

    protected ItemMomentsDetailEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind; this class only keeps
     * the field.
     */
    public abstract void setTips(@Nullable java.lang.String tips);

    @Nullable
    public java.lang.String getTips() {
        return mTips;
    }

    @NonNull
    public static ItemMomentsDetailEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentsDetailEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the returned view stays
        // detached.
        return ViewDataBinding.<ItemMomentsDetailEmptyViewBinding>inflateInternal(inflater, R.layout.item_moments_detail_empty_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMomentsDetailEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentsDetailEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and gets no layout params from a
        // parent.
        return ViewDataBinding.<ItemMomentsDetailEmptyViewBinding>inflateInternal(inflater, R.layout.item_moments_detail_empty_view, null, false, component);
    }

    public static ItemMomentsDetailEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMomentsDetailEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_moments_detail_empty_view, since the layout id selects
        // which binding is built for it.
        return (ItemMomentsDetailEmptyViewBinding) bind(component, view, R.layout.item_moments_detail_empty_view);
    }
}
