/*
 * Concrete binding for the empty-comments row, whose only bound view is the root TextView. setTips
 * records the text, sets its dirty bit and requests a rebind; executeBindings later copies mTips
 * into the TextView when either the tips bit or the full-pass bit is set. The constructor ends
 * with invalidateAll, so the first pass writes the current tips even if setTips is never called,
 * null included.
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
 * Shows tips. Dirty bits: 0x1 tips, 0x2 full pass.
 */
public class ItemMomentsDetailEmptyViewBindingImpl extends ItemMomentsDetailEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemMomentsDetailEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root collecting one bound view; with no includes and no id-only
        // views, slot 0 is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemMomentsDetailEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the marker tag that mapBindings matched on, leaving the view's tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing into them, since the full-pass bit already
            // covers tips in executeBindings' 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tips id is accepted; any other id returns false so the caller knows this layout
        // has no such variable.
        if (BR.tips == variableId) {
            setTips((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTips(@Nullable java.lang.String Tips) {
        this.mTips = Tips;
        synchronized(this) {
            // Set under the lock so the read-and-clear in executeBindings cannot lose this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tips);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together, so a setter running during the pass sets fresh
            // bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String tips = mTips;
        // 0x3 is tips (0x1) plus full pass (0x2); after setTips alone, dirtyFlags is 0x1, 0x1 &
        // 0x3 is nonzero, and the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, tips);
        }
    }
}
