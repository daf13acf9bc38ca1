/*
 * Model for single-live lists. getDataByType passes page index, page size, live type, list type
 * and sex filter unchanged to MainHttpUtils and returns its observable wrapper.
 */
package com.ixtevo.main.singlelive.base.model;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixtevo.rx.ObservableWrapper;

public class SingleLiveBaseModel implements SingleLiveContract.Model {

    @Override
    public ObservableWrapper<RespSingleLiveBean> getDataByType(int pageIndex, int pageSize, int liveType,
                                                               int type,int sexFilter) {
        return MainHttpUtils.getSingleLiveDataByType(pageIndex,pageSize,liveType,type,sexFilter);
    }

    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting(long uid) {
        return null;
    }
}
