/*
 * Concrete binding for dialog_at_search. The static table puts the two views that have ids in
 * binding slots 1 and 2, and mapBindings fills three slots in all, with the root in slot 0.
 * setDialog stores the dialog, sets dirty bit 0x1 and asks for a rebind. executeBindings only
 * reads and clears the flags, because no view reads the dialog.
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
 * The dialog's views are found by their ids; nothing is bound.
 */
public class DialogAtSearchBindingImpl extends DialogAtSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers are indexes into the bindings array that the private constructor receives.
        sViewsWithIds.put(R.id.ll_search_friend_hint, 1);
        sViewsWithIds.put(R.id.yztv_add_friend_hint, 2);
    }
    // views
    @NonNull
    private final com.ixtevo.test.testdatabinding.SlideDownExitConstraintLayout mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public DialogAtSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogAtSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (com.ixtevo.test.testdatabinding.SlideDownExitConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to root, so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks the first pass as pending, so hasPendingBindings stays true until
            // executeBindings runs.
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
        // Only BR.dialog is accepted; any other id returns false and changes nothing.
        if (BR.dialog == variableId) {
            setDialog((com.ixtevo.post.dialog.AtSearchDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ixtevo.post.dialog.AtSearchDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count is 0), so nothing can become dirty this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setDialog that comes during the pass
        // marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.post.dialog.AtSearchDialog dialog = mDialog;

    }
}
