/*
 * Supplies the two network requests for the one-to-one live settings screen: the current user's
 * own live setting and the private live price list.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.HttpUtils;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveSetContract;

public class SingleLiveSetModel implements SingleLiveSetContract.Model {

    /**
     * 获取自己的个人属性,（例如：是否开启一对一直播）
     */
    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting() {
        // Fetches the setting of the logged-in user, identified by the account's numeric uid.
        return HttpUtils.getSingleLiveSettingData(AccountInfoUtils.getLongUid());
    }

    @Override
    public ObservableWrapper<RespPrivateLivePricesEntity> getPriceList() {
        // Fully qualified because the imported HttpUtils from the common package shares this name.
        return com.ixnetor.community.net.HttpUtils.getPrivateLivePriceList();
    }
}
