/*
 * Implements the settings Model by building request parameters and handing them to the network
 * layer, returning the wrapper for the caller to subscribe to. Only loadBindThirdInfo acts at
 * once, passing the work to ThirdBindHelper. Most requests go to the API host through api. Config
 * status and the single-live setting come from two different HttpUtils helpers: the imported one
 * and the one in the common module. The three switch setters each send one integer under the key
 * the server reads.
 */
package com.ixnetor.community.ui.biz.settings.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.login.ThirdBindHelper;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.SetUserHideBean;
import com.ixnetor.community.entity.net.settings.RespMineConfig;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract;

/**
 * Requests of the settings hub; binding a third-party account goes through ThirdBindHelper.
 */
public class SettingModel implements SettingContract.Model {

    /**
     * Every request built in this class uses the API host with the given path.
     */
    private static YzNetParams api(String path) {
        return NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, path);
    }

    @Override
    public ObservableWrapper<RespPrivateLivePricesEntity> getPriceList() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_PRIVATE_LIVE_PRICES_LIST), RespPrivateLivePricesEntity.class);
    }

    @Override
    public void loadBindThirdInfo(int loginType, BaseView view, ThirdBindHelper.ThirdBindCallBack callBack) {
        // Passes the view's fragment to the helper. The outcome reaches callBack, since this
        // method returns nothing.
        ThirdBindHelper.getInstance().bindThirdLoginAccount(loginType, view.getFragment(), callBack);
    }

    @Override
    public ObservableWrapper<RespMineConfig> requestConfigStatus() {
        return HttpUtils.requestConfigStatus();
    }

    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting() {
        // Fully qualified because a different HttpUtils is imported. The uid is read at call time,
        // so it is the account logged in at that moment.
        return com.ixnetor.common.helper.HttpUtils.getSingleLiveSettingData(AccountInfoUtils.getLongUid());
    }

    @Override
    public ObservableWrapper<BaseBean> requestSetChatBottle(int state) {
        YzNetParams params = api(HttpUrls.URL_SET_CHAT_BOTTLE_STATUS);
        // 0 on, 1 off, as the contract states.
        params.add("virtualState", state);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    @Override
    public ObservableWrapper<BaseBean> requestSetStrangerMessage(int state) {
        YzNetParams params = api(HttpUrls.URL_SET_STRANGER_MESSAGE);
        // 0 on, 1 off, the same codes as the chat bottle.
        params.add("strangerState", state);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    @Override
    public ObservableWrapper<SetUserHideBean> setUserHide(int status) {
        YzNetParams params = api(HttpUrls.URL_SET_USER_HIDE);
        // 2 hidden, 1 shown, unlike the 0/1 codes of the other two switches.
        params.add("hideStatus", status);
        return YzNetUtils.submitRequest(params, SetUserHideBean.class);
    }
}
