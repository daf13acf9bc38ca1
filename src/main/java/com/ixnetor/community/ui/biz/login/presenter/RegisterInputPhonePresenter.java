/*
 * Handles the phone registration screen: requesting an SMS code, registering with the code and
 * password, and the follow-up calls after a successful register. registerV2 is the central path.
 * It registers, stores the phone defaults and reports analytics, then syncs the new user's info;
 * only after that sync succeeds does it broadcast the login, reset and resync friends and open the
 * after-register screen. It also calls completeRegisteration without waiting for the sync. Other
 * methods open the login or country picker screens, look up an inviter's name by code and decide
 * whether the invite field is shown. The SMS and register requests are added to manage, while the
 * sync, completeRegisteration, inviter and driver requests are subscribed directly and are not
 * tracked there.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.content.Intent;
import android.widget.EditText;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.AnalyticsManager;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.main.AgentInfoBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.eventbus.LoginEvent;
import com.ixnetor.community.entity.net.DriverRegisterBean;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.FacebookEventHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.YzServiceHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.activity.CountrySelectActivity;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;
import com.ixnetor.community.ui.biz.login.fragment.AfterRegisterFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserPhoneLoginFragment;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.open.install.OpenInstallUtils;

public class RegisterInputPhonePresenter extends RegisterInputPhoneContract.Presenter {

    @Override
    public void next(String smsCode) {

    }

    @Override
    public void chooseCountry() {
        // The country picker is started for a result with request code 1001, so the screen's
        // result handling has to check that same code.
        view.startActivityForResult(new Intent(view.getContext(), CountrySelectActivity.class), 1001);
    }


    /**
     * 跳转到登录页面
     */
    @Override
    public void goLogin() {
        // Opens the login screen with no arguments, unlike the overload below, which carries the
        // typed phone.
        view.startFragment(UserPhoneLoginFragment.class);
    }


    /**
     * 跳转到登录页面
     */
    public void goLogin(String phone) {
        // Passes the typed phone under extra_phone_num so the login screen receives it, and logs
        // an analytics event before navigating.
        FragmentIntent fragmentIntent = new FragmentIntent(UserPhoneLoginFragment.class);
        fragmentIntent.putString("extra_phone_num", phone);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phonelogin_login_register");
        view.startFragment(fragmentIntent);
    }


    @Override
    public void getSmsCode(String countryCode, String phoneNumber) {
        // phoneNumber must be non-null. An empty number is reported to the view as a failure with
        // code 0. The format check runs only when TextTools.chineseCountryCode accepts the country
        // code; other codes skip it, and a bad format is only toasted.
        if (phoneNumber.length() == 0) {
            view.onGetSmsCodeFailed(0, ResourceUtils.getString(R.string.input_phone_number));
        } else if (TextTools.chineseCountryCode(countryCode) && !TextTools.isPhoneNumber(phoneNumber)) {
            YzToastUtils.show(ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
        } else {
            view.showLoading();
            // Loading is hidden in onComplete. A server rejection passes the server code and
            // detail to the view, and a transport failure passes -999 with the network error text.
            manage.add(HttpUtils.requestSmsCode(countryCode, phoneNumber).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.httpRequestSuccess()) {
                        view.onGetSmsCodeSuccess(baseBean);
                    } else {
                        view.onGetSmsCodeFailed(baseBean.code, baseBean.getDetail(getContext()));
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    view.hideLoading();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    super.onFailed(throwable);
                    view.onGetSmsCodeFailed(-999, ResourceUtils.getString(R.string.net_error));
                }
            }));
        }
    }

    @Override
    public void getSmsCodeV2(final String countryCode, final String phoneNumber) {
        // Runs the same input checks as getSmsCode. It differs in using the V2 request with an
        // extra argument of 1, and in toasting a server rejection instead of passing it to
        // onGetSmsCodeFailed.
        if (phoneNumber.length() == 0) {
            view.onGetSmsCodeFailed(0, ResourceUtils.getString(R.string.input_phone_number));
        } else if (TextTools.chineseCountryCode(countryCode) && !TextTools.isPhoneNumber(phoneNumber)) {
            YzToastUtils.show(ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
        } else {
            view.showLoading();
            // Sends the countryCode argument, which also drives the format check above.
            manage.add(HttpUtils.requestSmsCodeV2(countryCode, phoneNumber, 1).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.httpRequestSuccess()) {
                        view.onGetSmsCodeSuccess(baseBean);
                    } else {
                        baseBean.toastDetail(getContext());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    view.hideLoading();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    super.onFailed(throwable);
                    view.onGetSmsCodeFailed(-999, ResourceUtils.getString(R.string.net_error));
                }
            }));
        }
    }

    @Override
    public void registerV2(final String vcode, final String countryCode, final String countryName, final String phoneNumber, String loginPwd, String channelCode, String referrer) {
        // The loading indicator shown here is hidden at the start of both onSuccess and onFailed,
        // before any further work.
        view.showLoading();
        manage.add(HttpUtils.requestRegisterPwdSmsCodeV2(vcode, countryCode, phoneNumber, loginPwd, channelCode, referrer).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRegisterV2>() {
            @Override
            public void onSuccess(final RespRegisterV2 respRegister) {
                view.hideLoading();
                // Only code 1 counts as success here, not httpRequestSuccess. Any other code logs
                // a failure event, shows the server detail and stops before defaults are saved.
                if (respRegister.code != 1){
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_REGISTER_FAIL_API_PHONE_REGISTER");
                    respRegister.toastDetail(getContext());
                    return;
                }
                // The defaults are saved only after a successful register.
                DefaultAccountUtils.setDefaultCountryCode(countryCode);
                DefaultAccountUtils.setDefaultCountryName(countryName);
                DefaultAccountUtils.setDefaultPhone(phoneNumber);

                // FB注册事件上报
                FacebookEventHelper.getInstance().logCompletedRegistrationEvent(getContext(), 7);

                // Firebase 注册埋点
                FALogEvenHelper.logSignUpEvent(view.getContext(), "phone", respRegister.uid);

                // The info sync uses the new uid and token and is not added to manage. Its
                // rejection branch only logs an event, so the after-register screen opens only
                // after a successful sync.
                SyncInfoUtils.syncMyInfo(respRegister.uid, respRegister.token).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                    @Override
                    public void onSuccess(RespSyncMe baseBean) {
                        if (baseBean.httpRequestSuccess()) {
                            NewerTipsUtils.getInstance().setRegister(respRegister.uid);

                            // The login event is posted, local friend data is cleared and
                            // RESTART_OR_RELOGIN is set before the friend sync starts.
                            EventBus.get().post(new LoginEvent(true));
                            FriendManager.getInstance().cleanAll();
                            LogUtils.i("LoginHelper：YzServiceHelper.syncFriends");
                            YzApplication.RESTART_OR_RELOGIN = true;
                            YzServiceHelper.syncFriends(BaseApplication.getAppContext());
                            // 埋点Firebase
                            FALogEvenHelper.logLoginEvent(view.getBaseActivity(), "phone", String.valueOf(baseBean.user.uid));

                            // The after-register screen opens here, and the analytics calls that
                            // follow record the registration under the new uid.
                            AfterRegisterFragment.launch(view);

                            // OpenInstall 注册上报
                            OpenInstallUtils.reportRegister();
                            AnalyticsManager.getInstance().setUid(respRegister.uid);
                            AnalyticsManager.getInstance().logRegister();
                            YzToastUtils.debugApp("上報成功註冊");
                            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_REGISTER_SUCCESS");
                        } else {
                            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "ANDROID_USER_REGISTER_FAIL_API_SYNC_INFO");
                        }
                    }
                });
                // When the response reports a third-party bind, a success toast is posted one
                // second later on the shared handler, independent of the info sync.
                if (respRegister.bindsuccess) {
                    BaseApplication.commonHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YzToastUtils.show(ResourceUtils.getString(R.string.binding_third_succeed));
                        }
                    }, 1000);
                }
                LogUtils.e("abc" + AccountInfoUtils.getCurrentUid());
                // Called straight away, without waiting for the info sync started above.
                completeRegisteration(respRegister.uid, respRegister.token);
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                view.hideLoading();
                YzToastUtils.showNetWorkError();
            }
        }));
    }


    @Override
    public void completeRegisteration(String uid, String token) {
        // Not tracked by manage; each outcome only shows a fixed toast.
        model.requestRegisterSuccess(uid, token).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.show( "请求漂流瓶");
            }

            @Override
            public void onFailed(Throwable t) {
                super.onFailed(t);
                ToastUtils.show( "漂流瓶请求失败");
            }
        });
    }

    @Override
    public void requestInvitName(String code) {
        model.requestInvitName(code).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<AgentInfoBean>() {
            @Override
            public void onSuccess(AgentInfoBean agentInfoBean) {
                // The inviter's nickname is shown only when the response has data and a user.
                // Anything else, including a transport failure, reports failure to the view.
                if (agentInfoBean.httpRequestHasData() && agentInfoBean.user != null) {
                    view.onGetInviterNameSuccess(agentInfoBean.user.nickname);
                } else {
                    view.onGetInviterNameFailed();
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                view.onGetInviterNameFailed();
            }
        });
    }

    @Override
    public void requestDriverRegister() {
        model.requestDriverRegister().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<DriverRegisterBean>() {
            @Override
            public void onSuccess(DriverRegisterBean registerBean) {
                // The invite field is shown only when the response has data and isreg equals 0.
                // Any other value, missing data or a failed request hides it.
                if (registerBean.httpRequestHasData() && registerBean.isreg.intValue() == 0) {
                    view.showInviteEditView();
                } else {
                    view.goneInviteEditView();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                view.goneInviteEditView();
            }
        });
    }

    @Override
    public String getEditTextString(EditText editText) {
        // A null field gives an empty string. Otherwise the text is trimmed, so input made only of
        // whitespace also becomes empty.
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }


}
