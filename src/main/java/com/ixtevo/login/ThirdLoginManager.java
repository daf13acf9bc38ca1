/*
 * Runs WeChat login through ShareSDK and turns the fetched profile into a ThirdUserInfoBean. login
 * stores the caller's listener, and authorize clears any earlier authorization, registers this
 * object as the platform's action listener and requests the user profile. The result comes back
 * through the overridden mainThread callbacks, which act only on action 8, save the bean through
 * AccountInfoUtils and then notify the listener. A single lazily created instance holds one
 * listener at a time, so a new login replaces the previous caller, and releaseReference drops it.
 */
package com.ixtevo.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.constants.LoginConstants;
import com.ixtevo.entity.ThirdUserInfoBean;

import java.util.HashMap;

/**
 * 第三方登录
 */

public class ThirdLoginManager extends ThirdPlatformActionListener {

    private static final int MSG_AUTH_CANCEL = 0;
    private static final int MSG_AUTH_ERROR = 1;
    private static final int MSG_AUTH_COMPLETE = 2;

    /**
     * Set by login and cleared by releaseReference; while it is null, the callbacks do nothing.
     */
    private IThirdPlatformAuthListener mOnThirdLoginListener;
    private static ThirdLoginManager mThirdLoginManager;

    private ThirdLoginManager() {
        if (!CommonConfig.DEBUG_MODE) {
            ShareSDK.closeDebug();
        }
    }

    public synchronized static ThirdLoginManager getInstance() {
        if (mThirdLoginManager == null) {
            mThirdLoginManager = new ThirdLoginManager();
        }

        return mThirdLoginManager;
    }

    /**
     * 获取平台登录类型
     */
    private int getLoginType(Platform platform) {
        // Any platform other than WeChat maps to 0.
        int loginType = 0;
        if (platform.getName().equals(Wechat.NAME)) {
            loginType = LoginConstants.LOGIN_TYPE_WECHAT;
        }

        return loginType;
    }

    @Override
    public void mainThreadonComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // 8: 获取用户资料
        if (action == 8) {
            PlatformDb platDB = platform.getDb();
            if (mOnThirdLoginListener != null) {
                ThirdUserInfoBean bean = new ThirdUserInfoBean();
                bean.netUrlFace = platDB.getUserIcon();
                bean.nickName = platDB.getUserName();
                if (Wechat.NAME.equals(platform.getName())) {
                    // WeChat uses the unionid from the response map, which is null if that key is
                    // absent; other platforms use the stored user id.
                    bean.openId = (String) hashMap.get("unionid");
                } else {
                    bean.openId = platDB.getUserId();
                }
                // Gender "m" gives 1; anything else, including null, gives 0.
                if ("m".equals(platDB.getUserGender())) {
                    bean.userSex = 1;
                } else {
                    bean.userSex = 0;
                }
                bean.openType = getLoginType(platform);
                // Saved before the listener is called, so the listener can read it back.
                AccountInfoUtils.setThirdUserInfo(bean);
                mOnThirdLoginListener.onAuthCompleted(getLoginType(platform), bean);
            }
        }
    }

    @Override
    public void mainThreadOnError(Platform platform, int action, Throwable throwable) {
        if (action == 8) {
            if (mOnThirdLoginListener != null) {
                // Errors report 1 and cancels report 0, the values listed on onAuthFail.
                mOnThirdLoginListener.onAuthFail(MSG_AUTH_ERROR);
            }
        }
    }

    @Override
    public void mainThreadonCancel(Platform platform, int action) {
        if (action == 8) {
            if (mOnThirdLoginListener != null) {
                mOnThirdLoginListener.onAuthFail(MSG_AUTH_CANCEL);
            }
        }
    }

    /**
     * 每次认证完成后，释放对象
     */
    public void releaseReference() {
        if (mOnThirdLoginListener != null) {
            mOnThirdLoginListener = null;
        }
    }

    /**
     * 登录
     *
     * @param loginType 登录类型
     */
    public void login(int loginType, IThirdPlatformAuthListener listener) {
        mOnThirdLoginListener = listener;
        // Other login types only store the listener and start nothing.
        if (loginType == LoginConstants.LOGIN_TYPE_WECHAT) {
            loginByWeChat();
        }
    }

    /**
     * 微信登录
     */
    public void loginByWeChat() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // Passing false turns single sign-on off for this request.
        authorize(platform, false);
    }

    /**
     * 授权登录
     *
     * @param platform 平台
     */
    private void authorize(Platform platform, boolean sso) {
        if (platform == null) {
            return;
        }

        // Removing an existing authorization means each login goes through authorization again.
        if (platform.isValid()) {
            //如果授权就删除授权资料
            platform.removeAccount(true);
        }

        //设置监听事件
        platform.setPlatformActionListener(this);
        //SSO授权设置
        platform.SSOSetting(sso);
        //获取用户资料
        platform.showUser(null);
    }

    /**
     * Implemented by the login caller; the returned booleans are not read here.
     */
    public interface IThirdPlatformAuthListener {
        boolean onAuthCompleted(int loginType, ThirdUserInfoBean user);

        /**
         * @param errorType 0:取消 1:错误
         */
        boolean onAuthFail(int errorType);
    }

}
