/*
 * Concrete binding for the more menu. mapBindings fills seven slots, the root and six rows, and
 * each row gets a listener built with its number from 1 to 6, which this class receives in
 * _internalCallbackOnClick. Observed field slot 0 holds the dialog's hasOpButton LiveData.
 * executeBindings registers it on every pass that reads the dialog, and any change to it sets bit
 * 0x1 through onFieldChange. Listeners are attached only on the full pass. The last row's text
 * depends on the dialog, and its visibility depends on both the dialog and the LiveData value.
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
 * Each row calls its action on the dialog; the last row reads delete or report and shows while
 * the dialog's hasOpButton is true. Dirty bits: 0x1 hasOpButton, 0x2 dialog, 0x4 full pass.
 */
public class DialogMomentDetailMoreBindingImpl extends DialogMomentDetailMoreBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so all seven views are reached only through the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public DialogMomentDetailMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at 0 and the six rows at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogMomentDetailMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, slot 0, which executeBindings fills with hasOpButton.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtevo.post.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixtevo.post.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ixtevo.post.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.ixtevo.post.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.ixtevo.post.generated.callback.OnClickListener(this, 6);
        // The first pass runs with 0x4, which also passes the 0x7 and 0x6 masks, so it reads the
        // dialog, sets the text and visibility and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (BR.dialog == variableId) {
            setDialog((com.ixtevo.post.dialog.MomentDetailMoreDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ixtevo.post.dialog.MomentDetailMoreDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any change of the LiveData in slot 0 sets bit 0x1; returning true asks for a
                // rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that comes during the
            // pass sets bits for a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.post.dialog.MomentDetailMoreDialog dialog = mDialog;
        java.lang.Boolean dialogHasOpButtonValue = null;
        com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> dialogHasOpButton = null;
        java.lang.String dialogOpText = null;
        // Example: setDialog alone leaves 0x2; 0x2 & 0x7 is non-zero, so both getters run, while
        // 0x2 & 0x4 is zero, so the listeners are not set again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (dialog != null) {
                // read dialog.hasOpButton
                dialogHasOpButton = dialog.getHasOpButton();
                dialogOpText = dialog.getDialogOpText();
            }
            // Runs even when dialogHasOpButton is null, so a new or cleared dialog replaces the
            // observer in slot 0 instead of leaving the old LiveData watched.
            updateLiveDataRegistration(0, dialogHasOpButton);
            if (dialogHasOpButton != null) {
                dialogHasOpButtonValue = dialogHasOpButton.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners do not depend on the dialog itself; each click reads mDialog at the
            // moment it happens.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A LiveData change alone (0x1 & 0x6 = 0) skips this step, so in that case only the
            // visibility updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dialogOpText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null value, which comes from no dialog or an empty LiveData, into
            // false.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.mboundView6, androidx.databinding.ViewDataBinding.safeUnbox(dialogHasOpButtonValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mDialog is read once into a local; a click before setDialog, or after the dialog is set
        // to null, does nothing.
        com.ixtevo.post.dialog.MomentDetailMoreDialog dialog = mDialog;
        if (dialog != null) {
            // The case numbers are the row numbers given to mCallback1 to mCallback6, and each
            // callback is attached to the mboundView with the same number.
            switch(sourceId) {
                case 1: {
                    dialog.shareWithFacebook();
                    break;
                }
                case 2: {
                    dialog.shareWithTwitter();
                    break;
                }
                case 3: {
                    dialog.shareWithLine();
                    break;
                }
                case 4: {
                    dialog.shareWithWhatsApp();
                    break;
                }
                case 5: {
                    dialog.shareWithCopyLink();
                    break;
                }
                case 6: {
                    dialog.deleteOrReporter();
                    break;
                }
            }
        }
    }
}
