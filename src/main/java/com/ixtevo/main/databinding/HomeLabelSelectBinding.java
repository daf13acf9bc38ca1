/*
 * Gives typed access to the two views of the home_label_select layout: a filter image and a
 * recycler view for labels. An instance comes either from one of the static inflate methods, which
 * inflate the layout, or from bind, which wraps a view that is already inflated. Both routes end
 * in ViewDataBinding, which builds the concrete binding for R.layout.home_label_select.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;

public abstract class HomeLabelSelectBinding extends ViewDataBinding {
    @NonNull
    public final YzImageView ivLabelFilter;
    @NonNull
    public final RecyclerView recyclerHomeLabel;

    protected HomeLabelSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            YzImageView ivLabelFilter, RecyclerView recyclerHomeLabel) {
        // The view references arrive already resolved by the subclass, so this constructor only
        // stores them. Both fields are final and keep these views for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLabelFilter = ivLabelFilter;
        this.recyclerHomeLabel = recyclerHomeLabel;
    }

    @NonNull
    public static HomeLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component. The overload that takes an explicit component
        // is marked deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<HomeLabelSelectBinding>inflateInternal(inflater, R.layout.home_label_select, root, attachToRoot, component);
    }

    @NonNull
    public static HomeLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout is inflated detached. The caller
        // must add the returned root to a container itself.
        return ViewDataBinding.<HomeLabelSelectBinding>inflateInternal(inflater, R.layout.home_label_select, null, false, component);
    }

    public static HomeLabelSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeLabelSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout. No new inflation
        // happens.
        return (HomeLabelSelectBinding) bind(component, view, R.layout.home_label_select);
    }
}
