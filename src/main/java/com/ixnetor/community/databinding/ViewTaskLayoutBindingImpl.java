/*
 * Binds the task view layout. mapBindings finds the root container (slot 0) and five id-bearing
 * views (slots 1 to 5) once, and the base class exposes them. The binding declares no observable
 * slots, so onFieldChange never marks anything dirty. setVariable accepts only id 56 and stores
 * the TaskNumView, and executeBindings consumes the dirty flags without writing to any view.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTaskLayoutBindingImpl extends ViewTaskLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six slots in all: the root at 0 and these five ids at 1 to 5, matching the 6 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.task_title, 1);
        sViewsWithIds.put(com.ixnetor.community.R.id.ll_task_num_container, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.task_progress, 3);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_task_tips, 4);
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_gift_bg, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewTaskLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewTaskLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.WebpAnimationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.ui.widget.TaskProgressView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, which keeps hasPendingBindings true until
        // the first executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 56 returns false. For id 56, an argument that is not a TaskNumView
        // throws ClassCastException.
        if (56 == variableId) {
            setTaskNumView((com.ixnetor.community.ui.biz.myinfo.view.TaskNumView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * reads nothing from it.
     */
    @Override
    public void setTaskNumView(@Nullable com.ixnetor.community.ui.biz.myinfo.view.TaskNumView TaskNumView) {
        this.mTaskNumView = TaskNumView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock. No view writes follow, so the only effect is
     * to clear the pending state that hasPendingBindings reports.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
