/*
 * Concrete binding for dialog_live_hard that turns clicks on its two images into calls on the
 * current LiveRoomDialog. Two click listeners are built once, each tagged with a source id, and
 * attached on the first binding pass. When clicked, they route back into _internalCallbackOnClick,
 * which reads mDialog at that moment. Dirty flag 0x1 tracks the dialog variable and 0x2 tracks the
 * one-time listener setup.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

/**
 * Binds dialog_live_hard. A click on the picture calls dialog.intent(), a click on the close button dialog.cancelDialog().
 */
public class DialogLiveHardBindingImpl extends DialogLiveHardBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        // mapBindings fills a three-slot array: the root at 0, iv_close at 1 and src at 2.
        sViewsWithIds.put(R.id.src, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public DialogLiveHardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLiveHardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to mCallback1, which goes on src, and id 2 to mCallback2 on ivClose;
        // the switch in _internalCallbackOnClick relies on these numbers.
        mCallback2 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener flag is set, so the next pass attaches both listeners.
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
        if (com.ixnetor.community.BR.dialog == variableId) {
            // A value that is not a LiveRoomDialog throws ClassCastException at this cast; any
            // other variable id returns false.
            setDialog((com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Marks the dialog flag, but executeBindings only acts on 0x2, so changing the dialog
            // reattaches nothing; the listeners already read mDialog when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.dialog);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after invalidateAll; a pass caused only by setDialog (flags 0x1)
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.src.setOnClickListener(mCallback1);
            this.ivClose.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog dialog = mDialog;
                // If no dialog has been set yet, a click does nothing.
                if (dialog != null) {
                    dialog.intent();
                }
                break;
            }
            case 2: {
                com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.cancelDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
