/*
 * Concrete binding for view_vip_power_desc, whose root is a FrameLayout. The static id table tells
 * mapBindings which array slot each id-bearing view goes into, and the constructor hands those
 * slots to the base fields. With no variables or expressions, the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears one bit.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

/**
 * Binding with no variables and no expressions; it only exposes the views found by id.
 */
public class ViewVipPowerDescBindingImpl extends ViewVipPowerDescBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are indexes into the bindings array. Slot 0 is the root, so the four ids
        // take slots 1 to 4 and mapBindings is asked for an array of 5.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.rl_parent, 2);
        sViewsWithIds.put(R.id.web_view_vip_power, 3);
        sViewsWithIds.put(R.id.vip_power_desc_close, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewVipPowerDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewVipPowerDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor. For example, slot 2 (rl_parent) goes
        // to rlParent, the first view parameter, and slot 1 (root_layout) goes to rootLayout, the
        // second.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixtevo.webview.fragment.YzWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the inflated root's tag, then stores this binding on root so that bind() on that
        // view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, 0x1, stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flag under the lock; nothing is applied to views because the layout binds no
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
