/*
 * Signs a user in for a view through phone or ID password login or third-party login, and after a
 * successful server response syncs the profile, posts a login event on the event bus, and clears
 * and resyncs the blacklist. Third-party login first reads install attribution data and sends its
 * agent code and bind type with the login request. When the response marks a new registration, it
 * also reports registration analytics. The class is also the auth listener handed to a LoginInter,
 * and the inherited isThirdLogin flag set in startThirdLogin decides whether a finished
 * authorization logs in or goes to the binding callback. mThirdUserInfoBean is shared state, set
 * per third-party login and read by both result handlers for analytics.
 */
package com.ixnetor.community.helper;

import com.ixtevo.analytics.AnalyticsManager;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.YzException;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.db.manager.BlacklistManager;
import com.ixnetor.community.entity.eventbus.LoginEvent;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.RespThirdLoginV2;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.open.install.InstallData;
import com.ixnetor.open.install.InstallEntity;
import com.ixnetor.open.install.OpenInstallCallback;
import com.ixnetor.open.install.OpenInstallUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

/**
 * 登录的帮助类, 主要的逻辑有登录, 注册, 跟绑定
 */
public class LoginHelper extends ThirdLoginAuthListener {
    public static final String APP_RESTRAT_OR_RELOGIN_KEY = "appRestartOrReLogin";
    private BaseView baseView;
    /**
     * Set only by the four-argument startThirdLogin and invoked from onAuthCompleted and
     * onAuthFail; while it is null, login results are dropped.
     */
    private LoginCallBack mLoginCallBack;
    private BindingCallBack bindingCallBack;
    /**
     * Holds the user from the latest startThirdLogin(ThirdUserInfoBean) and stays null for phone
     * or ID logins, which stops onLoginResult from logging third-party analytics. Nothing in this
     * class resets it except startCommonLogin.
     */
    private ThirdUserInfoBean mThirdUserInfoBean;

