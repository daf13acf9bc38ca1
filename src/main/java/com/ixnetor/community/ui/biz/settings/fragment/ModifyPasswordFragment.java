/*
 * Checks three password fields on the device and posts the old and new password only when every
 * check passes. The checks run in a fixed order and stop at the first failure, each with its own
 * toast: an empty old password or a new one under six characters, then Chinese characters in the
 * new one, then a mismatch with the confirmation. A loading indicator covers the request. On
 * success the page closes; otherwise it stays open and shows the server's detail or a
 * network-error toast.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Changes the login password: the old one, then the new one twice.
 */
public class ModifyPasswordFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {

    /**
     * Bound in onViewCreated. modify runs only from the button wired up there, so the fields are
     * set by the time it reads them.
     */
    private EditText etOld, etNew, etConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(R.string.account_modify_password);
        view.findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        etOld = view.findViewById(R.id.et_old_password);
        etNew = view.findViewById(R.id.et_new_password);
        etConfirm = view.findViewById(R.id.et_confirm_password);
        view.findViewById(R.id.btn_modify_password).setOnClickListener(v -> modify());
    }

    private void modify() {
        // Both values are trimmed, so outer spaces count neither toward the length nor toward a
        // mismatch. For example, " abc123 " counts as six characters.
        String oldPwd = etOld.getText().toString().trim();
        String newPwd = etNew.getText().toString().trim();
        // One toast covers both cases. For example, old "x" with new "abc12" (five characters)
        // shows the too-short toast and sends nothing.
        if (oldPwd.isEmpty() || newPwd.length() < 6) {
            ToastUtils.show(ResourceUtils.getString(R.string.account_password_too_short));
            return;
        }
        // Checked before the confirmation, so a new password containing Chinese characters is
        // refused even when both entries match.
        if (StringUtils.isContainChinese(newPwd)) {
            ToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
            return;
        }
        // The confirmation is trimmed the same way, so "abc123" and "abc123 " count as the same.
        if (!newPwd.equals(etConfirm.getText().toString().trim())) {
            ToastUtils.show(ResourceUtils.getString(R.string.account_password_not_same));
            return;
        }
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_MODIFY_PWD);
        params.add("oldPwd", oldPwd);
        params.add("pwd", newPwd);
        // Shown just before subscribing. Both callbacks hide it, so it does not stay up after
        // either outcome.
        showLoading();
        manage.add(YzNetUtils.submitRequest(params, BaseBean.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                hideLoading();
                // A response with a failing code keeps the page and its fields as they are, and
                // shows the server's detail through toastDetail.
                if (bean.httpRequestSuccess()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.account_password_changed));
                    finish();
                } else {
                    bean.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // super.onFailed runs first, so the base subscriber's own failure handling still
                // happens before the page hides loading and toasts.
                super.onFailed(e);
                hideLoading();
                YzToastUtils.showNetWorkError();
            }
        }));
    }
}
