/*
 * Binds the head-icon dialog layout. The constructor maps three views, creates two click callbacks
 * and requests a first pass. Dirty bit 0x1 records a new dialog and 0x2 a full invalidate.
 * executeBindings tests only 0x2, so its only work is attaching the two listeners on a full pass.
 * Both callbacks route through _internalCallbackOnClick to the dialog's close method.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class DialogInfoHeadBindingImpl extends DialogInfoHeadBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the inner icon container has no expression and takes fixed slot 2. Slots 0 and 1
        // are the root and the image.
        sViewsWithIds.put(R.id.info_head_icon, 2);
    }
    // views
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback136;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogInfoHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogInfoHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (com.ixtevo.image.YzImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootHead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback137 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback136 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, so this is what makes the first pass
                // attach the listeners.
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
        // 53 matches the id that setDialog sends to notifyPropertyChanged. Any other id returns
        // false.
        if (53 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.myinfo.dialog.HeadIconDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.myinfo.dialog.HeadIconDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the rebind after a new dialog changes
            // no view. The handlers see the dialog on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (local field count 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.myinfo.dialog.HeadIconDialog dialog = mDialog;

        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback137);
            this.rootHead.setOnClickListener(mCallback136);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids call close, so tapping either the image or the root container ends in the same
        // dialog method. Nothing happens while the dialog is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.ixnetor.community.ui.biz.myinfo.dialog.HeadIconDialog dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.close();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.ixnetor.community.ui.biz.myinfo.dialog.HeadIconDialog dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.close();
                }
                break;
            }
        }
    }
}
