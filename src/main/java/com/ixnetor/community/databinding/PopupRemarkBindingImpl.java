/*
 * Implements the remark popup binding. mapBindings fills five slots: the root LinearLayout at slot
 * 0, and the title bar, remark input, count text and empty view at the slots their ids map to. The
 * constructor hands those four views to the parent. A RemarkPopupWindow can be supplied as the
 * view model, but no binding expression reads it, so a binding pass only clears the dirty flags.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class PopupRemarkBindingImpl extends PopupRemarkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child is found by id, so only the root's tag needs clearing.
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.edt_remark, 2);
        sViewsWithIds.put(R.id.info_count_tv, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PopupRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopupRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: slot 2, the input, comes first,
        // and slot 1, the title bar, comes last.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.view.View) bindings[4]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the lone bit 0x2; the next pass clears it and changes no view.
            mDirtyFlags = 0x2L;
        }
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
        // binding variable id of the view model
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.widget.popupwindow.RemarkPopupWindow) variable);
        } else {
            // Any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.widget.popupwindow.RemarkPopupWindow ViewModel) {
        // Only stores the window: no dirty bit is set and no rebind or property notification
        // follows, and executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the entire pass, after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change triggers a rebind.
        return false;
    }

    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
