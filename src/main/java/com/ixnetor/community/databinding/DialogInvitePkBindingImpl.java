/*
 * Binds the pk invite dialog layout and keeps its title in step with an observed bean. The
 * constructor maps six views, wires two click callbacks and forces a first pass. Dirty bit 0x1
 * stands for the bean, 0x2 for the dialog and 0x4 for a full invalidate. A bean change arrives
 * either through setBean or through the bean's own notification via onFieldChange; both set 0x1,
 * so executeBindings rereads the title. Clicks reach _internalCallbackOnClick, which hands the
 * clicked view to the dialog.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class DialogInvitePkBindingImpl extends DialogInvitePkBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout and its list have no expressions; they take fixed slots 4 and 5.
        sViewsWithIds.put(R.id.twinkling_refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view_pk_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback57;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogInvitePkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogInvitePkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, slot 0, which setBean registers and onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[4]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPkRecorders.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both tested masks, 0x4 and 0x5, so it alone drives the listeners
                // and the title on a full pass.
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
        // BR.bean and BR.dialog select the setter. Any other id returns false.
        if (com.ixnetor.community.BR.bean == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean) variable);
        }
        else if (com.ixnetor.community.BR.dialog == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean Bean) {
        // Moves the change listener in slot 0 from the previous bean to this one, so notifications
        // from an old bean no longer reach this binding.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 is in no tested mask, so a new dialog alone changes no view. Clicks read
            // mDialog when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification with field id 0 marks the bean dirty and returns true to request a
     * rebind. Other field ids return false and leave the title as it is.
     */
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean Bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together means notifications arriving during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean bean = mBean;
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;

        java.lang.String beanTitle = null;
        // Example: a bean notification leaves only 0x1 set. 0x1 & 0x5 = 0x1 rereads the title,
        // while 0x1 & 0x4 = 0 skips the listener block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean sets the title text to null.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback57);
            this.tvPkRecorders.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids pass the clicked view to doClick, so the dialog has to tell the back icon from
        // the records text by the view itself. A null dialog ignores the click.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.doClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.doClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
