/*
 * Builds the footer binding from an inflated view tree and tracks with a single dirty flag whether
 * a rebind is due. The layout has no expressions, so a rebind only clears that flag.
 */
package com.ixnetor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.common.R;

/**
 * Holds the tip text of view_common_refresh_footer. It declares no variables, so executing it binds nothing.
 */
public class ViewCommonRefreshFooterBindingImpl extends ViewCommonRefreshFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts each view listed here at its index in the bindings array; tv_tips goes
        // to slot 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_tips, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCommonRefreshFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size 2 counts the root plus tv_tips, and it must cover every index used in
        // sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewCommonRefreshFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping no longer needs it, so View.getTag is free
        // again. setRootTag then ties the binding to the root views.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty, so executeBindings runs once on a coming frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, so it is the full dirty set. The field
                // starts at all ones until the constructor reaches this line.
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
        switch (variableId) {
        
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
