/*
 * Implements the payment type binding as a plain view lookup. mapBindings fills six slots: the
 * root LinearLayout at slot 0 and each payment row at the slot its id maps to. The constructor
 * then hands the rows to the parent. No variables or listeners are bound, so a binding pass only
 * clears the dirty flags and leaves the views unchanged.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class PayTypeLayoutBindingImpl extends PayTypeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers line up with the constructor casts: item_alipay at slot 3 goes to
        // itemAlipay, item_paypel at slot 1 goes to itemPaypel, and the other rows follow the same
        // way.
        sViewsWithIds.put(R.id.item_paypel, 1);
        sViewsWithIds.put(R.id.item_gash, 2);
        sViewsWithIds.put(R.id.item_alipay, 3);
        sViewsWithIds.put(R.id.item_wechat, 4);
        sViewsWithIds.put(R.id.item_molpay, 5);
    }

    /**
     * Root layout, kept so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public PayTypeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PayTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit 0x1 and schedules a pass, which clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // In the code shown, only invalidateAll sets a bit, so this is true only until the
            // following binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With nothing to bind, resetting the flags is the whole pass, and afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
