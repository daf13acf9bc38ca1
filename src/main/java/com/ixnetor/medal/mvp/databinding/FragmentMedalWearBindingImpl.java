/*
 * Fills the FragmentMedalWearBinding fields from the views of fragment_medal_wear and keeps the
 * dirty-flag bookkeeping of a layout with no expressions. The static id table maps each view id to
 * a slot in the array that mapBindings returns, and the private constructor casts each slot to its
 * field type, with the root in slot 0. invalidateAll sets flag 0x1 and asks for a rebind, and
 * executeBindings only clears that flag. hasPendingBindings is therefore true from construction
 * until the first pass runs.
 */
package com.ixnetor.medal.mvp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.medal.mvp.R;

/**
 * Binds fragment_medal_wear. It has no expressions or observables, so each pass only clears flags.
 */
public class FragmentMedalWearBindingImpl extends FragmentMedalWearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 9 to the views with ids; slot 0 is left for the root, which has no entry
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_question, 1);
        sViewsWithIds.put(R.id.recycler_current_adorn, 2);
        sViewsWithIds.put(R.id.tv_medal_manage_hint, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.iv_medal_pic, 5);
        sViewsWithIds.put(R.id.tv_medal_name, 6);
        sViewsWithIds.put(R.id.tv_medal_expri, 7);
        sViewsWithIds.put(R.id.tv_wear_medal, 8);
        sViewsWithIds.put(R.id.layout_guide, 9);
    }

    public FragmentMedalWearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids in sViewsWithIds; adding an id needs a
        // larger count, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMedalWearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the id table assigned; for example, R.id.iv_question maps to 1,
        // so bindings[1] becomes ivQuestion, and the leading 0 means no observed fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.ixtevo.image.YzImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (com.ixnetor.common.ui.widget.NoScrollRecycleView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.ixtevo.medal.ui.view.InterceptLPRelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the layout tag the root carried for mapping; setRootTag then stores this binding
        // on the root, so DataBindingUtil.getBinding on that view returns this instance.
        this.rlParent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that one pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it stands for a full pass.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // There are no observed fields, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the same lock as invalidateAll, so a flag set concurrently is
            // not lost; nothing further uses the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
