/*
 * Runs a third-party login through the WeChat platform of ShareSDK and turns the returned profile
 * into a ThirdUserInfoBean. login stores the caller's listener and asks the platform for the
 * user's info. The SDK then calls back onComplete, onError or onCancel on this object, and each of
 * those reports to that stored listener.
 */
package com.ixnetor.community.helper.wechat;

import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;

import java.util.HashMap;

public class WechatLoginInter implements LoginInter<Fragment>, PlatformActionListener {
	private ThirdLoginAuthListener listener;

	public WechatLoginInter() {
	}

	@Override
	public void login(final Fragment fragment, final int thirdLoginType, ThirdLoginAuthListener listener) {
		this.listener = listener;

		Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
		if (weChat == null)
			return;
		// Any stored authorization is dropped first, so each login authorizes again instead of
		// reusing an earlier session.
		if (weChat.isValid())
			weChat.removeAccount(true);
		weChat.setPlatformActionListener(this);
		weChat.SSOSetting(true);
		weChat.showUser(null);
	}

	/**
	 * 成功后
	 *
	 * @param plat
	 * @param i
	 * @param hashMap
	 */
	@Override
	public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
		if (i == Platform.ACTION_USER_INFOR) {
			if (listener != null) {
				ThirdUserInfoBean bean = new ThirdUserInfoBean();
				PlatformDb platDB = plat.getDb();//获取数平台数据DB
				//通过DB获取各种数据
				bean.netUrlFace = platDB.getUserIcon();
				bean.nickName = platDB.getUserName();

				// For WeChat the id comes from the "unionid" entry of the response map, not from
				// the DB user id; a missing entry leaves openId null.
				if (Wechat.NAME.equals(plat.getName())) {
					// 微信使用unionid作为openId
					bean.openId = (String) hashMap.get("unionid");
				} else {
					bean.openId = platDB.getUserId();
				}
				// Only the exact value "m" maps to 1; any other value, including null, gives 0.
				if ("m".equals(platDB.getUserGender())) {
					bean.userSex = 1;
				} else {
					bean.userSex = 0;
				}
				bean.openType = getLoginType();
				AccountInfoUtils.setThirdUserInfo(bean);
				listener.onAuthCompleted(getLoginType(), bean);
			}
		}
	}

	@Override
	public void onError(Platform plat, int i, Throwable throwable) {
		if (listener != null) {
			// Errors report code 1 and cancels report 0, so the listener can tell them apart.
			listener.onAuthFail(getLoginType(), 1);
		}
	}

	@Override
	public void onCancel(Platform plat, int i) {
		if (listener != null) {
			listener.onAuthFail(getLoginType(), 0);
		}
	}

	@Override
	public int getLoginType() {
		return 2;
	}

}
