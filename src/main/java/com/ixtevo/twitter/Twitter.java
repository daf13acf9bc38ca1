/*
 * Connects Twitter to the app's third-party login and share flow. appOnCreate initializes the
 * Twitter SDK and, when debug is true, turns its logger up to verbose. Both share and login hand
 * the work to ThirdPartySDKPengdingActivity, which reports back through a ThirdPartyCallback. On a
 * successful login, the session's token and secret and the user's name, avatar URL and id string
 * are packed into a ThirdUserInfoBean for the listener. On failure a toast is shown and the
 * listener is told the login failed.
 */
package com.ixtevo.twitter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;
import com.ixtevo.share.R;

public class Twitter implements LoginInter<Fragment> {
    public static void appOnCreate(Context context, boolean debug){
        com.twitter.sdk.android.core.Twitter.initialize(context);
        if(debug) {
            com.twitter.sdk.android.core.Twitter.getLogger().setLogLevel(Log.VERBOSE);
        }
    }
    public static void share(String image, String title, String url, Context context, ThirdPartyWrapper.ThirdPartyCallback thirdPartyCallback){
        ThirdPartySDKPengdingActivity.startTwitterShare(context, image, title, url, thirdPartyCallback);
    }
    @Override
    public int getLoginType() {
        // On failure this fixed type code is what onAuthFail receives, while onAuthCompleted
        // receives the caller's openType instead.
        return 5;
    }

    @Override
    public void login(Fragment fragment, final int openType, final ThirdLoginAuthListener listener) {
        ThirdPartySDKPengdingActivity.startTwitterLogin(fragment.getActivity(), new ThirdPartyWrapper.ThirdPartyCallback() {
            @Override
            public void onTwitterLogin(ThirdPartyWrapper.TwitterWrapper twitterWrapper, boolean isSuccess) {
                if (isSuccess) {
                    // twitterSession and user are read only on the success branch, so a failed
                    // callback never touches them.
                    String oauth_token_secret = twitterWrapper.twitterSession.getAuthToken().secret;
                    String oauth_token = twitterWrapper.twitterSession.getAuthToken().token;
                    String nickname = twitterWrapper.user.name;
                    String headimgurl = twitterWrapper.user.profileImageUrl;
                    String id = twitterWrapper.user.idStr;
                    // openType is copied into the bean as well as passed to onAuthCompleted, so
                    // the listener sees the same value both ways.
                    ThirdUserInfoBean thirdBean = new ThirdUserInfoBean.Builder().authSecret(oauth_token_secret).authToken(oauth_token)
                            .nickName(nickname).netUrlFace(headimgurl).openType(openType).openId(id).buildThirdInfoBean();
                    listener.onAuthCompleted(openType, thirdBean);
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.auth_faild, Toast.LENGTH_SHORT).show();
                    // Failure always reports the code from getLoginType together with a fixed
                    // error value of -1.
                    listener.onAuthFail(getLoginType(), -1);
                }
            }
        });
    }

}
