/*
 * Binds an update dialog layout to two variables: a VersionUpdateRequest, whose result supplies
 * the title and body text, and an UpdateVersionDialog, which receives clicks on the close icon and
 * the Wi-Fi check button. Setters record a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. The click listeners are created once in the constructor and route
 * back through _internalCallbackOnClick by numeric id. That method reads the current dialog at
 * click time, so the dialog may be set after the listeners are attached.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.footseen.live.R;

public class DialogUpdateVersionBindingImpl extends DialogUpdateVersionBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView updateContentText;
    private final com.ixnetor.common.ui.widget.YzTextView checkWifiButton;
    private final android.view.View.OnClickListener checkWifiClickListener;
    private final android.view.View.OnClickListener closeClickListener;
    /**
     * Starts with every bit set, so a pending-binding check reports true before invalidateAll
     * runs. The bits are 0x1 for updateBean, 0x2 for dialog and 0x4 for the one-time listener
     * setup.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_bg has an id but no binding expression, so it is recorded here to get slot 5 in the
        // bindings array, which the private constructor passes to the superclass.
        sViewsWithIds.put(R.id.iv_bg, 5);
    }

    public DialogUpdateVersionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots from the view tree; each index must match the cast
        // used for it in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogUpdateVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        // Clears the layout tag that was used to find this view now that the view is held in a
        // field.
        this.ivUpdateVersionClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateContentText = (android.widget.TextView) bindings[2];
        this.updateContentText.setTag(null);
        this.checkWifiButton = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.checkWifiButton.setTag(null);
        this.tvUpdateTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.checkWifiClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        this.closeClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because the 0x5 mask used for the
                // texts also contains 0x4, so a full invalidate refreshes both the listeners and
                // the texts.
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
        // 62 and 16 are variable ids; any other id returns false and changes nothing.
        if (62 == variableId) {
            setUpdateBean((com.ixnetor.community.entity.net.VersionUpdateRequest) variable);
        }
        else if (16 == variableId) {
            setDialog((com.ixnetor.community.ui.widget.dialog.UpdateVersionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateBean(@Nullable com.ixnetor.community.entity.net.VersionUpdateRequest updateBean) {
        this.mUpdateBean = updateBean;
        synchronized(this) {
            // Example: after only this setter, the flags are 0x1. 0x1 & 0x5 is nonzero, so the
            // texts refresh; 0x1 & 0x4 is zero, so the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.ixnetor.community.ui.widget.dialog.UpdateVersionDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, because the clicks read mDialog directly
            // rather than through a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.net.VersionUpdateRequest updateBean = mUpdateBean;
        com.ixnetor.community.ui.widget.dialog.UpdateVersionDialog dialog = mDialog;
        java.lang.String title = null;
        java.lang.String content = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // If updateBean or its result is null, title and content stay null and both text
                // views are given null text.
                if (updateBean != null) {
                    // read updateBean.result
                    com.ixnetor.community.entity.net.VersionUpdateRequest.ResultEntity updateBeanResult = updateBean.result;
                    if (updateBeanResult != null) {
                        // read updateBean.result.title
                        title = updateBeanResult.title;
                        // read updateBean.result.text
                        content = updateBeanResult.text;
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the invalidateAll pass, so the same listener objects are attached once.
            this.ivUpdateVersionClose.setOnClickListener(this.closeClickListener);
            this.checkWifiButton.setOnClickListener(this.checkWifiClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateContentText, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTitle, title);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialog
        com.ixnetor.community.ui.widget.dialog.UpdateVersionDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // An unmatched id does nothing, and while dialog is null a click is dropped.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                // dialog.checkWifiState()
                if (dialogJavaLangObjectNull) {

                    dialog.checkWifiState();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                // dialog.closeDialog()
                if (dialogJavaLangObjectNull) {

                    dialog.closeDialog();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): updateBean
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
