/*
 * Gives typed access to the item_recycle_dynamic_hint layout: one container view plus three
 * bindable variables, a message bean, a list position and a presenter. Each static inflate and
 * bind method ends in the data binding library with R.layout.item_recycle_dynamic_hint. The
 * variable setters are abstract, so ItemRecycleDynamicHintBindingImpl can store a value, flag what
 * changed and schedule a redraw.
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
 * A comment or like on one of my moments: who, what, the text and when.
 */
public abstract class ItemRecycleDynamicHintBinding extends ViewDataBinding {
    /**
     * The container that the generated subclass takes from index 0 of its mapped views; it is set
     * once and is never null.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constrainMessageHint;

    /**
     * Null until setBean runs; getBean hands back the same reference.
     */
    @Bindable
    @Nullable
    protected com.ixnetor.common.entity.dynamic.MomentMessageBean mBean;

    /**
     * Holds 0 until setPosition stores a value.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    @Nullable
    protected com.ixtevo.main.moments.DynamicHintPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * ItemRecycleDynamicHintBindingImpl passes 0.
     */
    protected ItemRecycleDynamicHintBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout constrainMessageHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constrainMessageHint = constrainMessageHint;
    }

    /**
     * Abstract so the subclass can mark the bean dirty and request a rebind after storing it.
     */
    public abstract void setBean(@Nullable com.ixnetor.common.entity.dynamic.MomentMessageBean bean);

    @Nullable
    public com.ixnetor.common.entity.dynamic.MomentMessageBean getBean() {
        return mBean;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setPresenter(@Nullable com.ixtevo.main.moments.DynamicHintPresenter presenter);

    @Nullable
    public com.ixtevo.main.moments.DynamicHintPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default component, which is null unless the app registered one with
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static ItemRecycleDynamicHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecycleDynamicHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecycleDynamicHintBinding>inflateInternal(inflater, R.layout.item_recycle_dynamic_hint, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecycleDynamicHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecycleDynamicHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the inflater ignores the layout params of the layout's
        // root element, and the row gets its container's defaults when it is added.
        return ViewDataBinding.<ItemRecycleDynamicHintBinding>inflateInternal(inflater, R.layout.item_recycle_dynamic_hint, null, false, component);
    }

    public static ItemRecycleDynamicHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleDynamicHintBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an inflated item_recycle_dynamic_hint
        // layout.
        return (ItemRecycleDynamicHintBinding) bind(component, view, R.layout.item_recycle_dynamic_hint);
    }
}
