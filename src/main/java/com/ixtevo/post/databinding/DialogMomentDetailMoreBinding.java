/*
 * Abstract binding base for dialog_moment_detail_more. It exposes no views, only the
 * MomentDetailMoreDialog variable, and the subclass implements its setDialog. The short inflate
 * and bind overloads fill in DataBindingUtil's default component and pass on to the long ones. The
 * long ones either inflate R.layout.dialog_moment_detail_more through ViewDataBinding or bind a
 * view already inflated from it.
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
 * The more menu of a moment: share to Facebook, Twitter, LINE or WhatsApp, copy the link, and
 * delete or report.
 */
public abstract class DialogMomentDetailMoreBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected com.ixtevo.post.dialog.MomentDetailMoreDialog mDialog;

    /**
     * Only the root and the count of observed fields come in here, because the subclass holds
     * every row.
     */
    protected DialogMomentDetailMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialog(@Nullable com.ixtevo.post.dialog.MomentDetailMoreDialog dialog);

    @Nullable
    public com.ixtevo.post.dialog.MomentDetailMoreDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogMomentDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMomentDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<DialogMomentDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_moment_detail_more, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMomentDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMomentDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the tree comes back detached.
        return ViewDataBinding.<DialogMomentDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_moment_detail_more, null, false, component);
    }

    public static DialogMomentDetailMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMomentDetailMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogMomentDetailMoreBinding) bind(component, view, R.layout.dialog_moment_detail_more);
    }
}
