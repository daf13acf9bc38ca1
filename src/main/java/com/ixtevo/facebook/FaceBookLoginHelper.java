/*
 * Runs a Facebook sign-in from a Fragment and turns the result into a ThirdUserInfoBean for a
 * ThirdLoginAuthListener. login stores the listener and login type, creates a fresh
 * CallbackManager wired to the inner FaceBookCallBackListener, and starts a read-permission login.
 * The host must forward its activity results to onActivityResult so the SDK can deliver the
 * outcome. On success, fetchUserInfo runs a /me Graph request, fills and stores the bean, then
 * runs a second request before reporting completion. The listener hears about each login at most
 * once and is then cleared.
 */
package com.ixtevo.facebook;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;

import java.util.Collections;

import org.json.JSONObject;

public class FaceBookLoginHelper implements LoginInter<Fragment> {
    /**
     * Preference key under which the user's Facebook id is written once the /me request succeeds.
     */
    public static String FACEBOOK_OPENID = "facebook_open_id";
    private CallbackManager callbackManager;
    /**
     * One callback instance is reused across logins; it reads loginAuthListener from the enclosing
     * helper, so it always reports to the listener given to the latest login call.
     */
    private FaceBookCallBackListener faceBookShareListener = new FaceBookCallBackListener();
    private ThirdLoginAuthListener loginAuthListener;
    /**
     * Echoed back in onAuthCompleted, while failures report getLoginType() instead.
     */
    private int mLoginType = 0;
    private static volatile FaceBookLoginHelper mInstances;

    private FaceBookLoginHelper() {

    }

    /**
     * Every caller shares this one instance, and therefore the same listener and CallbackManager
     * fields.
     */
    public static FaceBookLoginHelper getInstances() {
        if (mInstances == null) {
            synchronized (FaceBookLoginHelper.class) {
                if (mInstances == null) {
                    mInstances = new FaceBookLoginHelper();
                }
            }
        }
        return mInstances;
    }

    /**
     * 登录
     */
    @Override
    public void login(Fragment fragment, int loginType, final ThirdLoginAuthListener loginAuthListener) {
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        this.mLoginType = loginType;
        this.loginAuthListener = loginAuthListener;
        // A new manager per login, so the callback registered on the next line is the one that
        // onActivityResult feeds.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, faceBookShareListener);

        // Logging out first makes the SDK run the login flow again instead of reusing the cached
        // session.
        if (AccessToken.getCurrentAccessToken() != null) {
            //先退出登录
            LoginManager.getInstance().logOut();
        }
        // Only public_profile is requested; the id and name read in fetchUserInfo come from it.
        LoginManager.getInstance().logInWithReadPermissions(fragment, Collections.singletonList("public_profile"));

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A manager created here has no login callback registered by this helper, so a result
        // arriving before any login is consumed without reaching a listener.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    private class FaceBookCallBackListener implements FacebookCallback<LoginResult> {

        @Override
        public void onSuccess(LoginResult loginResult) {
            // A null result is treated like an SDK error and reported with code -1.
            if (loginResult != null) {
                fetchUserInfo(loginResult.getAccessToken());
            } else {
                callbackAuthFail(-1);
            }
        }

        @Override
        public void onCancel() {
            // Cancellation reports code 0, which lets listeners tell it apart from the -1 used for
            // errors.
            callbackAuthFail(0);
        }

        @Override
        public void onError(FacebookException e) {
            callbackAuthFail(-1);
        }
    }


    private void fetchUserInfo(final AccessToken accessToken) {

        Profile.getCurrentProfile();
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                try {
                    // The bean is built only when the response has no Graph error and the
                    // connection answered HTTP 200.
                    if (response.getError() == null && response.getConnection().getResponseCode() == 200) {
                        final ThirdUserInfoBean thirdUserInfoBean = new ThirdUserInfoBean();
                        thirdUserInfoBean.authSecret = "";
                        thirdUserInfoBean.authToken = accessToken.getToken();
                        thirdUserInfoBean.openId = jsonObject.getString("id");
                        SharedPrefUtils.write(FACEBOOK_OPENID, thirdUserInfoBean.openId);
                        thirdUserInfoBean.nickName = jsonObject.getString("name");
                        // The avatar address is derived from the open id with the large picture
                        // type rather than read from the response.
                        thirdUserInfoBean.netUrlFace = "https://graph.facebook.com/" + thirdUserInfoBean.openId + "/picture?type=large";
                        // Same value as getLoginType, marking the bean as a Facebook account.
                        thirdUserInfoBean.openType = 6;

                        // Stored before the second request, so account info already holds the user
                        // when the listener is told.
                        AccountInfoUtils.setThirdUserInfo(thirdUserInfoBean);

                        LogUtils.debug("--------fetchUserInfo-------- = " + jsonObject.toString());

                        // A second Graph request on the user id; its response is only logged, and
                        // completion is reported from its callback, so onAuthCompleted fires only
                        // after both requests finish.
                        GraphRequest meRequest = GraphRequest.newGraphPathRequest(accessToken, jsonObject.getString("id"), new GraphRequest.Callback() {
                            @Override
                            public void onCompleted(GraphResponse response) {
                                LogUtils.debug("--------response.getJSONObject()----------" + String.valueOf(response.getJSONObject()));

                                callbackAuthCompleted(mLoginType, thirdUserInfoBean);
                            }
                        });
                        meRequest.executeAsync();
                    } else {
                        callbackAuthFail(-1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callbackAuthFail(-1);
                }
            }
        });
        graphRequest.executeAsync();

    }

    /**
     * Clearing the listener after one call guarantees a single report per login; later callbacks
     * are ignored until login sets a new listener.
     */
    private void callbackAuthFail(int errorCode) {
        if (loginAuthListener != null) {
            loginAuthListener.onAuthFail(getLoginType(), errorCode);
            loginAuthListener = null;
        }
    }

    private void callbackAuthCompleted(int type, ThirdUserInfoBean facebookUserInfo) {
        if (loginAuthListener != null) {
            loginAuthListener.onAuthCompleted(type, facebookUserInfo);
            loginAuthListener = null;
        }
    }

    @Override
    public int getLoginType() {
        //Facebook
        return 6;
    }
}
