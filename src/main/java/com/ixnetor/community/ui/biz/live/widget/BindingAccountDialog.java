/*
 * Dialog that lets the current user set a password to bind an account. It shows the user id and
 * takes the password twice, with eye icons that toggle visibility. The confirm button is enabled
 * once the field being edited meets the minimum length and the other field is not empty. On
 * confirm the two trimmed entries must match; the password is then sent with
 * HttpUtils.requestBindAccount. The nested subscriber then either calls the optional success
 * callback, shows a toast and dismisses the dialog, or shows the server's message or a network
 * error.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.util.YzToastUtils;

public class BindingAccountDialog extends CustomDialog implements View.OnClickListener {

    private YzTextView    tv_user_id, tv_sure;//当前用户ID 和 确认按钮
    private CenterEditText edt_pwd, edt_sure_pwd;//密码输入框和确认密码输入框，变化时判断确认按钮是否可用
    private ImageView iv_see,
            iv_see_sure;//小眼睛，切换密码是否可见
    private YZTitleBar yzTitleBar;
    private BindingSuccessCallBack mCallBack;

    /**
     * A null callback leaves mCallBack null, which the success handler checks before calling it.
     */
    public BindingAccountDialog(int layout, Context context, int theme, BindingSuccessCallBack callBack) {
        super(layout, context, theme);
        if (callBack != null) {
            mCallBack = callBack;
        }
    }

    public BindingAccountDialog(Context context) {
        this(R.layout.dialog_binding_account_of_nomal, context, R.style.translucent_dialog, null);
    }

    public BindingAccountDialog(Context context, BindingSuccessCallBack callBack) {
        this(R.layout.dialog_binding_account_of_nomal, context, R.style.translucent_dialog, callBack);
    }

    /**
     * init() looks up views, so it runs after super.onCreate() rather than in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        tv_user_id = findViewById(R.id.tv_user_id);
        // The confirm button is bound from the id tv_score, the same id that onClick matches to
        // submit.
        tv_sure = findViewById(R.id.tv_score);
        edt_pwd = findViewById(R.id.edt_pwd);
        edt_sure_pwd = findViewById(R.id.edt_sure_pwd);

        // The password field starts masked and the confirm field starts visible. iv_see_sure
        // starts selected to match, because the click handler treats selected as visible.
        edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edt_sure_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        iv_see = findViewById(R.id.iv_see_pwd);
        iv_see_sure = findViewById(R.id.iv_see_pwd_2);
        iv_see_sure.setSelected(true);
        iv_see_sure.setOnClickListener(this);
        iv_see.setOnClickListener(this);

        yzTitleBar = findViewById(R.id.yzTitleBar);
        // Any title bar click dismisses the dialog, whatever its clickId.
        yzTitleBar.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
            @Override
            public void onTitlebarClick(View view, int clickId) {
                dismiss();
            }
        });

        initEvent();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_see_pwd:
                // The icon's selected state decides visibility: it is flipped first, then selected
                // means plain text and unselected means masked.
                iv_see.setSelected(!iv_see.isSelected());
                if (iv_see.isSelected()) {
                    edt_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                break;
            case R.id.iv_see_pwd_2:
                iv_see_sure.setSelected(!iv_see_sure.isSelected());
                if (iv_see_sure.isSelected()) {
                    edt_sure_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edt_sure_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_score:
                String pwd = edt_pwd.getText().toString()
                                    .trim();
                String pwd_sure = edt_sure_pwd.getText().toString()
                                              .trim();
                // Both fields are trimmed before comparison, so "abc " and "abc" count as equal. A
                // mismatch shows a toast and sends nothing.
                if (!pwd.equals(pwd_sure)) {
                    YzToastUtils.show(R.string.twice_input_not_the_same);
                } else {
                    String userPwd = edt_pwd.getText().toString().trim();
                    String pwdMD5 = "" + userPwd;
                    // Errors routed to the ErrorConsumer show the same network-error toast as
                    // onFailed.
                    HttpUtils.requestBindAccount(pwdMD5).subscribeUiHttpRequest(new BindPhoneCallbackSubscriber(),new ErrorConsumer<Throwable>() {
                        @Override
                        public void errorDetail(String error) {
                            YzToastUtils.showNetWorkError();
                        }
                    });

                }

                break;
            default:
                break;
        }
    }

    private void initEvent() {
        tv_sure.setOnClickListener(this);
        tv_user_id.setText("" + AccountInfoUtils.getCurrentUid());
        edt_pwd.addTextChangedListener(new EdtPwdListener());
        edt_sure_pwd.addTextChangedListener(new EdtSurePwdListener());
    }

    class BindPhoneCallbackSubscriber extends HttpRxCallbackSubscriber<BaseBean> {
        @Override
        public void onSuccess(BaseBean baseBean) {
            // httpRequestSuccess() separates a server-side refusal, shown through toastDetail,
            // from a transport failure, which is handled in onFailed.
            if (baseBean.httpRequestSuccess()) {
                if (mCallBack!=null) {
                    mCallBack.success();
                }
                YzToastUtils.show(ResourceUtils.getString(R.string.binding_third_succeed));
                BindingAccountDialog.this.dismiss();
            } else {
                baseBean.toastDetail(BindingAccountDialog.this.getContext());
            }
        }

        @Override
        public void onFailed(Throwable e) {
            YzToastUtils.showNetWorkError();
        }
    }

    /**
     * Input longer than length_password_max is cut back with getLimitSubString and the cursor
     * moved to the end; setText triggers this watcher again, which then sees the shortened text.
     * Below length_password_min the button is disabled. Otherwise it is enabled only when the
     * password field is non-empty, and its state is left unchanged if that field is empty.
     */
    class EdtSurePwdListener extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable s) {
            String psw = s.toString();
            if (StringUtils.getStringLength(psw) > ResourceUtils.getInteger(R.integer.length_password_max)) {
                edt_sure_pwd.setText(StringUtils.getLimitSubString(psw, ResourceUtils.getInteger(R.integer.length_password_max)));
                edt_sure_pwd.setSelection(edt_sure_pwd.getText()
                                                      .toString()
                                                      .length());
            }
            if (StringUtils.getStringLength(psw) < ResourceUtils.getInteger(R.integer.length_password_min)) {
                tv_sure.setEnabled(false);
            } else {
                if (!TextUtils.isEmpty(edt_pwd.getText()
                                              .toString()
                                              .trim()))
                    tv_sure.setEnabled(true);
            }
        }
    }

    /**
     * Mirror of EdtSurePwdListener with the fields swapped. For example, typing a long enough
     * password here enables confirm only if the confirm field already has text.
     */
    class EdtPwdListener extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable s) {
            String psw = s.toString();
            if (StringUtils.getStringLength(psw) > ResourceUtils.getInteger(R.integer.length_password_max)) {
                edt_pwd.setText(StringUtils.getLimitSubString(psw, ResourceUtils.getInteger(R.integer.length_password_max)));
                edt_pwd.setSelection(edt_pwd.getText()
                                        .toString()
                                        .length());
            }
            if (StringUtils.getStringLength(psw) < ResourceUtils.getInteger(R.integer.length_password_min)) {
                tv_sure.setEnabled(false);
            } else {
                if (!TextUtils.isEmpty(edt_sure_pwd.getText()
                                                   .toString()
                                                   .trim()))
                    tv_sure.setEnabled(true);
            }
        }
    }

    /**
     * Lets callers react to a successful bind; it is called before the dialog is dismissed.
     */
    public interface BindingSuccessCallBack {
        void success();
    }


}
