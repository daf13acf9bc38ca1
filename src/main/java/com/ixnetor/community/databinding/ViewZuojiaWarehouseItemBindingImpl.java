/*
 * Binds one Zuojia warehouse list item. It copies fields of a ZuojiaBean into a ConstraintLayout
 * root, an icon, three texts and two selection markers, and passes taps on the root to the view
 * model adapter. Each setter stores its value, ORs one bit into mDirtyFlags (0x1 for the bean, 0x2
 * for the presenter, 0x4 for the view model; 0x8 means rebind everything) and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates the views.
 * Only the bean bit or the full-rebind bit changes what is shown; the presenter and view model are
 * read only when a click arrives.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

/**
 * 坐驾item
 */
public class ViewZuojiaWarehouseItemBindingImpl extends ViewZuojiaWarehouseItemBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ll_motoring id to slot 7 of the bindings array, which the constructor passes to the
     * base class as its LinearLayout; slots 0 to 6 hold the views the constructor casts and clears
     * tags on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_motoring, 7);
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings collects 8 views (slots 0 to 7) from root before the private constructor casts
     * them.
     */
    public ViewZuojiaWarehouseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the superclass constructor expects at that position, so a
     * layout whose view at a slot has another class throws ClassCastException here.
     */
    private ViewZuojiaWarehouseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            );
        // Tags are cleared on the seven bound views, and the root is then tagged with this binding
        // through setRootTag.
        this.itemview.setTag(null);
        this.openTime.setTag(null);
        this.yivMotoringIcon.setTag(null);
        this.yivSelect.setTag(null);
        this.yivSelected.setTag(null);
        this.ytvMotoringName.setTag(null);
        this.ytvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is created, because the full bind it schedules attaches that
        // listener when bit 0x8 is set.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x8 instead of ORing, which is enough because both the 0x9
     * and the 0x8 checks in executeBindings match it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by id: 59 goes to the bean, 57 to the presenter and 43 to the view model. Any other
     * id changes nothing and returns false, and a value of the wrong class throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setZuojiaBean((com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean) variable);
        }
        else if (57 == variableId) {
            setZuojiaWarehousePresenter((com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored before bit 0x1 is set, so the next executeBindings reads the new value;
     * 59 is the same id that setVariable uses.
     */
    @Override
    public void setZuojiaBean(@Nullable com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean ZuojiaBean) {
        this.mZuojiaBean = ZuojiaBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Bit 0x2 causes no view update in executeBindings; the presenter takes effect only on the
     * next click.
     */
    @Override
    public void setZuojiaWarehousePresenter(@Nullable com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter ZuojiaWarehousePresenter) {
        this.mZuojiaWarehousePresenter = ZuojiaWarehousePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Like the presenter, the view model is read only by the click handler, so bit 0x4 redraws
     * nothing.
     */
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered; only the setters mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setter that runs during this
        // bind sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOpenTime = null;
        java.lang.String zuojiaBeanMname = null;
        com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean zuojiaBean = mZuojiaBean;
        android.graphics.drawable.Drawable dynamicDrawable = null;
        int zuojiaBeanStatus = 0;
        java.lang.String zuojiaBeanState = null;
        com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter zuojiaWarehousePresenter = mZuojiaWarehousePresenter;
        com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter viewModel = mViewModel;
        boolean DYNAMIC_DRAWABLE = false;
        int dynamicIntegerViewModelSelect = 0;
        int dynamicIntegerViewModelSelected = 0;

        // 0x9 matches a bean change (0x1) or a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null bean, every text becomes null and status stays 0, so the item takes
                // the status-not-1 style.
                if (zuojiaBean != null) {
                    // read zuojiaBean.expireTime
                    javaLangStringOpenTime = zuojiaBean.getExpireTime();
                    // read zuojiaBean.mname
                    zuojiaBeanMname = zuojiaBean.mname;
                    // read zuojiaBean.status
                    zuojiaBeanStatus = zuojiaBean.status;
                    // read zuojiaBean.state
                    zuojiaBeanState = zuojiaBean.getState();
                }

            // Example: status 1 gives the shape_item_zuojia background, yivSelect VISIBLE (0) and
            // yivSelected INVISIBLE (4). Any other status, including 2 or a null bean, gives
            // shape_item_zuojia_press with the two markers swapped.
            DYNAMIC_DRAWABLE = zuojiaBeanStatus == 1;
                if((dirtyFlags & 0x9L) != 0) {
                    if(DYNAMIC_DRAWABLE) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read zuojiaBean.status == 1 ? 0 : 4
                dynamicIntegerViewModelSelect = DYNAMIC_DRAWABLE ? 0 : 4;
                    // read zuojiaBean.status == 1 ? shape_item_zuojia : shape_item_zuojia_press
                dynamicDrawable = ResourceUtils.getDrawable(DYNAMIC_DRAWABLE ? R.drawable.shape_item_zuojia : R.drawable.shape_item_zuojia_press);
                    // read zuojiaBean.status == 1 ? 4 : 0
                dynamicIntegerViewModelSelected = DYNAMIC_DRAWABLE ? 4 : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemview, dynamicDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime, javaLangStringOpenTime);
            // The icon is bound through the adapter's static bindingItem with the whole bean,
            // which may be null.
            com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter.bindingItem(this.yivMotoringIcon, zuojiaBean);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.yivSelect, dynamicIntegerViewModelSelect);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.yivSelected, dynamicIntegerViewModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ytvMotoringName, zuojiaBeanMname);
            // ytvPrice shows the bean's getState value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ytvPrice, zuojiaBeanState);
        }
        // The click listener is attached only on a full rebind, because it is fixed at
        // construction and never needs rebinding.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.itemview.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // zuojiaWarehousePresenter
        com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter zuojiaWarehousePresenter = mZuojiaWarehousePresenter;
        // zuojiaBean
        com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean zuojiaBean = mZuojiaBean;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter viewModel = mViewModel;



        // Fields are read at click time, so the latest presenter and bean are used. With no view
        // model the tap is ignored, while a null presenter or bean is passed on unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onZuojiaItemClick(callbackArg_0, zuojiaWarehousePresenter, zuojiaBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
