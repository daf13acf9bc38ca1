/*
 * Builds the two requests of the mine page and returns their observables to the presenter. The
 * user's own home-page data is a request built on the basic API parameters. Another user's zone
 * info goes through the common HttpUtils helper.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.HttpUtils;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract;

/**
 * Requests of the "mine" page: the user's own home-page data and a user's zone info.
 */
public class MyInfoModel implements MyInfoContract.Model {

    @Override
    public ObservableWrapper<MyZoneHomePageDataEntity> getMyInfoPageData() {
        // No parameters beyond the basic ones are added to this request.
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA), MyZoneHomePageDataEntity.class);
    }

    @Override
    public ObservableWrapper<RespZonePersonalInfoEntityV1> getZoneOtherData(String otherUid) {
        // otherUid is passed on as given; this model does no check on it.
        return HttpUtils.getZoneExtraPersonalData(otherUid);
    }
}
