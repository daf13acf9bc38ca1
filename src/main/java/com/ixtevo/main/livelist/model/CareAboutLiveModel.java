/*
 * Model for the followed-live list: it inherits the shared type-based room request and adds
 * getCareRoomList, which passes its cache flag, user id, start page and page size straight to
 * MainHttpUtils.
 */
package com.ixtevo.main.livelist.model;

import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.main.livelist.contract.CareAboutLiveContract;
import com.ixtevo.rx.ObservableWrapper;

/**
 * 关注直播Model
 */

public class CareAboutLiveModel extends CommonModelImpl implements CareAboutLiveContract.Model{

    @Override
    public ObservableWrapper getCareRoomList(boolean useCache, String carelistUid, int startId, int pageSize) {
        return MainHttpUtils.getCareRoomList(useCache,carelistUid,startId,pageSize);
    }
}
