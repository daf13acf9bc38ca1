/*
 * Lets a user sign in with an ID and password, then opens the main screen on success or shows the
 * failure message. Both fields share one text watcher that enables the Next button only when the
 * ID is not empty and the password has at least six characters. A click on Next passes the trimmed
 * values to the presenter, and its answer arrives in loginResult. Two links open the
 * password-recovery and phone-registration screens.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentUserIdLoginBinding;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.contract.UserIDLoginContract;
import com.ixnetor.community.ui.biz.login.model.UserIdLoginModel;
import com.ixnetor.community.ui.biz.login.presenter.UserIDLoginPresenter;

public class UserIDLoginFragment extends YzBaseFragment<FragmentUserIdLoginBinding, UserIdLoginModel, UserIDLoginPresenter> implements UserIDLoginContract.View, YZTitleBar.OnTitlebarClickListener,View.OnClickListener{
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_id_login;
    }
    /**
     * The saved default ID, copied into the ID field when it is not empty.
     */
    private String id;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // watcherAdapter is a field initializer, so it already exists when initView runs.
        binding. etPassword.addTextChangedListener(watcherAdapter);
        binding.  etYaboid.addTextChangedListener(watcherAdapter);
        binding. yzTitleBar.setOnTitlebarClickListener(this);
        binding.btnNext.setOnClickListener(this);
        id = DefaultAccountUtils.getDefaultID();
        if(StringUtils.isNotEmpty(id)){
            binding.etYaboid.setText(id);
            // With the ID already filled in, focus moves straight to the password field.
            binding.etPassword.requestFocus();
        }

        binding.textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentIntent fragmentIntent = new FragmentIntent(ForgetPasswordFragment.class);
                startFragment(fragmentIntent);
            }
        });

        binding.yztvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentIntent fragmentIntent = new FragmentIntent(RegisterInputPhoneFragment.class);
                startFragment(fragmentIntent);
            }
        });
    }

    @Override
    public void loginResult(boolean result, String failMsg) {
        if(result){
            FragmentIntent intent = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getMainFragmentIntent();
            // Opens the main screen the same way the guide screen does after a successful login,
            // with the same flag value.
            intent.setLaunchFlag(34);
            startFragment(intent);
        }else{
            ToastUtils.show(failMsg);
        }
    }

    @Override
    public void onTitlebarClick(View view, int clickArea) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                //执行登录过程
                presenter.login(binding.etYaboid.getText().toString().trim(),binding.etPassword.getText().toString().trim());
                break;
        }
    }
    private TextWatcherAdapter watcherAdapter = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit to either field. Example: ID "a" with password "12345" keeps
            // the button disabled, and typing one more password character enables it.
            if (binding.etYaboid.getText().length() >0 && binding.etPassword.length()>=6) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }
        }
    };

}
