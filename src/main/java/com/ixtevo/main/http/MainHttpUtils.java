/*
 * Static request builders for the main screens: each call starts from NetParamHelper's basic
 * parameters for a server path, adds its own query fields, and hands them with a response class to
 * YzNetUtils, returning an ObservableWrapper for the caller to subscribe to. No state is shared
 * between calls, so they can be made in any order. Several calls read the signed-in uid from
 * AccountInfoUtils at call time. The two room-list calls take a cache flag that picks between two
 * YzNetUtils overloads, and the single-live settings call only delegates to HttpUtils.
 */
package com.ixtevo.main.http;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.entity.main.RespCountryAnchorRoom;
import com.ixtevo.entity.main.RespCountryListBean;
import com.ixtevo.entity.main.RespOpenScreen;
import com.ixtevo.entity.main.RespRecommendJumpRoomBean;
import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.HttpUtils;

public class MainHttpUtils {


    /**
     * 请求APP开屏页面图片
     */
    public static ObservableWrapper<RespOpenScreen> requestOpenScreen() {
        YzNetParams basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/openScreen/getOpenScreen.html");

        return YzNetUtils.submitRequest(basicNetParam, RespOpenScreen.class);
    }

    /**
     * The given oid is the only field added, and the reply is parsed as the generic BaseBean, so
     * callers get only its base fields.
     */
    public static ObservableWrapper<BaseBean> requestLogOpenScreen(String oid) {
        YzNetParams basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/openScreen/addLog.html");
        basicNetParam.add("oid", oid);
        return YzNetUtils.submitRequest(basicNetParam, BaseBean.class);
    }

  /**
   * The uid goes out under the key "fid" and the page size under "PAGE_SIZE", spellings unlike the
   * other list calls; they are sent exactly as written.
   */
  public static ObservableWrapper<HomePageRoomDataBean> getCareRoomList(boolean cache,String uid, int pageIndex, int pageSize) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/my.html");
        params.add("fid", uid);
        params.add("page", pageIndex);
        params.add("PAGE_SIZE", pageSize);
        // When cache is false the plain overload is used; when true the overload taking the extra
        // arguments 1, true, true is used. Both parse to HomePageRoomDataBean.
        if(!cache) {
            return YzNetUtils.submitRequest(params, HomePageRoomDataBean.class);
        }else{
            return YzNetUtils.submitRequest(1, true, true, params, HomePageRoomDataBean.class);
        }

    }


    /**
     * The parameter order here is pageSize before pageIndex, the reverse of getCareRoomList, so
     * callers must pass them in this order; type is sent as themeId.
     */
    public static ObservableWrapper<HomePageRoomDataBean> requestThemeRoomList(boolean cache,String uid, int type, int pageSize, int pageIndex) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getThemeLives.html");
        yzNetParams.add("uid", uid);
        yzNetParams.add("themeId", type);
        yzNetParams.add("pageSize", pageSize);
        yzNetParams.add("page", pageIndex);
        if(!cache) {
            return YzNetUtils.submitRequest(yzNetParams, HomePageRoomDataBean.class);
        }else{
            return YzNetUtils.submitRequest(1, true, true, yzNetParams, HomePageRoomDataBean.class);
        }
    }


    /**
     * 直播结束后请求推荐直播
     */
    public static ObservableWrapper<HomePageRoomDataBean> requestEndliveRecommendsLives(){
        // No fields beyond the basic ones are added, and the path is sent as written, without the
        // ".html" suffix most other paths carry.
        YzNetParams netParams = NetParamHelper.getInstance().getBasicNetParam(0,"/room/endRecommendRooms");
        return YzNetUtils.submitRequest(netParams, HomePageRoomDataBean.class);
    }

    /**
     * 请求签到状态
     */
    public static ObservableWrapper<BaseBean> requestSignState() {

        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/task/setCheckInState.html");
        // The uid is read when the request is built, so it reflects whichever account is signed in
        // at that moment.
        yzNetParams.put("uid", AccountInfoUtils.getCurrentUid());
        return YzNetUtils.submitRequest(yzNetParams, BaseBean.class);
    }


    public static ObservableWrapper<RespSingleLiveBean> getSingleLiveDataByType(int pageIndex, int pageSize, int category, int type, int filterSex) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getList.html");
        yzNetParams.add("page", pageIndex);
        yzNetParams.add("pageSize", pageSize);
        yzNetParams.add("category", category);
        yzNetParams.add("type", type);
        yzNetParams.add("filterSex", filterSex);
        // Unlike the country and theme calls, this uses the overload with the two leading true
        // arguments, as getHotSingleLiveList does.
        return YzNetUtils.submitRequest(true, true, yzNetParams, RespSingleLiveBean.class);
    }

    public static ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSettingData(long uid) {
        // No parameters are built here; the whole request comes from HttpUtils.
        return HttpUtils.getSingleLiveSettingData(uid);
    }


    public static ObservableWrapper<RespSingleLiveBean> getHotSingleLiveList(int page, int pageSize, int filterSex) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getVideos.html");
        yzNetParams.add("page", page);
        yzNetParams.add("pageSize", pageSize);
        yzNetParams.add("filterSex", filterSex);
        return YzNetUtils.submitRequest(true, true, yzNetParams, RespSingleLiveBean.class);
    }

    /**
     * 获取国家列表
     * @param page 第几页
     * @param pageSize 每页数量
     * @param type  列表类型
     */
    public static ObservableWrapper<RespCountryListBean> getCountryShow(int page, int pageSize, int type) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getCountryShow.html");
        yzNetParams.put("uid", AccountInfoUtils.getCurrentUid());
        yzNetParams.add("page", page);
        yzNetParams.add("pageSize", pageSize);
        // Only type is turned into a string before adding, while page and pageSize go in as ints;
        // for example, type 2 is sent as "2".
        yzNetParams.add("type", type+"");
        return YzNetUtils.submitRequest(yzNetParams, RespCountryListBean.class);
    }

    /**
     * 获取国家的直播列表
     * @param page 第几页
     * @param pageSize 每页数量
     * @param countryCode 国家码
     */
    public static ObservableWrapper<RespCountryAnchorRoom> getRoomsByCountry(int page, int pageSize, String countryCode) {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getRoomsByCountry");
        yzNetParams.put("uid", AccountInfoUtils.getCurrentUid());
        yzNetParams.add("page", page);
        yzNetParams.add("pageSize", pageSize);
        // The country code is passed through unchanged, with no check for null or empty.
        yzNetParams.put("countryCode", countryCode);
        return YzNetUtils.submitRequest(yzNetParams, RespCountryAnchorRoom.class);
    }

    public static ObservableWrapper<RespRecommendJumpRoomBean> getSuccessData() {
        YzNetParams yzNetParams = NetParamHelper.getInstance().getBasicNetParam(0,
                "/index/getSuccessRecommendResult.html");
        // The current uid is the only field added to the basic parameters.
        yzNetParams
                .put("uid", AccountInfoUtils.getCurrentUid());
        return YzNetUtils.submitRequest(yzNetParams, RespRecommendJumpRoomBean.class);
    }
}
