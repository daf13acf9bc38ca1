/*
 * Declares the binding for the home label item: one bindable LabelsBean item, the icon and
 * label-name views, and factories that inflate item_home_label or bind an existing view to it. The
 * constructor stores views the subclass has already mapped. setItem is abstract so the subclass
 * can mark the item dirty and schedule a rebind.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;

public abstract class ItemHomeLabelBinding extends ViewDataBinding {
    /**
     * Written only through setItem in the subclass; getItem returns it as is, possibly null.
     */
    @Bindable
    protected RespLabelFilterBean.LabelsBean mItem;

    @NonNull
    public final YzImageView ivHomeLabel;

    @NonNull
    public final TextView tvLabelName;

    protected ItemHomeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YzImageView ivHomeLabel
        , TextView tvLabelName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeLabel = ivHomeLabel;
        this.tvLabelName = tvLabelName;
    }
    public abstract void setItem(@Nullable RespLabelFilterBean.LabelsBean Item);
    @Nullable
    public RespLabelFilterBean.LabelsBean getItem() {
        return mItem;
    }
    @NonNull
    public static ItemHomeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot true, the root is
        // added to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHomeLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_label, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemHomeLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_label, null, false, bindingComponent);
    }
    public static ItemHomeLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of item_home_label for the cast to this type to hold.
        return (ItemHomeLabelBinding)bind(bindingComponent, view, R.layout.item_home_label);
    }
}
