/*
 * Abstract binding for R.layout.view_like_dew that exposes no views and one bindable input, a
 * nullable Boolean fromEdit. The inflate and bind overloads resolve through ViewDataBinding with
 * this layout id. setFromEdit is abstract, which leaves its effect to a subclass.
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
 * The dew-like button, merged into its view: icon, count and the animation played on a like.
 */
public abstract class ViewLikeDewBinding extends ViewDataBinding {
    /**
     * A Boolean object, so null is possible as well as true and false; unboxing a null from
     * getFromEdit throws NullPointerException.
     */
    @Bindable
    @Nullable
    protected java.lang.Boolean mFromEdit;

    /**
     * No view fields are passed, so callers reach the layout's views through getRoot or their own
     * lookups.
     */
    protected ViewLikeDewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFromEdit(@Nullable java.lang.Boolean fromEdit);

    @Nullable
    public java.lang.Boolean getFromEdit() {
        return mFromEdit;
    }

    @NonNull
    public static ViewLikeDewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLikeDewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLikeDewBinding>inflateInternal(inflater, R.layout.view_like_dew, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLikeDewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLikeDewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent; the result has no layout params until it is added to a
        // container.
        return ViewDataBinding.<ViewLikeDewBinding>inflateInternal(inflater, R.layout.view_like_dew, null, false, component);
    }

    public static ViewLikeDewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLikeDewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_like_dew, since the binding is resolved by that layout id.
        return (ViewLikeDewBinding) bind(component, view, R.layout.view_like_dew);
    }
}