    public LoginHelper(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * A non-null phone selects phone and password login, and a null phone sends pwd as the
     * credential for ID login; both carry yzCode. The response is flattened through onLoginResult,
     * so the emitted Boolean is true only after a successful profile sync.
     */
    public ObservableWrapper<Boolean> startCommonLogin(final String phone, final String pwd, String yzCode) {
        mThirdUserInfoBean = null;
        ObservableWrapper<RespLogin> login = phone != null ?
                HttpUtils.login(phone, pwd, yzCode) :
                HttpUtils.loginWithID(pwd, yzCode);
        return login.flatMap(new Function<RespLogin, Observable<? extends Boolean>>() {
            @Override
            public Observable<? extends Boolean> apply(RespLogin respLogin){
                return onLoginResult(7, respLogin).observable();

            }
        });

    }

    /**
     * Success starts the info sync and emits the sync's outcome. Code -26 emits false without
     * syncing. Any other failure throws YzException with the server message, which the calling
     * flatMap turns into an error for the subscriber instead of a value.
     */
    private ObservableWrapper<Boolean> onLoginResult(final int openType, final RespLogin respLogin) {
        if (respLogin.httpRequestSuccess()) {
            return SyncInfoUtils.syncMyInfo(respLogin.uid, respLogin.token)
                    .map(new Function<RespSyncMe, Boolean>() {
                        @Override
                        public Boolean apply(RespSyncMe syncMe){
                            if (syncMe.httpRequestSuccess()) {
                                // These side effects run only after the sync succeeds: subscribers
                                // hear about the login, the restart flag is set, and the local
                                // blacklist is emptied before a fresh blacklist sync is started.
                                EventBus.get().post(new LoginEvent(true));
                                LogUtils.i("LoginHelper：YzServiceHelper.syncFriends");
                                YzApplication.RESTART_OR_RELOGIN = true;
                                BlacklistManager.INSTANCE.clearAll();
                                YzServiceHelper.syncBlacklist(BaseApplication.getAppContext());
                                if (mThirdUserInfoBean != null) {
                                    FALogEvenHelper.logLoginSuccessEvent(baseView.getContext(), mThirdUserInfoBean.openType, mThirdUserInfoBean.uid);
                                }
                                return true;
                            }
                            // A failed sync emits false rather than an error, and only third-party
                            // logins record a failure event here.
                            if (mThirdUserInfoBean != null) {
                                FALogEvenHelper.logLoginFailEvent(baseView.getContext(), mThirdUserInfoBean.openType);
                            }
                            return false;
                        }
                    });

        } else if (respLogin.code == -26) {
            if (mThirdUserInfoBean != null) {
                // Copies the server uid into the shared third-party info, so any caller holding
                // the same ThirdUserInfoBean sees it.
                mThirdUserInfoBean.uid = respLogin.uid;
            }
            return ObservableWrapper.just(false);
        } else {
            throw new YzException(respLogin.msg);
        }

    }


    /**
     * Third-party counterpart of onLoginResult. When a successful response has inReg == 1, it
     * reports the registration and calls requestDrift before the sync. A failed response never
     * throws: it shows the response detail as a toast, logs failure events and emits false.
     */
    private ObservableWrapper<Boolean> onLoginResultV2(final int openType, final RespThirdLoginV2 respLogin) {
        if (respLogin.httpRequestSuccess()) {
            if (respLogin.inReg == 1) {
                if (mThirdUserInfoBean != null) {
                    OpenInstallUtils.reportRegister();
                    //数数统计注册成功
                    AnalyticsManager.getInstance().setUid(respLogin.uid);
                    AnalyticsManager.getInstance().logRegister();
                    YzToastUtils.debugApp("上報成功註冊");
                    TalkingDataHelper.getINSTANCE().onEvent(baseView.getContext(), "ANDROID_USER_REGISTER_SUCCESS");
                    FALogEvenHelper.logSignUpEvent(baseView.getContext(), mThirdUserInfoBean.openType, mThirdUserInfoBean.uid);
                    LogUtils.e("abc+");
                    // Started independently of the sync below; its outcome never affects the
                    // Boolean this method emits.
                    requestDrift(respLogin.uid, respLogin.token);
                }
            }
            return SyncInfoUtils.syncMyInfo(respLogin.uid, respLogin.token)
                    .map(new Function<RespSyncMe, Boolean>() {
                        @Override
                        public Boolean apply(RespSyncMe syncMe){
                            if (syncMe.httpRequestSuccess()) {
                                //从uid判断是否需要显示新手引导
                                if (respLogin.inReg == 1 && mThirdUserInfoBean != null) {
                                    NewerTipsUtils.getInstance().setRegister(respLogin.uid);
                                }
                                EventBus.get().post(new LoginEvent(true));
                                LogUtils.i("LoginHelper：YzServiceHelper.syncFriends");
                                YzApplication.RESTART_OR_RELOGIN = true;
                                BlacklistManager.INSTANCE.clearAll();
                                YzServiceHelper.syncBlacklist(BaseApplication.getAppContext());
                                return true;
                            }
                            return false;
                        }
                    });

        } else {
            // openType here is the value passed in by startThirdLogin, not one read from the
            // response.
            if (respLogin.inReg == 1) {
                //注册失败
                FALogEvenHelper.logSignUpFailEvent(baseView.getContext(), openType);
            }
            respLogin.toastDetail(BaseApplication.getAppContext());
            //注册失败
            TalkingDataHelper.getINSTANCE().onEvent(baseView.getContext(), "ANDROID_USER_REGISTER_FAIL_API_THIRD_REGISTER");
            return ObservableWrapper.just(false);
        }

    }

    /**
     * call to server to complete registration
     */
    public void requestDrift(String uid, String token) {
        // Success only writes a log line and failure falls back to the base subscriber's handling,
        // so no result reaches the caller.
        HttpUtils.requestCompleteRegisteration(uid, token).subscribeUiHttpRequest(new
                HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        LogUtils.debug("请求漂流瓶");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }

                });
    }

    /**
     * Stores the user first, then builds a chain whose source asks OpenInstallUtils for install
     * data on YzApplication.commonHandler. It then sends the user's auth fields with the agent
     * code and bind type to the third-party login request, and resolves the response through
     * onLoginResultV2.
     */
    public ObservableWrapper<Boolean> startThirdLogin(final ThirdUserInfoBean thirdUserInfoBean) {
        mThirdUserInfoBean = thirdUserInfoBean;
        return ObservableWrapper.create(new ObservableOnSubscribe<InstallEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<InstallEntity> emitter) {
                new OpenInstallUtils().getInstallData(new OpenInstallCallback() {
                    @Override
                    public void onResult(InstallData installData) {
                        InstallEntity installEntity = installData.toInstallEntity();
                        // Keeps the next flatMap from receiving null; with the empty default,
                        // agent code and bind type take whatever InstallEntity holds by default.
                        if (installEntity == null) {
                            installEntity = new InstallEntity();
                        }
                        emitter.onNext(installEntity);
                        // The source emits exactly one entity and then completes, so each flatMap
                        // stage runs once per subscription.
                        emitter.onComplete();
                    }
                }, YzApplication.commonHandler);
            }
        })
                .flatMap(new Function<InstallEntity, Observable<? extends RespThirdLoginV2>>() {
                    @Override
                    public Observable<? extends RespThirdLoginV2> apply(InstallEntity entity) {
                        return HttpUtils.requestThirdPlatLoginV2(thirdUserInfoBean.authToken,
                                thirdUserInfoBean.authSecret,
                                thirdUserInfoBean.openId, thirdUserInfoBean.openType,
                                thirdUserInfoBean.nickName, thirdUserInfoBean.netUrlFace,
                                thirdUserInfoBean.userSex, entity.getAgentCode(),
                                entity.getBindType()).observable();
                    }
                })
                .flatMap(new Function<RespThirdLoginV2, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> apply(RespThirdLoginV2 respThirdLoginV2){
                        return onLoginResultV2(thirdUserInfoBean.openType, respThirdLoginV2).observable();

                    }
                });
    }

    /**
     * 开启第三方登录
     *
     * @param type         登录类型
     * @param API          登录接口
     * @param callBack     回调
     * @param isThirdLogin 是否是第三方登录
     */
    public void startThirdLogin(int type, LoginInter API, LoginCallBack callBack, boolean isThirdLogin) {
        // Both fields must be set before API.login, because the auth result comes back through
        // onAuthCompleted or onAuthFail on this listener and reads them there. A null API stores
        // the callback but starts nothing.
        this.mLoginCallBack = callBack;
        this.isThirdLogin = isThirdLogin;
        if (API != null) {
            API.login(baseView, type, this);
        }
    }

    /**
     * In login mode it runs the full third-party login and maps the outcomes to mLoginCallBack:
     * success passes the sync result, an exception reports the generic auth-fail string, and a
     * failed code reports the server message. In binding mode it only hands the type and user to
     * bindingCallBack. It always returns false.
     */
    @Override
    public boolean onAuthCompleted(final int type, ThirdUserInfoBean user) {
        if (isThirdLogin) {
            startThirdLogin(user).subscribeUiHttpRequest(new RxCallbackSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean integer) {
                    if (mLoginCallBack != null) {
                        mLoginCallBack.onSuccess(integer);
                    }
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    if (mLoginCallBack != null) {
                        mLoginCallBack.onFailed(ResourceUtils.getString(R.string.auth_fail));
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    super.onFailed(code, message);
                    if (mLoginCallBack != null) {
                        mLoginCallBack.onFailed(message);
                    }
                }
            });
        } else {
            if (bindingCallBack != null) {
                bindingCallBack.onSuccess(type, user);
            }
        }
        return false;
    }

    /**
     * Logs the failure event in either mode, then routes it to the login or binding callback. In
     * login mode errorCode is replaced by the generic auth-fail string.
     */
    @Override
    public boolean onAuthFail(int type, int errorCode) {
        FALogEvenHelper.logLoginFailEvent(baseView.getContext(), type);
        if (isThirdLogin) {
            if (mLoginCallBack != null) {
                mLoginCallBack.onFailed(ResourceUtils.getString(R.string.auth_fail));
            }

        } else {
            if (bindingCallBack != null) {
                bindingCallBack.onFailed(errorCode);
            }
        }
        return false;
    }

    /**
     * Must be set before a binding-mode authorization finishes; otherwise the result is silently
     * dropped.
     */
    public void setBindingCallBack(BindingCallBack bindingCallBack) {
        this.bindingCallBack = bindingCallBack;
    }

    /**
     * onSuccess receives the Boolean from startThirdLogin, which is false when the login response
     * failed or the profile sync did not succeed.
     */
    public interface LoginCallBack {
        void onSuccess(boolean syncInfoSuccess);

        void onFailed(String msg);
    }

    public interface BindingCallBack {
        void onSuccess(int openType, ThirdUserInfoBean user);

        void onFailed(int errorCode);
    }

}
