/*
 * Model for the theme room list; it does not extend CommonModelImpl and sends the cache flag, city
 * code, topic id, page and page size straight to MainHttpUtils.requestThemeRoomList.
 */
package com.ixtevo.main.livelist.model;

import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.main.livelist.contract.ThemeLiveContract;
import com.ixtevo.rx.ObservableWrapper;

/**
 * 主题直播Model
 */

public class ThemeLiveModel implements ThemeLiveContract.Model {
    @Override
    public ObservableWrapper<HomePageRoomDataBean> requestThemeRoomList(boolean useCache, String myCityCode, int topicId, int pageIndex, int pageSize) {
        return MainHttpUtils.requestThemeRoomList(useCache, myCityCode, topicId, pageIndex, pageSize);
    }
}
