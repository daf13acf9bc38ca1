/*
 * Builds the request for one page of the users who follow a given user. It takes the base
 * parameters from ZoneRequests, adds fid and page, and returns the request unsubscribed for the
 * presenter.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract;

public class FenSiModel implements FenSiContract.Model {

    /**
     * A page (from 1) of the users following userId.
     */
    @Override
    public ObservableWrapper<ZoneGetFenSiListEntity> requestData(String userId, int currentPage) {
        YzNetParams params = ZoneRequests.params(HttpUrls.URL_ZONE_GET_FENSI_LIST);
        // fid names the user whose followers are listed.
        params.add("fid", userId);
        // The page number is sent as given; the presenter counts pages from 1.
        params.add("page", currentPage);
        return YzNetUtils.submitRequest(params, ZoneGetFenSiListEntity.class);
    }
}
