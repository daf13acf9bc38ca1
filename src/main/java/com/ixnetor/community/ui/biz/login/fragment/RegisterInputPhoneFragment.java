/*
 * Drives the phone-number registration screen, where the user picks a country, enters a phone
 * number, requests an SMS code, types the code, a password and an invite code, confirms the adult
 * option and then submits through the presenter. Text watchers on each input enable the Next
 * button only when the SMS code and phone are non-empty and the password has at least six
 * characters, and they cut phone, password and invite text to their maximum lengths. The presenter
 * reports back through the contract View callbacks, and a successful SMS request starts a
 * sixty-second countdown on the get-code button. Install data, when present, fills in and locks
 * the invite code and sets the bind type sent with registration.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.utils.StringUtils;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRegisterInputPhoneBinding;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.helper.AgentUtils;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.login.activity.CountrySelectActivity;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;
import com.ixnetor.community.ui.biz.login.model.RegisterInputPhoneModel;
import com.ixnetor.community.ui.biz.login.presenter.RegisterInputPhonePresenter;
import com.ixnetor.community.ui.widget.XCountDownHelper;
import com.ixnetor.community.util.CountryPhoneNumberDigitUtils;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.open.install.OpenInstallUtils;

public class RegisterInputPhoneFragment extends YzBaseFragment<FragmentRegisterInputPhoneBinding, RegisterInputPhoneModel, RegisterInputPhonePresenter> implements RegisterInputPhoneContract.View,YZTitleBar.OnTitlebarClickListener,View.OnClickListener {

    private String agentCode;//推广码
    /**
     * Countdown length in milliseconds: 1000 * 60 = 60000, which is sixty seconds.
     */
    private final int COUNT_DOWN_TIMES = 1000 * 60;
    public static final String EXTRA_PHONE_NUM = "extra_phone_num";
    /**
     * Posts the delayed invite-code runnable and is handed to HandlerDelayUtil.release in
     * finish().
     */
    private Handler handlerDelay;
    /**
     * Replaced on each successful SMS request; while its countdown is running,
     * changeGetSmsCodeBtnState leaves the button as it is.
     */
    private XCountDownHelper mCountDownHelper;
    /**
     * Bound to the layout as registerBean and holds the chosen country name and code, which
     * onActivityResult overwrites after a country is picked.
     */
    private RegisterBean registerBean;
    /**
     * Invite-area visibility, bound through the viewModel variable; it starts GONE, and
     * checkIsNeedInviteCode and both inviter callbacks read it.
     */
    public CustomObservableInt ofInviteCodeVisiable = new CustomObservableInt(View.GONE);
    /**
     * Sent as the last argument of registerV2; it stays "0" unless install data supplies another
     * type.
     */
    private String bindType = "0";

    /**
     * Set to the trimmed invite code by the runnable that runs 600 ms after an invite-code edit.
     */
    private String keyword;


    /**
     * Maximum phone length for the current country, falling back to the length_default_phone
     * resource; phoneWatcher cuts the input to it.
     */
    private int phoneMaxLength;
    @Override
    public void goneInviteEditView() {
    }

    @Override
    public void onGetSmsCodeSuccess(BaseBean baseBean) {
        YzToastUtils.show(R.string.sms_code_success);
        /**
         * 打开倒计时
         */
        startGetSMSCodeCountdown();
    }

    @Override
    public void onGetSmsCodeFailed(int cod,String msg) {
        if (cod != -24) {
            YzToastUtils.show(msg);
        } else {
            TalkingDataHelper.getINSTANCE().onEvent(getContext(),"phoneregister_haveregistedpopup");
            showDialog(CustomDialogUtils.showTextSingleButtonDialog(getBaseActivity(), ResourceUtils.getString(R.string.register), msg,
                    ResourceUtils.getString(R.string.go_to_login), ResourceUtils.getColor(R.color.blue), false, view -> {
                        cancelDialog(DialogID.REGISTER_PHONE_HAS_BEEN_USED);
                        TalkingDataHelper.getINSTANCE().onEvent(getContext(),"phoneregister_haveregistedpopup_login");
                        presenter.goLogin(binding.edtPhoneNumber.getText().toString());
                    }, true), DialogID.REGISTER_PHONE_HAS_BEEN_USED);
        }
    }

    @Override
    public void onGetInviterNameSuccess(String name) {
        if (binding.inviteCode.getText().toString().length() > 0 && ofInviteCodeVisiable.get() == View.VISIBLE) {
            binding.inviterContainer.setVisibility(View.VISIBLE);
            binding.inviterName.setText(name);
        }
    }

    @Override
    public void onGetInviterNameFailed() {
        if (binding.inviteCode.getText().toString().length() > 0 && ofInviteCodeVisiable.get() == View.VISIBLE) {
            binding.inviterContainer.setVisibility(View.VISIBLE);
            binding.inviterName.setText(ResourceUtils.getString(R.string.no_search_inviter_in_regidter));
        }
    }

    @Override
    public void showInviteEditView() {
        if (agentCode != null && agentCode.length() > 0) {
            ofInviteCodeVisiable.set(View.VISIBLE);
        } else {
            ofInviteCodeVisiable.set(View.VISIBLE);
        }
    }



    /**
     * Kept so the one-shot layout listener in initView can reach the adult option.
     */
    private TextView tv_adult;

    /**
     * 开始获取短信验证码的倒计时
     */
    private void startGetSMSCodeCountdown() {
        mCountDownHelper = new XCountDownHelper(COUNT_DOWN_TIMES, binding.tvGetsmscode, "#Number#s", ResourceUtils.getString(R.string.again_get_sms_code));
        mCountDownHelper.setStartEndColor(getResColor(R.color.gray9_color), getResColor(R.color.label_select));
        mCountDownHelper.startTimer();
    }

    private void changeGetSmsCodeBtnState(boolean isChange) {
        // Returns early while a countdown is running, so typing in the phone field cannot restyle
        // the ticking button; before the first request the helper is null and the style follows
        // the input.
        if (mCountDownHelper != null && !mCountDownHelper.isCountDowned()) {
            return;
        }
        binding.tvGetsmscode.setTextColor(getResColor(isChange ? R.color.label_select : R.color.gray9_color));
        binding.tvGetsmscode.setSelected(isChange);
    }

    /**
     * Request code used to start CountrySelectActivity and to match its result.
     */
    private  final int REQUEST_CODE = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle result = data.getExtras();
            if (result != null) {
                String selectCountryCode = result.getString("selectCountryCode");
                String selectCountryName = result.getString("selectCountryName");
                // If either the name or the code is empty, the result is ignored and the current
                // country stays.
                if (!StringUtils.isNotEmpty(selectCountryName) || !StringUtils.isNotEmpty(selectCountryCode)) {
                    return;
                }
                registerBean.countryName = selectCountryName;
                registerBean.countryCode = selectCountryCode;
                binding.tvCurrentCountry.setText(selectCountryName);
                binding.yztvCountrycode.setText(selectCountryCode);
                // Inputs are cleared before the new limit is set; clearing triggers the watchers
                // with empty text, so the old limit is never applied to it.
                clearData();
                phoneMaxLength = CountryPhoneNumberDigitUtils.getPhoneNumberDigit(selectCountryCode, ResourceUtils.getInteger(R.integer.length_default_phone));
                setInviteCodeVisiable(registerBean);
            }
        } else if (requestCode == 1002) {
            clearData();
        }
    }

    /**
     * 清空数据
     */
    private void clearData() {
        binding.edtPhoneNumber.setText("");
        binding.etSmscode.setText("");
        binding.edtPhoneNumber.requestFocus();
        binding.tvGetsmscode.setText(getResString(R.string.verify_code));
    }

    /**
     * Sets the invite area VISIBLE for "+86" and for every other country code alike.
     */
    private void setInviteCodeVisiable(RegisterBean registerBean) {
        if (registerBean.countryCode.equals("+86")) {
            ofInviteCodeVisiable.set(View.VISIBLE);
        } else {
            ofInviteCodeVisiable.set(View.VISIBLE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        registerBean = RegisterBean.buildLocationRegisterBean();
        binding.setVariable(com.ixnetor.community.BR.registerBean, registerBean);
        binding.setVariable(com.ixnetor.community.BR.viewModel, this);
        setInviteCodeVisiable(registerBean);

        //成人选项默认选中
        binding.tvAdult.setSelected(true);

        binding.tvGetsmscode.setOnClickListener(this);
        binding.tvToLogin.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.tvAdult.setOnClickListener(this);
        tv_adult= binding.tvAdult;
        binding.llChooseCountry.setOnClickListener(this);
        // The first limit comes from the default account country code, and it is recomputed after
        // each country pick.
        phoneMaxLength = CountryPhoneNumberDigitUtils.getPhoneNumberDigit(DefaultAccountUtils.getDefaultCountryCode(), ResourceUtils.getInteger(R.integer.length_default_phone));
        binding.edtPhoneNumber.addTextChangedListener(phoneWatcher);
        binding.etSmscode.addTextChangedListener(smsCodeWatcher);
        binding.etPassword.addTextChangedListener(passwordWatcher);
        binding.ivSeePwd.setSelected(false);
        binding.ivSeePwd.setOnClickListener(this);
        binding.inviteCode.addTextChangedListener(inviteCodeWatcher);
        handlerDelay = new Handler();

        // Touch listeners only log ACTION_DOWN and return false, so the EditText still receives
        // the touch for focus and cursor placement.
        binding.etSmscode.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),"phoneregister_verificationcode");
            }
            return false;
        });
        binding.etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(),"phoneregister_inputpassword");
                }
                return false;
            }
        });

        // If install data is present, the agent code and bind type are parsed from it; a non-empty
        // agent code is written into the invite field, which is then disabled so it cannot be
        // edited. The invite area is made visible in every case.
        OpenInstallUtils.getInstallData(installData -> {
            if (StringUtils.isNotEmpty(installData.data)) {
                agentCode = AgentUtils.getAgentCode(installData.data);
                bindType = AgentUtils.getAgentType(installData.data);
                if (StringUtils.isNotEmpty(agentCode)) {
                    binding.inviteCode.setText(agentCode);
                    binding.inviteCode.setEnabled(false);
                }
            }
            ofInviteCodeVisiable.set(View.VISIBLE);
        });
        presenter.requestDriverRegister();

        binding.inviteCode.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        binding.edtPhoneNumber.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),"phoneregister_phonenum");
            }
            return false;
        });
        // The listener removes itself on the first global layout, then selects the adult option,
        // so it runs once.
        tv_adult.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_adult.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tv_adult.setSelected(true);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(),"phoneregister_back");
        HandlerDelayUtil.release(handlerDelay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_input_phone;
    }

    @Override
    public void onTitlebarClick(View view, int position) {
        // Title-bar position 0 acts as back and closes the screen.
        if (position == 0) {
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_register");
                String password = binding.etPassword.getText().toString().trim();
                // The password is checked again at submit time, because passwordWatcher only warns
                // and keeps the text; any Chinese character stops registration with a toast.
                if (StringUtils.isContainChinese(password)) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
                    return;
                }

                // Registration needs the adult option selected; otherwise an info dialog is shown
                // under CONFIRM_DIALOG and nothing is sent.
                if (!binding.tvAdult.isSelected()){
                    showDialog(CustomDialogUtils.showTextSingleButtonDialog(getBaseActivity(),ResourceUtils.getString(R.string.whoops),ResourceUtils.getString(R.string.whoops_adult_tips),  new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelDialog(DialogID.CONFIRM_DIALOG);
                        }
                    }), DialogID.CONFIRM_DIALOG);
                    return;
                }
                // The loading view is shown before registerV2, which receives trimmed values in
                // this order: SMS code, country-code label text, country name, phone, password,
                // invite code and bindType.
                showLoading();
                presenter.registerV2(binding.etSmscode.getText().toString().trim(),
                        binding.yztvCountrycode.getText().toString().trim(),
                        registerBean.countryName, binding.edtPhoneNumber.getText().toString().trim(),
                        password, binding.inviteCode.getText().toString().trim(),bindType);

                break;
            case R.id.iv_see_pwd:
                // Selected means the password is shown as plain text, and unselected means it is
                // masked again.
                binding.ivSeePwd.setSelected(!binding.ivSeePwd.isSelected());
                if (!binding.ivSeePwd.isSelected()) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.ll_choose_country:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_selectcontry");
                startActivityForResult(new Intent(getContext(), CountrySelectActivity.class), REQUEST_CODE);
                break;
            case R.id.tv_adult:
                // The adult option toggles its own selected state, which the btn_next case reads
                // at submit.
                v.setSelected(! v.isSelected());
                break;
            case R.id.tv_getsmscode:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phoneregister_sendverificationcode");
                // Unlike registerV2, the country code and phone are passed here without trimming.
                presenter.getSmsCode(binding.yztvCountrycode.getText().toString(), binding.edtPhoneNumber.getText().toString());
                break;
            case R.id.tv_to_login:
                // Calls goLogin without the phone number, unlike the dialog path in
                // onGetSmsCodeFailed.
                presenter.goLogin();
                break;
        }
    }

    private TextWatcherAdapter phoneWatcher = new TextWatcherAdapter() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The get-code button style follows whether the phone field has text, subject to the
            // countdown guard in changeGetSmsCodeBtnState.
            if (binding.edtPhoneNumber.getText().length() > 0) {
                changeGetSmsCodeBtnState(true);
            } else {
                changeGetSmsCodeBtnState(false);
            }

            // The clear icon is made visible only in right-to-left layouts, but it is hidden
            // whenever the field is empty.
            if (binding.edtPhoneNumber.getText().length() > 0 && UiTool.isRTL(getContext())) {
                binding.phoneClear.setVisibility(View.VISIBLE);
            }

            if (binding.edtPhoneNumber.getText().length() == 0) {
                binding.phoneClear.setVisibility(View.GONE);
            }
        }


        @Override
        public void afterTextChanged(Editable s) {
            // This check and the one in passwordWatcher leave out checkIsNeedInviteCode, which the
            // SMS-code and invite watchers include.
            if (binding.etSmscode.getText().length() > 0 && binding.edtPhoneNumber.getText().length() > 0 && binding.etPassword.getText().length() >= 6) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }

            String message = s.toString();
            // Example: with phoneMaxLength 11, pasting 13 characters replaces the text with the
            // result of getLimitSubString(message, 11). The setText re-enters this watcher, and
            // the second pass stops because the text is within the limit. The cursor is then moved
            // to the end.
            if (StringUtils.getStringLength(message) > phoneMaxLength) {
                binding.edtPhoneNumber.setText(StringUtils.getLimitSubString(message, phoneMaxLength));
                binding.edtPhoneNumber.setSelection(binding.edtPhoneNumber.getText().toString().length());
            }
        }
    };

    private TextWatcherAdapter passwordWatcher = new TextWatcherAdapter() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (binding.etSmscode.getText().length() > 0 && binding.edtPhoneNumber.getText().length() > 0 && binding.etPassword.getText().length() >= 6) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }
            String message = s.toString();
            // Chinese characters only trigger a toast here; the text is kept, and the btn_next
            // case refuses it at submit.
            if (StringUtils.isContainChinese(message)) {
                YzToastUtils.show(ResourceUtils.getString(R.string.has_special_char_by_pwd));
            }
            // The limit is the length_password_max resource, applied the same way as the phone
            // limit.
            if (StringUtils.getStringLength(message) > ResourceUtils.getInteger(R.integer.length_password_max)) {
                binding.etPassword.setText(StringUtils.getLimitSubString(message, ResourceUtils.getInteger(R.integer.length_password_max)));
                binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
            }

            if (binding.etPassword.getText().length() > 0 && UiTool.isRTL(getContext())) {
                binding.passwordClear.setVisibility(View.VISIBLE);
            }

            if (binding.etPassword.getText().length() == 0) {
                binding.passwordClear.setVisibility(View.GONE);
            }

        }
    };
    private TextWatcherAdapter smsCodeWatcher = new TextWatcherAdapter() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Besides code, phone and a password of six or more characters, this watcher also
            // needs checkIsNeedInviteCode to be true.
            if (binding.etSmscode.getText().length() > 0 && binding.edtPhoneNumber.getText().length() > 0 && binding.etPassword.getText().length() >= 6 && checkIsNeedInviteCode()) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }

            // The clear icon for the code field follows the same right-to-left rule as the phone
            // and password fields.
            if (binding.etSmscode.getText().length() > 0 && UiTool.isRTL(getContext())) {
                binding.checkClear.setVisibility(View.VISIBLE);
            }

            if (binding.etSmscode.getText().length() == 0) {
                binding.checkClear.setVisibility(View.GONE);
            }
        }
    };
    private TextWatcherAdapter inviteCodeWatcher = new TextWatcherAdapter() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the same enabling rule as smsCodeWatcher, so editing the invite code also
            // re-evaluates Next.
            if (binding.etSmscode.getText().length() > 0 && binding.edtPhoneNumber.getText().length() > 0 && binding.etPassword.getText().length() >= 6 && checkIsNeedInviteCode()) {
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setEnabled(false);
            }
            String message = s.toString();
            // The invite code is cut to the length_invite_code resource, and the cursor is moved
            // back to the end.
            if (StringUtils.getStringLength(message) > ResourceUtils.getInteger(R.integer.length_invite_code)) {
                binding.inviteCode.setText(StringUtils.getLimitSubString(message, ResourceUtils.getInteger(R.integer.length_invite_code)));
                binding.inviteCode.setSelection(binding.inviteCode.getText().toString().length());
            }
            // Schedules, through HandlerDelayUtil, a runnable 600 ms after the edit that hides the
            // inviter row and stores the trimmed code in keyword.
            HandlerDelayUtil.setDelayRunnable(handlerDelay, new Runnable() {

                @Override
                public void run() {
                    binding.inviterContainer.setVisibility(View.INVISIBLE);
                    keyword = binding.inviteCode.getText().toString().trim();
                }
            }, 600);
            //输入框删除的时候一起隐藏
            if (message.length() == 0) {
                binding.inviterContainer.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * 是否需要验证邀请码
     */
    private boolean checkIsNeedInviteCode() {
        if (ofInviteCodeVisiable.get() == View.VISIBLE && binding.inviteCode.getText().length() > 0) {
            return true;
        }
        if (ofInviteCodeVisiable.get() == View.VISIBLE) {
            return true;
        }
        return false;
    }

}
