/*
 * Shared model for the home-page room lists; it forwards every argument unchanged to
 * HttpUtils.requestHomepageHouseByType, and the hot, newest and followed models inherit it.
 */
package com.ixtevo.main.livelist.model;

import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.main.livelist.contract.LiveCommonContract;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.HttpUtils;

/**
 * 直播间常用model
 */

public class CommonModelImpl implements LiveCommonContract.ConmmonModel {

    @Override
    public ObservableWrapper<HomePageRoomDataBean> requestHomePageHouseByType(boolean useCache, String myCityCode, int pageIndex, int pageSize, int type, String dataKey, int labelId,int areaId) {
        return HttpUtils.requestHomepageHouseByType(useCache, myCityCode, pageIndex, pageSize, type, dataKey,labelId,areaId);
    }

}
