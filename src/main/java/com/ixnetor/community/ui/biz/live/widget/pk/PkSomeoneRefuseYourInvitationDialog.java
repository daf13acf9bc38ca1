/*
 * Tells the anchor that an invite was refused, showing the bound bean. The invite-others control
 * closes this dialog and asks the presenter to show the PK dialog again. Any other click id just
 * closes it.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogSomeoneRefuseYourPkInvitationBinding;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;

/**
 * 对方拒绝了你的 PK 邀请：可以关闭，或者去邀请别人
 */
public class PkSomeoneRefuseYourInvitationDialog extends BasePkDialog<DialogSomeoneRefuseYourPkInvitationBinding> {
    private final UiPkSomeoneRefuseBean bean;

    public PkSomeoneRefuseYourInvitationDialog(AnchorContract.AnchorPresent present, UiPkSomeoneRefuseBean bean) {
        super(R.layout.dialog_someone_refuse_your_pk_invitation, present);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setBean(bean);
    }

    @Override
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_invite_others) {
            dismiss();
            // dismiss runs first, so this dialog has left SHOWING before the presenter opens the
            // next PK dialog.
            present.showPkDialog();
        } else {
            dismiss();
        }
    }
}
