/*
 * Concrete binding for the user id login layout. A static id-to-slot table lets mapBindings
 * collect six views, and the constructor hands them to FragmentUserIdLoginBinding in its parameter
 * order. The class holds no variables or observed fields. Its only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class FragmentUserIdLoginBindingImpl extends FragmentUserIdLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are the views with ids; slot 0 is the root, so mapBindings is asked for 7
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.et_yaboid, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.yztv_register, 5);
        sViewsWithIds.put(R.id.textView2, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserIdLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUserIdLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor order rather than slot order: btnNext comes from slot
        // 4 and etYaboid from slot 2, matching the table above.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[3]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in the flag mapping, so setting it marks all the pending
                // work there is.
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
        // There is no variable field here, so the argument is ignored and true is returned for any
        // id.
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
        // Clearing the flags is all this method does; hasPendingBindings returns false after it
        // runs until invalidateAll is called again.
        synchronized(this) {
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
