/*
 * Binds view_like_dew across an array of root views, using roots[0] as the binding root.
 * setFromEdit stores the value, sets bit 0x1 under the lock and requests a rebind. executeBindings
 * only reads and clears the flags, so setting the value changes what getFromEdit returns and
 * nothing on screen.
 */
package com.ixtevo.post.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.BR;
import com.ixtevo.post.R;

/**
 * The views are found by their ids; fromEdit is kept for the view.
 */
public class ViewLikeDewBindingImpl extends ViewLikeDewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no lookups by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ViewLikeDewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings searches every root in the array and fills a single slot, slot 0, whose tag
        // the constructor clears.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    private ViewLikeDewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes getRoot(), so the array must not be empty.
        super(bindingComponent, roots[0], 0);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on every root in the array, so DataBindingUtil.getBinding works from
        // any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks the full pass; executeBindings treats every set bit alike.
            mDirtyFlags = 0x2L;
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
        if (BR.fromEdit == variableId) {
            setFromEdit((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFromEdit(@Nullable java.lang.Boolean FromEdit) {
        this.mFromEdit = FromEdit;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fromEdit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing dirties the binding from outside.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so hasPendingBindings returns false after the pass
        // until a setter runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean fromEdit = mFromEdit;

    }
}
