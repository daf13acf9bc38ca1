/*
 * Runs a third-party authorization for one of four login types and, once it succeeds, sends the
 * returned user data to the server to bind it to the current account. bindThirdLoginAccount picks
 * the platform helper by type number and hands it a listener; both listener kinds lead into
 * authCompleted or authFail, which release the ThirdLoginManager reference first. The
 * ThirdBindCallBack hears about success only after the bind request answers.
 */
package com.ixtevo.login;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.LoginConstants;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.facebook.FaceBookLoginHelper;
import com.ixtevo.http.ThirdHttpUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.line.LineLoginHelper;
import com.ixtevo.share.R;
import com.ixtevo.twitter.Twitter;

/**
 * Description: 第三方登录绑定帮助类
 */
public class ThirdBindHelper {
    private ThirdBindHelper() {
    }

    /**
     * Returns a new instance on every call, so each caller keeps its own stored user data rather
     * than a shared one.
     */
    public static synchronized ThirdBindHelper getInstance() {
        return new ThirdBindHelper();
    }

    public interface ThirdBindCallBack {
        void onBindSuccess(ThirdUserInfoBean thirdUserInfoBean);

        void onBindFailed(String errMsg);
    }

    /**
     * Set by authCompleted before the bind request starts and read back in its success handler, so
     * the callback receives the same object that was sent.
     */
    private ThirdUserInfoBean mThirdUserInfoBean;

    /**
     * 第三方授权并绑定账号
     *
     * @param loginType 第三方授权登录类型
     */
    public void bindThirdLoginAccount(int loginType, Fragment fragment, ThirdBindCallBack callBack) {
        // Used only for type 2, which goes through ThirdLoginManager and its own listener
        // interface; the other types use authListener below.
        ThirdLoginManager.IThirdPlatformAuthListener loginAuthListener = new ThirdLoginManager.IThirdPlatformAuthListener() {

            @Override
            public boolean onAuthCompleted(int type, ThirdUserInfoBean thirdUserInfoBean) {
                authCompleted(thirdUserInfoBean, callBack, fragment.getContext());
                return false;
            }

            @Override
            public boolean onAuthFail(int loginType) {
                authFail(callBack, loginType, fragment.getContext());
                return false;
            }
        };

        ThirdLoginAuthListener authListener = new ThirdLoginAuthListener() {
            @Override
            public boolean onAuthCompleted(int loginType, ThirdUserInfoBean thirdUserInfoBean) {
                authCompleted(thirdUserInfoBean, callBack, fragment.getContext());
                return false;
            }

            @Override
            public boolean onAuthFail(int loginType, int errorCode) {
                // The error code, not the login type, goes into authFail, so a code of 0 is
                // reported as a cancel and any other code as a failure.
                authFail(callBack, errorCode, fragment.getContext());
                return false;
            }
        };

        // Types 6, 5, 2 and 8 are the only ones handled; any other value starts no authorization
        // and the callback is never invoked.
        if (loginType == LoginConstants.LOGIN_TYPE_FACEBOOK) {
            // Facebook
            FaceBookLoginHelper.getInstances().login(fragment, loginType, authListener);
        } else if (loginType == LoginConstants.LOGIN_TYPE_TWITTER) {
            // Twitter
            new Twitter().login(fragment, loginType, authListener);
        } else if (loginType == LoginConstants.LOGIN_TYPE_WECHAT) {
            ThirdLoginManager.getInstance().login(loginType, loginAuthListener);
        } else if (loginType == LoginConstants.LOGIN_TYPE_LINE) {
            // Line
            LineLoginHelper.getInstance().login(fragment, loginType, authListener);
        }
    }

    private void authCompleted(ThirdUserInfoBean thirdUserInfoBean, ThirdBindCallBack callBack, Context context) {
        ThirdLoginManager.getInstance().releaseReference();
        mThirdUserInfoBean = thirdUserInfoBean;
        // A network failure reports the network error text to the callback, which shows it.
        ThirdHttpUtils.bindThirdAccount(mThirdUserInfoBean).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onFailed(Throwable cause) {
                if (callBack != null) {
                    callBack.onBindFailed(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onSuccess(BaseBean data) {
                // A reply counts as a bind only when it carries data; otherwise the server message
                // goes to onBindFailed.
                if (data.httpRequestHasData()) {
                    callBack.onBindSuccess(mThirdUserInfoBean);
                } else {
                    callBack.onBindFailed(data.getMsg());
                }
            }
        });
    }

    private void authFail(ThirdBindCallBack callBack, int loginType, Context context) {
        ThirdLoginManager.getInstance().releaseReference();
        // With a null callback only the reference release happens; otherwise 0 maps to the
        // canceled text and any other value to the failed text.
        if (callBack != null) {
            if (loginType == 0) {
                callBack.onBindFailed(context.getString(R.string.auth_canceled));
            } else {
                callBack.onBindFailed(context.getString(R.string.auth_failed));
            }
        }
    }

}
