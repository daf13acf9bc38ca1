/*
 * Binds the current account to a third-party login with a password. init stores the third-party
 * user data, and bindingAccount checks the password, shows a loading state and reports the
 * server's yes or no result to the view.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.text.TextUtils;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.login.adapter.BindingAccountContact;
import com.ixnetor.community.util.YzToastUtils;

public class BindingAccountPresenter extends BindingAccountContact.Presenter {

    private ThirdUserInfoBean thirdUserInfoBean;

    @Override
    public void init(ThirdUserInfoBean thirdUserInfoBean) {
        this.thirdUserInfoBean = thirdUserInfoBean;
    }

    @Override
    public void bindingAccount(String password) {
        // An empty or null password stops here with a hint toast, before any loading indicator or
        // request.
        if (TextUtils.isEmpty(password)) {
            YzToastUtils.show(R.string.binding_account_pwd_is_null_tips);
            return;
        }
        view.showLoading(ResourceUtils.getString(R.string.binding_account));
        ObservableWrapper<BaseBean> bindingAccount = model.getBindingAccount(password);
        // The request is added to manage so it is disposed of with the presenter. A server-side
        // rejection shows its message and reports false. A transport failure only shows the
        // network error toast and does not call onBindingAccountResult.
        manage.add(bindingAccount.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    YzToastUtils.show(R.string.binding_account_success);
                    view.onBindingAccountResult(true);
                } else {
                    YzToastUtils.show(baseBean.getMsg());
                    view.onBindingAccountResult(false);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                YzToastUtils.showNetWorkError();
            }
        }));
    }
}
