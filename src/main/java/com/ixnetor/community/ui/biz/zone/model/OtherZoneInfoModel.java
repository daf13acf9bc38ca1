/*
 * Requests for another user's zone. Zone data and the photos and videos go through ZoneRequests,
 * and a blacklist toggle picks one of two paths by isBlack.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixnetor.community.entity.net.RespAllToBlack;
import com.ixnetor.community.ui.biz.zone.contract.OtherZoneContract;

public class OtherZoneInfoModel implements OtherZoneContract.Model {

    @Override
    public ObservableWrapper requestData(String userId) {
        // zoneHomeData adds fid unless uid is the current account.
        return ZoneRequests.zoneHomeData(userId);
    }

    @Override
    public ObservableWrapper getZoneOtherData(String anchorId) {
        return ZoneRequests.photosAndVideos(anchorId);
    }

    /**
     * Puts the user on the blacklist (isBlack) or takes them off it.
     */
    @Override
    public ObservableWrapper<RespAllToBlack> blackOperattion(String userId, boolean isBlack) {
        // Both paths take fid and answer in the same RespAllToBlack shape.
        YzNetParams params = ZoneRequests.params(isBlack ? "/friend/v2/black.html" : "/friend/cancel/black.html");
        params.add("fid", userId);
        return YzNetUtils.submitRequest(params, RespAllToBlack.class);
    }
}
