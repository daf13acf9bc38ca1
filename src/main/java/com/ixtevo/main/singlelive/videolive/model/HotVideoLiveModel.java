package com.ixtevo.main.singlelive.videolive.model;

import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.main.singlelive.base.model.SingleLiveBaseModel;
import com.ixtevo.main.singlelive.videolive.contract.HotVideoLiveContract;
import com.ixtevo.rx.ObservableWrapper;

/**
 * The hot video-chat list: the anchors, and an anchor's video price and switch before a call.
 */
public class HotVideoLiveModel extends SingleLiveBaseModel implements HotVideoLiveContract.Model {

    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting(long uid) {
        return MainHttpUtils.getSingleLiveSettingData(uid);
    }
}
