/*
 * Binds the PK invitation dialog layout to an observable UiReceivedInvitationBean and a
 * PkReceivedSomeonePkInvitationDialog. setBean registers the bean in observable slot 0, so its
 * whole-object and toggleResource notifications arrive through onFieldChange and set dirty bits
 * just as the setters do. executeBindings snapshots those bits and updates the avatar and tips,
 * the toggle icon and the refuse text. On a full invalidate it also wires five click listeners.
 * Every listener reports to dialog.doClick with the clicked view, and the dialog is read at click
 * time.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class DialogCurrentPkReceivedInvitationBindingImpl extends DialogCurrentPkReceivedInvitationBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only layout_content is found by id, in slot 8; the root and seven tagged views fill
        // slots 0 to 7.
        sViewsWithIds.put(R.id.layout_content, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Callback ids are 1 for accept, 2 for refuse, 3 for the always-refuse icon, 4 for the
     * always-refuse text and 5 for close; the field names do not follow that order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    public DialogCurrentPkReceivedInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogCurrentPkReceivedInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the bean.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.FaceImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.headView.setTag(null);
        this.ivAlwaysRefuse.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccept.setTag(null);
        this.tvAlwaysRefuse.setTag(null);
        this.tvClose.setTag(null);
        this.tvPkTips.setTag(null);
        this.tvRefuse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback115 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback116 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback113 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback114 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8 so the first pass reads the bean and attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Ids come from the BR constants; an unknown id stores nothing and returns false.
        boolean variableSet = true;
        // 53: dialog, 33: bean
        if (com.ixnetor.community.BR.dialog == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog) variable);
        }
        else if (com.ixnetor.community.BR.bean == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings tests bit 0x2, so a new dialog changes no view; only the click
     * handlers read it.
     */
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean Bean) {
        // Registering before storing moves the listener from the old bean to the new one, so
        // notifications from a replaced bean stop marking this binding dirty.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean; returning true makes ViewDataBinding schedule a rebind, while false
        // ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-bean notification (0) marks bit 0x1, which refreshes every bean view, while
     * toggleResource (73) marks only 0x4. Other property ids return false, so values such as
     * avatarUrl and pkTips are re-read only on bits 0x1 or 0x8.
     */
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean Bean, int fieldId) {
        // 0: whole bean, 73: toggleResource
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock lets a notification that arrives during the
        // pass set bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog dialog = mDialog;
        java.lang.String avatarUrl = null;
        java.lang.String bean_refuseBtnStr = null;
        java.lang.String diaBeanBeanAvatarUrl = null;
        int bean_toggleResource = 0;
        android.text.Spannable dialogBeanPkTips = null;
        com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean bean = mBean;

        // 0xd = bean 0x1 | toggleResource 0x4 | invalidate 0x8. A toggleResource-only change (0x4)
        // passes this check but fails 0x9, so only the icon and the refuse text are updated.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null bean leaves the refuse text null and the icon resource at 0.
                if (bean != null) {
                    // read bean.refuseBtnStr
                    bean_refuseBtnStr = bean.getRefuseBtnStr();
                    // read bean.toggleResource
                    bean_toggleResource = bean.getToggleResource();
                }


                // These reads run only for a whole-bean change or an invalidate; with a null bean,
                // getSrcPic still receives a null avatarUrl.
                if ((dirtyFlags & 0x9L) != 0) {



                        if (bean != null) {
                            // read bean.avatarUrl
                            avatarUrl = bean.avatarUrl;
                            // read bean.pkTips()
                            dialogBeanPkTips = bean.pkTips();
                        }


                        // read UiTool.getSrcPic(bean.avatarUrl)
                        diaBeanBeanAvatarUrl = com.ixnetor.common.util.UiTool.getSrcPic(avatarUrl);
                }
        }
        // Example: construction leaves 0x8 and setBean adds 0x1, giving 0x9, which passes this
        // mask, the listener mask and the final 0xd mask in one pass.
        if ((dirtyFlags & 0x9L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.headView, diaBeanBeanAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPkTips, dialogBeanPkTips);
        }
        // Listeners are wired only on a full invalidate, since the same five objects are used
        // throughout.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAlwaysRefuse.setOnClickListener(mCallback115);
            this.tvAccept.setOnClickListener(mCallback113);
            this.tvAlwaysRefuse.setOnClickListener(mCallback116);
            this.tvClose.setOnClickListener(mCallback117);
            this.tvRefuse.setOnClickListener(mCallback114);
        }
        // Any of bits 0x1, 0x4 or 0x8 reapplies the icon and the refuse text.
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivAlwaysRefuse.setImageResource(bean_toggleResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefuse, bean_refuseBtnStr);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dialog
        com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // All five cases do the same thing: re-read mDialog, skip when it is null, and otherwise
        // call doClick with the tapped view, so the dialog tells the buttons apart by view.
        switch(sourceId) {
            case 5: {
                // dialog
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.doClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // dialog
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.doClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // dialog
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.doClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // dialog
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.doClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // dialog
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.doClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): dialog
        flag 2 (0x4L): toggleResource
        flag 3 (0x8L): null
    flag mapping end*/
}
