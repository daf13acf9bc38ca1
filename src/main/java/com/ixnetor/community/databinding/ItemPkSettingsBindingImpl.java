/*
 * Binds one settings row: the bean's content fills the text view, its toggle resource sets the
 * ivToggle image, and a tap anywhere on the root LinearLayout passes the bean to the dialog. Dirty
 * bits are 0x1 for the bean, 0x2 for the dialog and 0x4 for a full refresh. executeBindings takes
 * these bits and clears them under the lock. The bean is observed in slot 0, but only a
 * whole-object notification (field id 0) rebinds it.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPkSettingsBindingImpl extends ItemPkSettingsBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPkSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the toggle image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPkSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed bean.
        super(bindingComponent, root, 1
            , (com.ixtevo.image.YzImageView) bindings[1]
            );
        this.ivToggle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback135 is created, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit the listener step checks, and it also passes the 0x5 mask,
                // so a full refresh rewrites text, image and listener.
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
        // Ids other than the two handled here return false.
        if (33 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean) variable);
        }
        else if (53 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean Bean) {
        // Registration in slot 0 routes bean notifications to onFieldChange; passing null
        // unregisters the previous bean.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x2 matches no executeBindings mask, so no view changes; the click handler reads the
            // dialog at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean Bean, int fieldId) {
        // Only whole-bean notifications count. A change to a single property returns false and
        // leaves the row as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during the pass queue another one.
            mDirtyFlags = 0;
        }
        java.lang.String content = null;
        com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean bean = mBean;
        int resource = 0;
        com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog dialog = mDialog;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean gives null content and resource 0.
                if (bean != null) {
                    // read bean.content
                    content = bean.content;
                    // read bean.getToggleResource()
                    resource = bean.getToggleResource();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivToggle.setImageResource(resource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, content);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener covers the whole row and is set once per full refresh.
            this.mboundView0.setOnClickListener(mCallback135);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bean
        com.ixnetor.community.entity.biz.ui.UiPkSettingsBean.UiPkSettingsItemBean bean = mBean;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog dialog = mDialog;



        // sourceId is ignored because this row has one callback. With no dialog the tap is
        // dropped; otherwise a null bean is passed on as it is.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.onItemClick(bean);
        }
    }
}
