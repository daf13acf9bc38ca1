/*
 * Shows a confirmation with the inviter name and invite code given at creation; its OK button
 * closes it through the BaseView using its own DialogID.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.constants.DialogID;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;

/**
 * 绑定邀请人成功：显示邀请人和邀请码
 */
public class ThirdRegisterSetInviterSucDialog extends CustomDialog<ViewDataBinding> {
    /**
     * These values are fixed at construction, so showing different ones takes a new instance from
     * newInstance.
     */
    private final BaseView baseView;
    private final String inviterName;
    private final String inviteCode;

    public static ThirdRegisterSetInviterSucDialog newInstance(BaseView baseView, String inviterName, String inviteCode) {
        return new ThirdRegisterSetInviterSucDialog(baseView, inviterName, inviteCode);
    }

    private ThirdRegisterSetInviterSucDialog(BaseView baseView, String inviterName, String inviteCode) {
        super(R.layout.dialog_third_register_set_inviter_suc, baseView.getContext());
        this.baseView = baseView;
        this.inviterName = inviterName;
        this.inviteCode = inviteCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_inviter_name)).setText(inviterName);
        ((TextView) findViewById(R.id.tv_inviter_code)).setText(inviteCode);
        // This id differs from the one used by the code-entry dialog, so each dialog is closed
        // separately.
        findViewById(R.id.tv_inviter_ok).setOnClickListener(v -> baseView.cancelDialog(DialogID.THIRD_REGISTER_INVITE_SUC_DIALOG));
    }
}
