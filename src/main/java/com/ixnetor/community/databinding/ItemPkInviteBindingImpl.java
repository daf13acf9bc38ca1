/*
 * Binds one invite row: the bean feeds the avatar, name, two sub-texts and the invite button, and
 * the dialog receives taps. Each setter or observed bean property ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later swaps the flags to zero under the lock and refreshes
 * only the views whose mask matches. Bit 0x1 is a new bean, 0x4 a new dialog, and 0x8, 0x10 and
 * 0x20 are single bean properties; 0x40 is a full refresh. The button's listener forwards taps to
 * _internalCallbackOnClick, which reads the dialog and bean as they stand at tap time.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ItemPkInviteBindingImpl extends ItemPkInviteBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rich_bg_with_icon is found by id, into slot 6; the other slots are filled from tags
        // in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rich_bg_with_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPkInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 are the tagged views, and 6 is the id-mapped
        // background view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPkInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the bean.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.FaceImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            );
        // Tags are cleared after mapping so the views carry no binding markers.
        this.headView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.yztvInvite.setTag(null);
        this.yztvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback203 is created, so that the first executeBindings can attach a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone passes every mask in executeBindings, so all
                // views refresh.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false, so callers can tell that the variable does not belong to this
        // layout.
        if (18 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (53 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog) variable);
        }
        else if (33 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the value only: it sets no dirty bit, requests no rebind, and executeBindings
        // reads no position, so changing it alters no view.
        this.mPosition = Position;
    }

    @Override
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x4 falls in no executeBindings mask, so a new dialog updates no view; the click
            // handler picks it up on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean Bean) {
        // Registers the bean in slot 0 so its property changes arrive in onFieldChange; passing
        // null drops the old registration.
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
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean Bean, int fieldId) {
        // Field id 0 marks the whole bean dirty, the same as setting a new bean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog dialog = mDialog;
        int visibility = 0;
        android.graphics.drawable.Drawable inviteBackground = null;
        java.lang.String headUrl = null;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        boolean inviteBtnEnable = false;
        com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean bean = mBean;
        java.lang.String nickname = null;
        java.lang.String headUrl1 = null;
        java.lang.String inviteText = null;

        // 0x79 covers every bit except 0x4, so a dialog-only change skips all reads.
        if ((dirtyFlags & 0x79L) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    if (bean != null) {
                        // read bean.inviteText
                        inviteText = bean.getInviteText();
                    }
            }
            // Mask 0x40|0x8|0x1. With no bean the state counts as 0, so the button is enabled. A
            // bean in state 2 gives false and disables it.
            if ((dirtyFlags & 0x49L) != 0) {

                    // read bean.state, a missing bean counts as state 0
                    inviteBtnEnable = (bean != null ? bean.getState() : 0) == 0;
            }
            // After setBean, dirtyFlags is 0x1, which matches 0x41 and every other mask, so all
            // bean values are read again.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (bean != null) {
                        // read bean.avatarUrl
                        headUrl = bean.getAvatarUrl();
                        // read bean.subText1
                        text1 = bean.getSubText1();
                        // read bean.name
                        nickname = bean.getName();
                        // read bean.subText2
                        text2 = bean.getSubText2();
                        // read bean.subTextVisibility
                        visibility = bean.getSubTextVisibility();
                    }


                    // read UiTool.getSrcPic(bean.avatarUrl)
                    headUrl1 = com.ixnetor.common.util.UiTool.getSrcPic(headUrl);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (bean != null) {
                        // read bean.inviteBackground
                        inviteBackground = bean.getInviteBackground();
                    }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.headView, headUrl1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, text1);
            // text1 and text2 share one visibility value taken from the bean.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.text1, visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, text2);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.text2, visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yztvName, nickname);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.yztvInvite.setEnabled(inviteBtnEnable);
        }
        // The listener is attached only on a full refresh and stays attached through later partial
        // passes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.yztvInvite.setOnClickListener(mCallback203);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yztvInvite, inviteText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yztvInvite, inviteBackground);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bean
        com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean.UiInvitePkUserBean bean = mBean;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog dialog = mDialog;



        // A tap before any dialog is set does nothing. sourceId is ignored because this row has
        // one callback.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            // bean may be null here and is passed on unchanged.
            dialog.onItemClick(bean);
        }
    }
}
