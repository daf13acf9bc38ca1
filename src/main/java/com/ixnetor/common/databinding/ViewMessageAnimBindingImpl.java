/*
 * Builds the message-anim binding from an inflated tree, mapping the root and three views by id
 * into the fields, and keeps a single dirty flag. The layout has no expressions, so executing the
 * bindings only clears that flag.
 */
package com.ixnetor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.common.R;

/**
 * Holds the views of view_message_anim: the animated message icon, its count badge and its light. It declares no variables, so executing it binds nothing.
 */
public class ViewMessageAnimBindingImpl extends ViewMessageAnimBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_message, 1);
        sViewsWithIds.put(R.id.message_count, 2);
        // Slots 1 to 3 follow the order of the fields; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.webp_light, 3);
    }

    public ViewMessageAnimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Size 4 is the root plus the three ids above. A smaller array would leave no slot for
        // webp_light.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewMessageAnimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // bindings[0] is the root ConstraintLayout, so constrainMessageAnim is the same view as
        // the root passed to super.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.BadgeView) bindings[2]
            , (com.ixtevo.image.widget.WebpAnimationView2) bindings[3]
            );
        // The root's plain tag is cleared once mapping no longer needs it. setRootTag then records
        // the binding on the root.
        this.constrainMessageAnim.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings has run, because invalidateAll
            // sets the flag and only executeBindings resets it.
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
