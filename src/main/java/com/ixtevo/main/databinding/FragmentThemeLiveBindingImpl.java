/*
 * Concrete binding for the theme list layout. The constructor maps the LinearLayout tree into five
 * slots and casts the root plus four views found by id to the parent's fields. It then tags the
 * root with this binding and queues a first rebind. There are no variables or expressions, so
 * executeBindings only clears the dirty bit.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

public class FragmentThemeLiveBindingImpl extends FragmentThemeLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 through 4; slot 0 is the root.
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.themeLive_reFreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
    }

    public FragmentThemeLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentThemeLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // livePageRoot is slot 0, so the root is held through the parent's field rather than a
        // separate one here.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.CommonEmptyView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[2]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[1]
            );
        // Removes the inflation tag from the root now that mapBindings has read it.
        this.livePageRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit and lets requestRebind schedule the pass, rather than binding
                // synchronously.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means an invalidateAll that
            // runs at the same time lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
