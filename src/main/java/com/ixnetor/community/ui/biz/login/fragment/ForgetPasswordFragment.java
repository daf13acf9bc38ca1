/*
 * Resets a password in two requests that share the country code and phone built by params. The
 * get-code tap sends them to the code path and, on success, locks the button for a 60-second
 * countdown. Submit adds the code and the new password and sends them to the submit path. On
 * success it saves the country code and phone as defaults, then closes. The paths, title and
 * success text come from overridable methods, so a subclass can run the same form against other
 * requests.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.login.activity.CountrySelectActivity;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Resets a forgotten password: the phone number gets an SMS code, and the code sets the new
 * password. PhoneNumberBindFragment runs the same form against the phone-binding requests.
 */
public class ForgetPasswordFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> implements View.OnClickListener {

    /**
     * Request code for CountrySelectActivity, matched in onActivityResult.
     */
    private static final int REQUEST_COUNTRY = 1001;
    /**
     * Countdown length of 60 000 ms before another SMS code can be requested.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private TextView tvCountryCode, tvGetCode;
    private EditText etPhone, etCode, etPassword;
    /**
     * Kept so onDestroyView can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCountryCode = view.findViewById(R.id.tv_phone_country_code);
        tvGetCode = view.findViewById(R.id.tv_phone_get_code);
        etPhone = view.findViewById(R.id.et_phone_number);
        etCode = view.findViewById(R.id.et_phone_code);
        etPassword = view.findViewById(R.id.et_phone_password);
        // Prefills from the saved defaults, which a successful submit updates.
        tvCountryCode.setText(DefaultAccountUtils.getDefaultCountryCode());
        etPhone.setText(DefaultAccountUtils.getDefaultPhone());
        tvCountryCode.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        view.findViewById(R.id.btn_phone_submit).setOnClickListener(this);
        view.findViewById(R.id.iv_account_back).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(getTitleRes());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_account_back) {
            finish();
        } else if (id == R.id.tv_phone_country_code) {
            startActivityForResult(new Intent(getContext(), CountrySelectActivity.class), REQUEST_COUNTRY);
        } else if (id == R.id.tv_phone_get_code) {
            requestCode();
        } else if (id == R.id.btn_phone_submit) {
            submit();
        }
    }

    /**
     * Base parameters for both requests: the country code label's text as shown, e.g. "+86", and
     * the trimmed phone. Both are read at call time, so any edits made after the code request are
     * what submit sends.
     */
    private YzNetParams params(String path) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, path);
        params.add("countryCode", tvCountryCode.getText().toString());
        params.add("phone", etPhone.getText().toString().trim());
        return params;
    }

    private void requestCode() {
        // An empty or whitespace-only phone stops here, before any request or loading indicator.
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.show(ResourceUtils.getString(R.string.input_phone_number));
            return;
        }
        showLoading();
        manage.add(YzNetUtils.submitRequest(params(getCodePath()), BaseBean.class)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        hideLoading();
                        // A reply can arrive yet report failure. In that case its own detail is
                        // toasted and the countdown does not start, so the button stays usable.
                        if (bean.httpRequestSuccess()) {
                            YzToastUtils.show(R.string.sms_code_success);
                            startCountDown();
                        } else {
                            bean.toastDetail(getContext());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        hideLoading();
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Both fields are trimmed first, so a password of "  12345 " counts 5 characters and is
        // rejected; an empty code is rejected as well.
        if (code.isEmpty() || password.length() < 6) {
            ToastUtils.show(ResourceUtils.getString(R.string.account_forget_pwd_incomplete));
            return;
        }
        // Passwords containing Chinese characters are refused before any request is sent.
        if (StringUtils.isContainChinese(password)) {
            ToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
            return;
        }
        YzNetParams params = params(getSubmitPath());
        params.add("vcode", code);
        params.add("pwd", password);
        showLoading();
        manage.add(YzNetUtils.submitRequest(params, BaseBean.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                hideLoading();
                if (bean.httpRequestSuccess()) {
                    // Defaults are saved only after the server accepts the reset, so a failed
                    // attempt leaves the previous defaults in place.
                    DefaultAccountUtils.setDefaultCountryCode(tvCountryCode.getText().toString());
                    DefaultAccountUtils.setDefaultPhone(etPhone.getText().toString().trim());
                    ToastUtils.show(ResourceUtils.getString(getDoneRes()));
                    finish();
                } else {
                    bean.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                hideLoading();
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    /**
     * Hook points: overriding these four methods sends the same form to other endpoints, with
     * another title and success text.
     */
    protected int getTitleRes() {
        return R.string.account_forget_pwd_title;
    }

    protected String getCodePath() {
        return HttpUrls.URL_GET_FIND_PWD_SMS_CODE;
    }

    protected String getSubmitPath() {
        return HttpUrls.URL_RESET_PWD;
    }

    protected int getDoneRes() {
        return R.string.account_forget_pwd_done;
    }

    private void startCountDown() {
        // Disabled for the whole countdown, so a second request cannot start a second timer while
        // one is running.
        tvGetCode.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, e.g. 42 700 ms left shows "42s".
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(R.string.again_get_sms_code);
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code extra is used here. An empty or missing code leaves the current label.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK && data != null
                && StringUtils.isNotEmpty(data.getStringExtra(CountrySelectActivity.EXTRA_COUNTRY_CODE))) {
            tvCountryCode.setText(data.getStringExtra(CountrySelectActivity.EXTRA_COUNTRY_CODE));
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the timer from updating tvGetCode after the view is gone; null means no
        // code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
