/*
 * Binds the after-register layout by walking the inflated tree once and collecting the root and
 * the eight id-bearing views by slot, then handing them to the superclass constructor. The layout
 * declares no variables or observed fields, so the rebind cycle only sets and clears a dirty flag
 * without touching any view.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class FragmentAfterRegisterBindingImpl extends FragmentAfterRegisterBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so eight ids
        // fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_after_register_skip, 1);
        sViewsWithIds.put(R.id.tv_after_register_congratulation, 2);
        sViewsWithIds.put(R.id.tv_after_register_nickname_avatar, 3);
        sViewsWithIds.put(R.id.img_after_register_avatar, 4);
        sViewsWithIds.put(R.id.tv_after_register_avatar, 5);
        sViewsWithIds.put(R.id.et_after_register_nickname, 6);
        sViewsWithIds.put(R.id.line_after_register_nickname, 7);
        sViewsWithIds.put(R.id.tv_after_register_next, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAfterRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root in slot 0 plus the eight mapped views; the private
        // constructor then unpacks the array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAfterRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast must match its slot in
        // sViewsWithIds, e.g. bindings[6] is the nickname field registered at slot 6.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzLengthLimitEditText) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view now that it has been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root so later lookups for that view find this instance.
        setRootTag(root);
        // Raises the dirty flag and schedules the first rebind, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings consumes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and true is returned for any input.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock keeps a concurrent invalidateAll from being
            // lost; no expressions are evaluated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
