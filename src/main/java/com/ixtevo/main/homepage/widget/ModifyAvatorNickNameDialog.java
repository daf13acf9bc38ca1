/*
 * A dialog with two buttons: one opens the fragment from the zone provider's edit-info intent and
 * closes the dialog, the other only closes it. Create it through newInstance, which stores the
 * BaseView that the buttons use to start the fragment and to cancel the dialog by its
 * MODIFY_NICKNAME_DIALOG id.
 */
package com.ixtevo.main.homepage.widget;

import android.content.Context;
import android.os.Bundle;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.DialogID;
import com.ixtevo.main.R;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderZone;
import com.ixnetor.common.ui.widget.YzTextView;

public class ModifyAvatorNickNameDialog extends CustomDialog {
    private YzTextView modifyBtn;
    private YzTextView dismissBtn;
    /**
     * Held per instance and set by newInstance, so it goes with the dialog. It is cleared after
     * either button closes the dialog.
     */
    private BaseView sBaseView;
    /**
     * Using the constructor alone leaves sBaseView null, yet both button handlers call it.
     */
    public static ModifyAvatorNickNameDialog newInstance(BaseView baseView){
        ModifyAvatorNickNameDialog dialog = new ModifyAvatorNickNameDialog(R.layout.fragment_modify_avatar_nickname_dialog,baseView.getContext());
        dialog.sBaseView = baseView;
        return dialog;
    }

    public ModifyAvatorNickNameDialog(int resId, Context context) {
        super(resId, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modifyBtn = (YzTextView) findViewById(R.id.btn_modify);
        dismissBtn = (YzTextView) findViewById(R.id.btn_cancel);
        // The provider is looked up once, when the dialog is created.
        IProviderZone providerZone = SingletonServiceHelper.getInstance().getSingleton(IProviderZone.class);
        modifyBtn.setOnClickListener(v -> {
            // Without a registered zone provider the button only closes the dialog.
            if(providerZone!=null){
                FragmentIntent intent = providerZone.getZoneEditInfoIntent(false);
                sBaseView.startFragment(intent);
            }
            sBaseView.cancelDialog(DialogID.MODIFY_NICKNAME_DIALOG);
            sBaseView=null;
        });
        dismissBtn.setOnClickListener(v -> {
            sBaseView.cancelDialog(DialogID.MODIFY_NICKNAME_DIALOG);
            sBaseView=null;
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
