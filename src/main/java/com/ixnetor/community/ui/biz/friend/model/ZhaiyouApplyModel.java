/*
 * Builds the request for one page of friend applications: the basic API parameters for the
 * friend-apply URL plus the page number, submitted through YzNetUtils with RespFriendApplyList as
 * the reply type, and returned as a wrapper the presenter subscribes to.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract;

public class ZhaiyouApplyModel implements ZhaiyouApplyContract.Model {

    @Override
    public ObservableWrapper<RespFriendApplyList> getApplies(int page) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_FRIEND_APPLY);
        // The page is sent as given; which number counts as the first page is decided by the
        // caller.
        params.add("page", page);
        return YzNetUtils.submitRequest(params, RespFriendApplyList.class);
    }
}
