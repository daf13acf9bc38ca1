/*
 * Concrete binding for home_label_select. It finds the root RelativeLayout, the label recycler and
 * the filter image, and hands the last two to the base class. The layout declares no variables and
 * observes no fields, so a binding pass has no views to write and only clears the dirty flags.
 */
package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;

public class HomeLabelSelectBindingImpl extends HomeLabelSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so recycler_home_label goes to 1 and iv_label_filter to 2. These indexes must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_home_label, 1);
        sViewsWithIds.put(R.id.iv_label_filter, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public HomeLabelSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeLabelSelectBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so there is no observable for onFieldChange to report on.
        super(bindingComponent, root, 0
                // views
                , (YzImageView) bindings[2], (RecyclerView) bindings[1]
        );
        this.mDirtyFlags = -1;
        // lookup child views
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to zero.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
