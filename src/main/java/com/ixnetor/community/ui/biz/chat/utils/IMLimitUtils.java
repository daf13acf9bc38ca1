/*
 * Decides whether the current account may send private messages. It asks UserConfigHelper for the
 * user config and records in two static fields whether the level limit applies to the given uid
 * and what that level is. It then compares the current account's level and richPower flag against
 * those fields. isBelongImWhiteList exempts listed uids from the limit.
 */
package com.ixnetor.community.ui.biz.chat.utils;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.utils.LogUtils;

import java.util.List;

public class IMLimitUtils {
    private static boolean openLimitImSwitch;   //是否开启私信等级限制
    private static int limitLev;   //限制用户发送私信的等级

    //判断用户是否有权限使用IM
    //true 表示用户可以使用IM  false表示用户无权限使用IM
    public static boolean isAllowToUseIM(final String uid) {
        // The listener writes openLimitImSwitch and limitLev, and the check below reads those
        // fields as they stand once getUserConfig returns.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig hotRoomBannerTabData) {
                boolean isWhite=isBelongImWhiteList(uid,hotRoomBannerTabData.imwhitelist);
                // The limit applies only when imswitch is 1 and uid is not whitelisted. For
                // example, imswitch 1, an unlisted uid and imconfig.lev 10 set limitLev to 10.
                if (hotRoomBannerTabData.imswitch == 1&&!isWhite) {
                    limitLev = hotRoomBannerTabData.imconfig.lev;
                    openLimitImSwitch = true;
                } else {
                    openLimitImSwitch = false;
                }
            }

            @Override
            public void onFail() {
                openLimitImSwitch = false;
            }
        });
        boolean isCanSendMsg = true;
        if (openLimitImSwitch) {
            LogUtils.debug("devuser ------->isAllowToUseIM,lev:"+AccountInfoUtils.getCurrentUser().lev+"   richPower"+AccountInfoUtils.getCurrentUser().privilege.richPower);
            // Both conditions must hold to block. With limitLev 10, a level 5 user is refused
            // unless richPower is 1, and a level 10 user always passes.
            if (AccountInfoUtils.getCurrentUser().lev < limitLev && AccountInfoUtils.getCurrentUser().privilege.richPower != 1) {
                isCanSendMsg = false;
            }
        }
        return isCanSendMsg;
    }
    public static boolean isBelongImWhiteList(String uid, List<String> whitelist) {
        // A null or empty list matches nothing. Matching uses exact String equality, so uid must
        // be non-null once the list has entries.
        if(whitelist!=null&&whitelist.size()>0){
            for(int i=0;i<whitelist.size();i++){
                if(uid.equals(whitelist.get(i))){
                    return true;
                }
            }
            return false;
        }else {
            return false;
        }
    }
}
