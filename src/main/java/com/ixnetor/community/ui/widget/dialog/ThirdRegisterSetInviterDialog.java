/*
 * A dialog where the user types an invite code. Confirm sends the code to the invite-check
 * endpoint, and on a successful response the dialog closes itself through the BaseView and passes
 * the returned nickname and the typed code to the listener. Cancel only closes the dialog by its
 * DialogID. A response that reports failure shows its own detail text; a network failure shows a
 * generic toast.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 第三方注册后填写邀请码（绑定邀请人）：校验成功后回调邀请人名字和邀请码
 */
public class ThirdRegisterSetInviterDialog extends CustomDialog<ViewDataBinding> {

    /**
     * bindSuc fires after a successful check, once the dialog has already been closed.
     */
    public interface BindSucListener {
        void bindSuc(String inviterName, String inviteCode);

        void dismissView();
    }

    /**
     * 邀请码校验结果：邀请人昵称
     */
    static class RespInviteCheck extends BaseBean {
        /**
         * The code owner's nickname, passed to bindSuc as inviterName.
         */
        String nickname;
    }

    private final BaseView baseView;
    private BindSucListener bindSucListener;

    public static ThirdRegisterSetInviterDialog newInstance(BaseView baseView) {
        return new ThirdRegisterSetInviterDialog(baseView);
    }

    /**
     * The constructor is private, so instances come from newInstance; the dialog's context is
     * taken from the BaseView.
     */
    private ThirdRegisterSetInviterDialog(BaseView baseView) {
        super(R.layout.dialog_third_register_set_inviter, baseView.getContext());
        this.baseView = baseView;
    }

    public void setBindSucListener(BindSucListener listener) {
        this.bindSucListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText etCode = findViewById(R.id.et_invite_code);
        // Closes through the BaseView using this dialog's id instead of calling dismiss directly.
        findViewById(R.id.tv_inviter_cancel).setOnClickListener(v -> baseView.cancelDialog(DialogID.THIRD_REGISTER_INVITE_DIALOG));
        findViewById(R.id.tv_inviter_confirm).setOnClickListener(v -> {
            // The text is trimmed, so a code of only spaces counts as empty: nothing is sent and
            // no message is shown.
            String code = etCode.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                check(code);
            }
        });
    }

    private void check(String code) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_INVITE_CHECK);
        params.put("code", code);
        YzNetUtils.submitRequest(params, RespInviteCheck.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespInviteCheck>() {
            @Override
            public void onSuccess(RespInviteCheck resp) {
                // A response that arrives but reports failure keeps the dialog open and shows the
                // server's detail text.
                if (!resp.httpRequestSuccess()) {
                    resp.toastDetail(getContext());
                    return;
                }
                // The dialog is closed before the listener runs.
                baseView.cancelDialog(DialogID.THIRD_REGISTER_INVITE_DIALOG);
                if (bindSucListener != null) {
                    bindSucListener.bindSuc(resp.nickname, code);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // The base failure handling runs first, then the generic network-error toast.
                YzToastUtils.showNetWorkError();
            }
        });
    }
}
