/*
 * Typed binding for the item_follow_adapter_head layout, holding one bindable int, peopleCount,
 * whose setter is abstract. The class has no view fields. The static inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through bind, all with
 * R.layout.item_follow_adapter_head, the short forms using DataBindingUtil's default component.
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
 * The head of a follow list: how many people the user follows.
 */
public abstract class ItemFollowAdapterHeadBinding extends ViewDataBinding {
    /**
     * Stays 0 until setPeopleCount is called, so a first pass without a value formats the head
     * with 0.
     */
    @Bindable
    protected int mPeopleCount;

    /**
     * Takes no views because the layout's only bound view is its root, which the implementation
     * keeps privately.
     */
    protected ItemFollowAdapterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPeopleCount(int peopleCount);

    public int getPeopleCount() {
        return mPeopleCount;
    }

    @NonNull
    public static ItemFollowAdapterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowAdapterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFollowAdapterHeadBinding>inflateInternal(inflater, R.layout.item_follow_adapter_head, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFollowAdapterHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowAdapterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a detached view.
        return ViewDataBinding.<ItemFollowAdapterHeadBinding>inflateInternal(inflater, R.layout.item_follow_adapter_head, null, false, component);
    }

    public static ItemFollowAdapterHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowAdapterHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from this layout.
        return (ItemFollowAdapterHeadBinding) bind(component, view, R.layout.item_follow_adapter_head);
    }
}
