/*
 * Builds and submits the hot-data and resource update requests. Each static method takes a base
 * parameter set from NetParamHelper for a fixed path, adds version digests or other keys, and
 * passes it to YzNetUtils.submitRequest along with the entity class the reply is parsed into. The
 * ObservableWrapper from submitRequest is returned as is. No state is kept between calls; the md5
 * arguments carry the versions the caller already holds.
 */
package com.ixtevo.hot.data;

import android.text.TextUtils;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.hotdata.entity.HotDataChecking;
import com.ixtevo.entity.hotdata.entity.LiveChatHotData;
import com.ixtevo.entity.hotdata.entity.RechargeHotData;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.resource.entity.GemResourceList;
import com.ixtevo.resource.entity.RespBagGiftList;
import com.ixtevo.resource.entity.RespExclusiveGiftList;
import com.ixtevo.resource.entity.RespGiftList;
import com.ixtevo.resource.entity.RespGiftResourceList;
import com.ixtevo.resource.entity.RespMotoringList;
import com.ixtevo.rx.ObservableWrapper;

public class HttpUtils {

    /**
     * 直播聊天多样性数据
     */
    public static ObservableWrapper<LiveChatHotData> updatelivechat(String md5) {
        // The md5 is added whatever its value, even null or empty. The recharge and gem box
        // requests below are different: they leave out an empty digest.
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/setting/updatelivechat.html");
        netParams.add("md5", md5);
        return YzNetUtils.submitRequest(netParams, LiveChatHotData.class);
    }
    public static ObservableWrapper<RespGiftResourceList> requestResource(String md5) {
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/setting/updatespecialresource.html");
        netParams.add("md5", md5);
        return YzNetUtils.submitRequest(netParams, RespGiftResourceList.class);
    }

    /**
     * 全部礼物
     */
    public static ObservableWrapper<RespBagGiftList> requestBagGiftList() {
        // Unlike the other gift requests, this one adds no version digest, so only the base
        // parameters are sent.
        YzNetParams netParams = NetParamHelper.getInstance().
                getBasicNetParam(0, HttpUrls.URL_GRT_GIFT_BAG_LIST_NEW);
        return YzNetUtils.submitRequest(netParams, RespBagGiftList.class);
    }

    /**
     * 座驾资源
     *
     * @param md5 资源版本信息
     */
    public static ObservableWrapper<RespMotoringList> requestMotoringResource(String md5) {
        YzNetParams netParam = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updateMotoring.html");
        netParam.put("md5", md5);
        return YzNetUtils.submitRequest(netParam, RespMotoringList.class);
    }

    /**
     * 直播间礼物
     */
    public static ObservableWrapper<RespGiftList> requestLiveGiftList(String md5, String categoryMd5) {
        // Two separate digests go out: md5 for the gift list itself and categorymd5 for its
        // categories.
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/setting/updatelivegift.html");
        netParams.add("md5", md5);
        netParams.add("categorymd5", categoryMd5);
        return YzNetUtils.submitRequest(netParams, RespGiftList.class);
    }

    /**
     * 聊天室礼物
     */
    public static ObservableWrapper<RespGiftList> requestSingleChatGiftList(String md5) {
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/setting/updatechatgift.html");
        netParams.add("md5", md5);
        return YzNetUtils.submitRequest(netParams, RespGiftList.class);
    }

    /**
     * 主播上播礼物
     */
    public static ObservableWrapper<RespGiftList> requestSingleLiveGiftList(String md5) {
        // Same request shape and reply type as the chat room gift list; only the path differs.
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/setting/updatechatwithgift.html");
        netParams.add("md5", md5);
        return YzNetUtils.submitRequest(netParams, RespGiftList.class);
    }

    /**
     * 特权赠送礼物
     */
    public static ObservableWrapper<RespExclusiveGiftList> requestExclusiveGiftList(String giftMd5, String roomId, String roomMasterGiftCountMd5) {
        // The room id ties the list to one room, and roomMasterGiftCountMd5 is sent under the key
        // giftKey rather than under its own name.
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/live/getGiftList.html");
        netParams.add("giftMd5", giftMd5);
        netParams.add("roomId", roomId);
        netParams.add("giftKey", roomMasterGiftCountMd5);
        return YzNetUtils.submitRequest(netParams, RespExclusiveGiftList.class);
    }

    /**
     * @param rechargeMd5      充值
     * @param motringMd5       坐骑（motring）
     * @param giftCountMd5     礼物数量（giftcount）
     * @param expressionMd5    赠送表情（expression）
     * @param bannerMd5        Banner轮播（banner）
     * @param levelMd5         等级（level）
     */
    //全局资源更新的接口
    public static ObservableWrapper<HotDataChecking> hotDataUpdateChecking(String rechargeMd5,
                                                                           String motringMd5,
                                                                           String giftCountMd5,
                                                                           String expressionMd5,
                                                                           String bannerMd5,
                                                                           String levelMd5) {
        // One request carries the digests of all six resource kinds, each under its own key, and
        // the single HotDataChecking reply covers them together.
        YzNetParams netParams = NetParamHelper.getInstance().
                getBasicNetParam(0, "/setting/settingupdate.html");
        netParams.add("rechargeMd5", rechargeMd5);
        netParams.add("motringMd5", motringMd5);
        netParams.add("giftCountMd5", giftCountMd5);
        netParams.add("expressionMd5", expressionMd5);
        netParams.add("bannerMd5", bannerMd5);
        netParams.add("levelMd5", levelMd5);
        return YzNetUtils.submitRequest(netParams, HotDataChecking.class);
    }

    /**
     * Returns a raw ObservableWrapper even though the reply is parsed as RechargeHotData, so
     * callers get no type check on the result; the base params are built with 3 as first argument
     * instead of 0.
     */
    public static ObservableWrapper updateRechargeHotData(String rechargeMd5, String payType) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().
                getBasicNetParam(3, "/setting/recharge.html");
        yzNetParams.add("paytype", payType);
        // paytype is always sent, but md5 only when non-empty, so a null or "" digest leaves the
        // md5 key out entirely.
        if (!TextUtils.isEmpty(rechargeMd5)) {
            yzNetParams.add("md5", rechargeMd5);
        }
        return YzNetUtils.submitRequest(yzNetParams, RechargeHotData.class);
    }

    public static ObservableWrapper<GemResourceList> updateGemBoxResource(String md5) {
        // Follows the same pattern as the recharge request: first argument 3, and md5 added only
        // when non-empty.
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(3, "/redPacket/updateRedPacketResource.html");
        if (!TextUtils.isEmpty(md5)) {
            netParams.add("md5", md5);
        }
        return YzNetUtils.submitRequest(netParams, GemResourceList.class);
    }

    //更新热数据的通用方法
    public static ObservableWrapper updateHotData(String url, Class clazz) {
        // Generic path for any hot data endpoint: the caller supplies both the path and the reply
        // class, and no digest or other key is added.
        YzNetParams netParams = NetParamHelper.getInstance().
                getBasicNetParam(0, url);
        return YzNetUtils.submitRequest(netParams, clazz);
    }
}
