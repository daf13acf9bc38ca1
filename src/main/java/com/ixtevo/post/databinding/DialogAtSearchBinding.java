/*
 * Abstract binding base for the dialog_at_search layout. It exposes the two views that have ids as
 * public fields and holds the AtSearchDialog variable, while the subclass finds the views and
 * implements setDialog. The static inflate and bind overloads are the entry points. Each short
 * overload passes DataBindingUtil's default component to its long twin. The long twin either
 * inflates R.layout.dialog_at_search through ViewDataBinding or binds a view already inflated from
 * it.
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
 * The @ search of a moment being written: the search box, the users found, and the intimate
 * friends to pick from while nothing is searched.
 */
public abstract class DialogAtSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llSearchFriendHint;

    @NonNull
    public final android.widget.TextView yztvAddFriendHint;

    /**
     * Written only by the subclass's setDialog; getDialog returns it as it is, which is null until
     * then.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.dialog.AtSearchDialog mDialog;

    /**
     * The subclass passes in the views it has already found; _localFieldCount is how many
     * observable fields the binding watches.
     */
    protected DialogAtSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llSearchFriendHint
            , android.widget.TextView yztvAddFriendHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSearchFriendHint = llSearchFriendHint;
        this.yztvAddFriendHint = yztvAddFriendHint;
    }

    public abstract void setDialog(@Nullable com.ixtevo.post.dialog.AtSearchDialog dialog);

    @Nullable
    public com.ixtevo.post.dialog.AtSearchDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogAtSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the new tree stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAtSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAtSearchBinding>inflateInternal(inflater, R.layout.dialog_at_search, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAtSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAtSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent at all, the tree is inflated detached and without parent layout params.
        return ViewDataBinding.<DialogAtSearchBinding>inflateInternal(inflater, R.layout.dialog_at_search, null, false, component);
    }

    public static DialogAtSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAtSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAtSearchBinding) bind(component, view, R.layout.dialog_at_search);
    }
}
