/*
 * Holds typed references to the eight views of a warehouse item layout, plus three bindable
 * variables: a view model adapter, a ZuojiaBean and a presenter. The setters are abstract, so a
 * concrete subclass decides how a new value is stored and which bindings it marks dirty. The
 * getters return the protected fields as last stored, which are null until something assigns them.
 * Static inflate and bind factories supply R.layout.view_zuojia_warehouse_item and, unless given
 * one, the default component from DataBindingUtil.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;

/**
 * Abstract with a protected constructor, so only a subclass can create it and fill in the views.
 */
public abstract class ViewZuojiaWarehouseItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemview;
    @NonNull
    public final android.widget.LinearLayout llMotoring;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView openTime;
    @NonNull
    public final com.ixtevo.image.YzImageView yivMotoringIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yivSelect;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yivSelected;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView ytvMotoringName;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView ytvPrice;
    // variables
    @Bindable
    protected ZuojiaWarehouseViewModelAdapter mViewModel;
    @Bindable
    protected RespZuojiaWarehouse.ZuojiaBean mZuojiaBean;
    @Bindable
    protected ZuojiaWareHourseContract.ZuojiaWareHousePresenter mZuojiaWarehousePresenter;

    /**
     * Views arrive in alphabetical order of field name. _localFieldCount is how many observable
     * fields ViewDataBinding tracks for this layout.
     */
    protected ViewZuojiaWarehouseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemview
        , android.widget.LinearLayout llMotoring
        , com.ixnetor.common.ui.widget.YzTextView openTime
        , com.ixtevo.image.YzImageView yivMotoringIcon
        , com.ixnetor.common.ui.widget.YzTextView yivSelect
        , com.ixnetor.common.ui.widget.YzTextView yivSelected
        , com.ixnetor.common.ui.widget.YzTextView ytvMotoringName
        , com.ixnetor.common.ui.widget.YzTextView ytvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemview = itemview;
        this.llMotoring = llMotoring;
        this.openTime = openTime;
        this.yivMotoringIcon = yivMotoringIcon;
        this.yivSelect = yivSelect;
        this.yivSelected = yivSelected;
        this.ytvMotoringName = ytvMotoringName;
        this.ytvPrice = ytvPrice;
    }
    /**
     * Abstract, so how a new adapter affects the views depends on the subclass; the getter below
     * only reads the stored field.
     */
    public abstract void setViewModel(@Nullable ZuojiaWarehouseViewModelAdapter viewModel);
    @Nullable
    public ZuojiaWarehouseViewModelAdapter getViewModel() {
        return mViewModel;
    }
    public abstract void setZuojiaBean(@Nullable RespZuojiaWarehouse.ZuojiaBean zuojiaBean);
    @Nullable
    public RespZuojiaWarehouse.ZuojiaBean getZuojiaBean() {
        return mZuojiaBean;
    }
    public abstract void setZuojiaWarehousePresenter(@Nullable ZuojiaWareHourseContract.ZuojiaWareHousePresenter zuojiaWarehousePresenter);
    @Nullable
    public ZuojiaWareHourseContract.ZuojiaWareHousePresenter getZuojiaWarehousePresenter() {
        return mZuojiaWarehousePresenter;
    }
    @NonNull
    public static ViewZuojiaWarehouseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewZuojiaWarehouseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes view_zuojia_warehouse_item maps to this binding type; otherwise it
        // throws ClassCastException.
        return (ViewZuojiaWarehouseItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixnetor.community.R.layout.view_zuojia_warehouse_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewZuojiaWarehouseItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the item root gets no layout parameters from a container when it is
        // inflated.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewZuojiaWarehouseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewZuojiaWarehouseItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixnetor.community.R.layout.view_zuojia_warehouse_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewZuojiaWarehouseItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewZuojiaWarehouseItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build. The variables stay
        // null until their setters are called.
        return (ViewZuojiaWarehouseItemBinding)bind(bindingComponent, view, com.ixnetor.community.R.layout.view_zuojia_warehouse_item);
    }
}
