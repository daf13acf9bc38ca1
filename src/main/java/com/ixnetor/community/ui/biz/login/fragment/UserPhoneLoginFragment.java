/*
 * Collects country, phone and password and hands them to the presenter's login, which answers
 * through onLoginResult. setCountry keeps countryName and countryCode, first from the saved
 * defaults and later from CountrySelectActivity, and login reads those fields rather than the
 * labels. A text watcher on both fields gates the login button and the clear icons. Success opens
 * the main fragment from the main provider; failure shows the YzException message or a generic
 * network error.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.YzException;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentUserPhoneLoginBinding;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.activity.CountrySelectActivity;
import com.ixnetor.community.ui.biz.login.contract.UserLoginContract;
import com.ixnetor.community.ui.biz.login.model.UserLoginModel;
import com.ixnetor.community.ui.biz.login.presenter.UserLoginPresenter;

/**
 * Login with country code, phone number and password. The phone field starts from the number the
 * register screen passes under RegisterInputPhoneFragment.EXTRA_PHONE_NUM, else from the last one
 * used.
 */
public class UserPhoneLoginFragment extends YzBaseFragment<FragmentUserPhoneLoginBinding, UserLoginModel, UserLoginPresenter>
        implements UserLoginContract.View, View.OnClickListener {

    /**
     * Request code for the country picker, matched in onActivityResult.
     */
    private static final int REQUEST_COUNTRY = 1001;
    /**
     * Phone number handed in by the launching screen. It may be null or empty, and then the saved
     * default is used.
     */
    private String phone;
    private String countryName;
    private String countryCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_phone_login;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        phone = intent.getString(RegisterInputPhoneFragment.EXTRA_PHONE_NUM);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCountry(DefaultAccountUtils.getDefaultCountryName(), DefaultAccountUtils.getDefaultCountryCode());
        // The watcher field is initialised at construction, before initView runs, so it is not
        // null here.
        binding.etAccount.addTextChangedListener(watcher);
        binding.etSmscode.addTextChangedListener(watcher);
        binding.setAccount(StringUtils.isNotEmpty(phone) ? phone : DefaultAccountUtils.getDefaultPhone());
        // Starts disabled; only the watcher enables it, once both fields meet its length rule.
        binding.btnLogin.setEnabled(false);
        binding.btnLogin.setOnClickListener(this);
        binding.llSelectCountry.setOnClickListener(this);
        binding.phoneClear.setOnClickListener(this);
        binding.passwordClear.setOnClickListener(this);
        binding.yztvRegister.setOnClickListener(this);
        binding.yztvForgetPwd.setOnClickListener(this);
    }

    /**
     * Keeps the fields used by login and the two labels in step, so a country change should go
     * through here.
     */
    private void setCountry(String name, String code) {
        countryName = name;
        countryCode = code;
        binding.tvCountryName.setText(name);
        binding.yztvCountryCode.setText(code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // etSmscode holds the password here; it is the same field the password clear icon
                // empties.
                presenter.login(countryName, countryCode, presenter.getEditTextString(binding.etAccount),
                        presenter.getEditTextString(binding.etSmscode), this);
                break;
            case R.id.ll_select_country:
                startActivityForResult(new Intent(getContext(), CountrySelectActivity.class), REQUEST_COUNTRY);
                break;
            case R.id.phone_clear:
                binding.etAccount.setText("");
                break;
            case R.id.password_clear:
                binding.etSmscode.setText("");
                break;
            case R.id.yztv_register:
                startFragment(RegisterInputPhoneFragment.class);
                break;
            case R.id.yztv_forget_pwd:
                startFragment(ForgetPasswordFragment.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK && data != null) {
            String code = data.getStringExtra(CountrySelectActivity.EXTRA_COUNTRY_CODE);
            String name = data.getStringExtra(CountrySelectActivity.EXTRA_COUNTRY_NAME);
            // Both extras must be non-empty, otherwise the previous country stays, so a partial
            // result never replaces only one of the pair.
            if (StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(name)) {
                setCountry(name, code);
            }
        }
    }

    @Override
    public void onLoginResult(boolean isSuccess, Throwable error) {
        if (isSuccess) {
            FragmentIntent intent = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getMainFragmentIntent();
            // Same launch flag as the guide and ID login screens use after a login.
            intent.setLaunchFlag(34);
            startFragment(intent);
        } else {
            // Only a YzException's message is shown as is; any other error, including null, shows
            // the net_error string.
            ToastUtils.show(error instanceof YzException ? error.getMessage() : ResourceUtils.getString(R.string.net_error));
        }
    }

    /**
     * Login is enabled for a phone number and a password of at least 6 characters.
     */
    private final TextWatcherAdapter watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Lengths count the raw text without trimming. For example, phone "138" with a
            // 6-character password enables login, and deleting one password character disables it
            // again.
            int phoneLength = binding.etAccount.getText().length();
            int passwordLength = binding.etSmscode.getText().length();
            binding.btnLogin.setEnabled(phoneLength > 0 && passwordLength >= 6);
            // Each clear icon shows only while its field has text. It hides again after clearing,
            // because setText("") also triggers this watcher.
            binding.phoneClear.setVisibility(phoneLength > 0 ? View.VISIBLE : View.GONE);
            binding.passwordClear.setVisibility(passwordLength > 0 ? View.VISIBLE : View.GONE);
        }
    };
}
