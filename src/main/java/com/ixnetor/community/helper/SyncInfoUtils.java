package com.ixnetor.community.helper;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.RespSyncUserRightInfo;
import com.ixtevo.entity.hotdata.entity.RespCommonContentConfig;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespSyncOthers;

/**
 * Fetches the signed-in user's own profile and keeps it as the current account, and fetches other
 * users' profiles and the user's rights in a room.
 */
public class SyncInfoUtils {

    private static YzNetParams api(String path) {
        return NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, path);
    }

    /** Refreshes the current account's profile. */
    public static ObservableWrapper<RespSyncMe> syncMyInfo() {
        return syncMyInfo(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
    }

    /**
     * Fetches the profile of the account uid signed in with token; a successful reply makes it
     * the current account, so a fresh login is kept from here on, with the phone bound to it.
     */
    public static ObservableWrapper<RespSyncMe> syncMyInfo(final String uid, final String token) {
        YzNetParams params = api(HttpUrls.URL_SYNC_MY_INFO);
        params.put("uid", uid);
        params.put("token", token);
        return YzNetUtils.submitRequest(params, RespSyncMe.class).doOnNext(respSyncMe -> {
            if (respSyncMe.httpRequestSuccess() && respSyncMe.user != null) {
                AccountInfoUtils.setCurrentAccount(uid, token, respSyncMe);
                AccountInfoUtils.setCurrentUserPhone(respSyncMe.user.phone);
            }
        });
    }

    public static ObservableWrapper<RespSyncOthers> syncOtherUserInfo(String uid) {
        YzNetParams params = api(HttpUrls.URL_SYNC_USER_INFO);
        params.add("fid", uid);
        return YzNetUtils.submitRequest(params, RespSyncOthers.class);
    }

    /** The current user's rights in room roomId, such as the first-charge offer. */
    public static ObservableWrapper<RespSyncUserRightInfo> syncLiveRightResult(String roomId) {
        YzNetParams params = api("/sync/userRight.html");
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(params, RespSyncUserRightInfo.class);
    }

    public static ObservableWrapper<RespCommonContentConfig> getCommonContentConfig() {
        return YzNetUtils.submitRequest(api("/setting/commonContent.html"), RespCommonContentConfig.class);
    }
}
