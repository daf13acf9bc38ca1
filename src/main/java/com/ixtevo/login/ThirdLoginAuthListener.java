/*
 * Base callback that platform login helpers call with either the authorized user data or an error
 * code, where 0 means the user canceled; subclasses implement both results, and a
 * com.ixtevo.share ThirdBindCallBack can be attached through the setter.
 */
package com.ixtevo.login;

import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.share.ThirdBindCallBack;

/**
 * Description: 第三方授权登录回调
 */
public abstract class ThirdLoginAuthListener {

    /**
     * 授权完成时回调
     *
     * @param loginType         第三方类型标识
     * @param thirdUserInfoBean 第三方用户数据
     */
    public abstract boolean onAuthCompleted(int loginType, ThirdUserInfoBean thirdUserInfoBean);

    /**
     * 授权失败时回调
     *
     * @param loginType 第三方类型标识
     * @param errorCode 0 ： 代表取消授权，其他 ： 授权失败
     */
    public abstract boolean onAuthFail(int loginType, int errorCode);

    protected boolean isThirdLogin;

    protected ThirdBindCallBack thirdBindCallBack;

    public void setThirdBindCallBack(ThirdBindCallBack thirdBindCallBack) {
        this.thirdBindCallBack = thirdBindCallBack;
    }
}
