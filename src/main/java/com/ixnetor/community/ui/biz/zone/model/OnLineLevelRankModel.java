/*
 * Two requests for the online-time level rank, both keyed by ruid. One returns the slice of the
 * rank around the user; the other returns the user's level and exp with one page of the rank. Both
 * are returned unsubscribed.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract;

public class OnLineLevelRankModel implements OnLineLevelRankContract.Model {

    /**
     * The part of the level rank around the user.
     */
    @Override
    public ObservableWrapper<MyOnLineRankEntity> requestMyRankList(String anchorId) {
        YzNetParams params = ZoneRequests.params(HttpUrls.URL_GET_ONLINE_TIME_RANK_LIST);
        // ruid carries anchorId, the user whose rank is read.
        params.add("ruid", anchorId);
        return YzNetUtils.submitRequest(params, MyOnLineRankEntity.class);
    }

    /**
     * The user's level and exp, and a page of the level rank.
     */
    @Override
    public ObservableWrapper<OnLineLevelRankEntity> requestOnLineLevelAndRankList(String anchorId, int currentPage) {
        YzNetParams params = ZoneRequests.params(HttpUrls.URL_GET_ONLINE_TIME_LEVEL_AND_RANK_LIST);
        params.add("ruid", anchorId);
        // Only this paged request sends page.
        params.add("page", currentPage);
        return YzNetUtils.submitRequest(params, OnLineLevelRankEntity.class);
    }
}
