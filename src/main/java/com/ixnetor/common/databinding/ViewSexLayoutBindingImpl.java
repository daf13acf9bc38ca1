/*
 * Data binding class for a layout whose views have the ids sex_icon, age_tv and age_unit_tv. The
 * constructor maps the inflated tree into four base-class view fields: a root LinearLayout, an
 * image view and two text views. The layout declares no variables or expressions, so a binding
 * pass only takes and clears the dirty flags.
 */
package com.ixnetor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.common.R;

public class ViewSexLayoutBindingImpl extends ViewSexLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 goes to the root view, so
        // the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sex_icon, 1);
        sViewsWithIds.put(R.id.age_tv, 2);
        sViewsWithIds.put(R.id.age_unit_tv, 3);
    }

    public ViewSexLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three mapped ids, and the bindings indexes cast below
        // follow from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSexLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixtevo.image.YzImageView) bindings[1]
            );
        // Clears the root's tag, then stores this binding as the root tag so the binding can be
        // fetched back from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists; setting it marks a rebind as pending, and hasPendingBindings
                // reports it until executeBindings resets it.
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
        // Copies and clears the flags under the lock so an invalidateAll racing with this pass is
        // not lost; nothing is applied because no expression reads them.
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
