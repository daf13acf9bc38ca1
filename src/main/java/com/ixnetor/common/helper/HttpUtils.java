/*
 * Static request builders for the app's HTTP API. Each one starts from NetParamHelper's basic
 * parameters for an API path, adds its own fields and hands them to YzNetUtils. It returns an
 * ObservableWrapper whose result is parsed into the bean class given. requestLoginFeedback instead
 * uploads files and wraps its result in a progress type. Several calls rename their arguments on
 * the wire, so the key strings, not the Java parameter names, are what the server sees.
 */
package com.ixnetor.common.helper;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixnetor.common.entity.dynamic.RespDynamicList;
import com.ixtevo.entity.MyCountryBean;
import com.ixtevo.entity.dailysign.DailySignEntity;
import com.ixtevo.entity.main.AgentInfoBean;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.entity.moments.RespLikeMomentResult;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.common.entity.dynamic.RespDynamicList;

public class HttpUtils {

    //------------------ 获取国家
    public static ObservableWrapper<MyCountryBean> requestGetCountry(String lat, String lan) {
        // lan is sent under the key "lng".
        String API_PATH = "/room/getCountryCode.html";
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, API_PATH);
        params.put("lat", lat);
        params.put("lng", lan);
        return YzNetUtils.submitRequest(params, MyCountryBean.class);
    }

    /**
     * 空间页面个人资料
     *
     * @param uId 用户ID
     */
    public static ObservableWrapper<RespZonePersonalInfoEntityV1> getZoneExtraPersonalData(String uId) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/zone/zonedata.html");
        // The user id goes out as "fid"; this call uses the submitRequest overload with two extra
        // true arguments.
        params.add("fid", uId);
        return YzNetUtils.submitRequest(true, true, params, RespZonePersonalInfoEntityV1.class);
    }

    public static ObservableWrapper<HomePageRoomDataBean> requestHomepageHouseByType(boolean useCache, String cityCode,
                                                                                     int pageNum, int pageSize, int type, String dataKey, int labelId, int areaId) {
        String API_PATH = "/room/getRoomList.html";
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, API_PATH);
        params.put("cityCode", cityCode);
        // page, pageSize and type are turned into strings first, while labelId and areaId go to
        // put as ints.
        params.put("page", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("type", type + "");
        params.put("dataKey", dataKey);
        params.put("labelId", labelId);
        params.put("areaId", areaId);
        // useCache picks between the plain submitRequest and the overload taking 1, true, true
        // before params; both parse into HomePageRoomDataBean.
        if (!useCache) {
            return YzNetUtils.submitRequest(params, HomePageRoomDataBean.class);
        } else {
            return YzNetUtils.submitRequest(1, true, true, params, HomePageRoomDataBean.class);
        }

    }

    public static ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSettingData(long userId) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getConfig.html");
        // userId travels under the lower-case key "userid".
        params.add("userid", userId);
        return YzNetUtils.submitRequest(params, RespSingleLiveSettingBean.class);
    }

    public static ObservableWrapper<DailySignEntity> requestSignList(int type) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/task/getCheckInCenter.html");
        params.add("type", type);
        return YzNetUtils.submitRequest(params, DailySignEntity.class);
    }

    /**
     * 经纪人信息
     */
    public static ObservableWrapper<AgentInfoBean> requestAgentIfnfo(String agentCode) {
        YzNetParams basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/user/getagentinfo.html");
        basicNetParam.add("agentCode", agentCode);
        return YzNetUtils.submitRequest(basicNetParam, AgentInfoBean.class);
    }

    public static ObservableWrapper<RespLabelFilterBean> updateRoomFilterItem() {
        YzNetParams basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updateFootSeenTag.html");
        // Takes no arguments: the uid of the signed-in account is read at call time from
        // AccountInfoUtils.
        basicNetParam.put("uid", AccountInfoUtils.getCurrentUid());
        return YzNetUtils.submitRequest(basicNetParam, RespLabelFilterBean.class);
    }

    /**
     * 点赞动态; cancelUp 1 takes the like back.
     */
    public static ObservableWrapper<RespLikeMomentResult> requestDynamicTopicUp(String topicId, int cancelUp) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/dynamic/topic/up");
        params.add("topicId", topicId);
        // cancelUp is sent unchanged under the key "cancel".
        params.add("cancel", cancelUp);
        return YzNetUtils.submitRequest(params, RespLikeMomentResult.class);
    }

    /**
     * 解锁付费动态
     */
    public static ObservableWrapper<BaseBean> requestDynamicTopicBuy(String topicId) {
        // Only the topic id is sent, and the response is parsed as a plain BaseBean.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/dynamic/topic/buy");
        params.add("topicId", topicId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * Whether the current user may post a moment from the page of type (0 the moment square).
     */
    public static ObservableWrapper<BaseBean> checkMomentPostPower(int type) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/dynamic/censor/viewPurview");
        // Uses the long uid from AccountInfoUtils, whereas updateRoomFilterItem uses
        // getCurrentUid.
        params.add("uid", AccountInfoUtils.getLongUid());
        params.add("type", type);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /**
     * One page of the moments of userId; from says which page asks.
     */
    public static ObservableWrapper<RespDynamicList> requestDynamicList(String userId, int from, int page) {
        // page is sent as given; the caller tracks which page comes next.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/dynamic/topic/list");
        params.add("userId", userId);
        params.add("from", from);
        params.add("page", page);
        return YzNetUtils.submitRequest(params, RespDynamicList.class);
    }

    /** Reports a moment (type "1") or one of its comments (type "2") with the chosen reason. */
    public static ObservableWrapper<BaseBean> requestReportTopicOrComment(String topicId, String commentId, String pid, String type, String reason) {
        // All five strings are sent unchanged; commentId and pid are added whatever the type.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/dynamic/report");
        params.add("topicId", topicId);
        params.add("commentId", commentId);
        params.add("pid", pid);
        params.add("type", type);
        params.add("reason", reason);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }

    /** Sends login-trouble feedback with its photos (local files, uploaded as "file"). */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestLoginFeedback(String question, String contact, String email, String[] images, int useWay) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/feedback/loginFeedback.html");
        params.add("question", question);
        params.add("contact", contact);
        params.add("email", email);
        params.add("useWay", useWay);
        // A null images array becomes an empty one, so the form is sent without files; the
        // field-name array holds only "file".
        return YzNetUtils.uploadFile(params, images == null ? new String[0] : images, new String[]{"file"}, BaseBean.class);
    }
}
