/*
 * Asks the user to edit their avatar and nickname: modify opens ZoneInfoEditFragment, and cancel
 * just closes. newInstance stores the BaseView in a field of the dialog that both button handlers use to
 * start the fragment and to cancel the dialog under DialogID.MODIFY_NICKNAME_DIALOG. Each handler
 * then clears that field.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.DialogID;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;

public class ModifyAvatorNickNameDialog extends CustomDialog {

    /**
     * Held per instance and set by newInstance; either button handler sets it back to null.
     */
    private BaseView sBaseView;
    private YzTextView modifyBtn;
    private YzTextView dismissBtn;

    public static ModifyAvatorNickNameDialog newInstance(BaseView baseView) {
        ModifyAvatorNickNameDialog dialog = new ModifyAvatorNickNameDialog(R.layout.fragment_modify_avatar_nickname_dialog, baseView.getContext());
        dialog.sBaseView = baseView;
        return dialog;
    }

    public ModifyAvatorNickNameDialog(int layoutId, Context context) {
        super(layoutId, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modifyBtn = (YzTextView) findViewById(R.id.btn_modify);
        dismissBtn = (YzTextView) findViewById(R.id.btn_cancel);
        modifyBtn.setOnClickListener(v -> {
            if (sBaseView == null) {
                return;
            }
            FragmentIntent intent = new FragmentIntent(ZoneInfoEditFragment.class);
            // Opens the edit fragment with IS_FROM_ZONE set to false.
            intent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, false);
            sBaseView.startFragment(intent);
            sBaseView.cancelDialog(DialogID.MODIFY_NICKNAME_DIALOG);
            sBaseView = null;
        });

        dismissBtn.setOnClickListener(v -> {
            if (sBaseView == null) {
                return;
            }
            sBaseView.cancelDialog(DialogID.MODIFY_NICKNAME_DIALOG);
            sBaseView = null;
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
