/*
 * Holds the two views of the fragment_post layout that code reaches directly, the RichEditor
 * postContent and the emoji tab tvEmoj. It also holds the bindable PostDynamicsFragment page,
 * which serves as the view model. setViewModel is abstract, and FragmentPostBindingImpl implements
 * it. The static inflate and bind methods create an instance or attach one to an inflated root,
 * with the default-component overloads forwarding to the deprecated ones.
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
 * Posting a rich-text moment: title, editor, place, the tool row and the emoji panel, bound
 * to the posting page.
 */
public abstract class FragmentPostBinding extends ViewDataBinding {
    @NonNull
    public final com.ixtevo.post.helper.RichEditor postContent;

    @NonNull
    public final android.widget.TextView tvEmoj;

    /**
     * Null until setViewModel runs; the impl reads it both during each binding pass and when the
     * emoji tab is tapped.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.fragment.PostDynamicsFragment mViewModel;

    /**
     * The impl passes 1 as _localFieldCount, giving one slot for the observed panel-visibility
     * value.
     */
    protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.post.helper.RichEditor postContent
            , android.widget.TextView tvEmoj) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postContent = postContent;
        this.tvEmoj = tvEmoj;
    }

    public abstract void setViewModel(@Nullable com.ixtevo.post.fragment.PostDynamicsFragment viewModel);

    @Nullable
    public com.ixtevo.post.fragment.PostDynamicsFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_post; the layout-to-binding lookup decides which concrete
        // class comes back.
        return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a container.
        return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, null, false, component);
    }

    public static FragmentPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_post layout for the lookup to yield
        // this type.
        return (FragmentPostBinding) bind(component, view, R.layout.fragment_post);
    }
}
