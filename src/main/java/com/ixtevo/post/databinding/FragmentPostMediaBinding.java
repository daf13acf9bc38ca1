/*
 * Gives the fragment_post_media layout a typed binding that exposes no views and no variables. The
 * static inflate methods inflate the layout, and bind attaches to a root that is already inflated.
 * The overloads without a component use the default DataBindingComponent and forward to the
 * deprecated overloads.
 */
package com.ixtevo.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.R;

/**
 * Posting a picture or video moment: title, media grid, place, reading price and album sync.
 */
public abstract class FragmentPostMediaBinding extends ViewDataBinding {
    /**
     * Takes no view arguments; the impl passes 0 as the local field count because nothing is
     * observed.
     */
    protected FragmentPostMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPostMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // provides layout params.
        return ViewDataBinding.<FragmentPostMediaBinding>inflateInternal(inflater, R.layout.fragment_post_media, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPostMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller must attach the root view itself.
        return ViewDataBinding.<FragmentPostMediaBinding>inflateInternal(inflater, R.layout.fragment_post_media, null, false, component);
    }

    public static FragmentPostMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be a fragment_post_media root for the lookup to yield this type.
        return (FragmentPostMediaBinding) bind(component, view, R.layout.fragment_post_media);
    }
}
