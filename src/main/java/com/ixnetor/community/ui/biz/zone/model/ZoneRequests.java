package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.HttpUtils;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;

/**
 * The requests the zone page models share: a user's zone and a user's photos and videos.
 */
final class ZoneRequests {
    private ZoneRequests() {
    }

    static YzNetParams params(String path) {
        return NetParamHelper.getInstance().getBasicNetParam(0, path);
    }

    /**
     * One's own zone and another user's have their own requests; fid names the other user.
     */
    static ObservableWrapper<ZoneHomeDataEntity> zoneHomeData(String uid) {
        YzNetParams params;
        if (AccountInfoUtils.isMe(uid)) {
            params = params(HttpUrls.URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA);
        } else {
            params = params(HttpUrls.URL_ZONE_GET_OTHER_ZONE_HOME_PAGE_DATA);
            params.add("fid", uid);
        }
        return YzNetUtils.submitRequest(params, ZoneHomeDataEntity.class);
    }

    static ObservableWrapper<RespZonePersonalInfoEntityV1> photosAndVideos(String uid) {
        return HttpUtils.getZoneExtraPersonalData(uid);
    }
}
