/*
 * Builds and sends the app's home-screen HTTP requests. Each function asks NetParamHelper for a
 * base parameter set tied to an endpoint path, adds its query fields, and passes the set with a
 * response class to YzNetUtils.submitRequest. The caller gets back an ObservableWrapper to
 * subscribe to. The object keeps no state of its own: the current user id is read from
 * AccountInfoUtils when each request is built, so results follow whoever is logged in at that
 * moment. The functions are independent and can be called in any order.
 */
package com.ixtevo.main.http

import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.main.HomePageRoomDataBean
import com.ixtevo.entity.main.RespCountryAnchorRoom
import com.ixtevo.entity.main.RespCountryListBean
import com.ixtevo.entity.main.RespOpenScreen
import com.ixtevo.entity.main.RespRecommendJumpRoomBean
import com.ixtevo.entity.main.RespSingleLiveBean
import com.ixtevo.entity.main.RespSingleLiveSettingBean
import com.ixtevo.entity.main.RespStartPageBean
import com.ixtevo.entity.main.list.RespBanner
import com.ixtevo.entity.main.list.RespFollowList
import com.ixtevo.entity.main.list.RespHomepageLabel
import com.ixtevo.entity.main.list.RespRecommendAnchor
import com.ixtevo.entity.main.list.RespRoomList
import com.ixtevo.entity.main.list.RespVChatList
import com.ixtevo.http.connection.NetParamHelper
import com.ixtevo.http.connection.net.YzNetParams
import com.ixtevo.http.connection.net.YzNetUtils
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.entity.dynamic.RespDynamicList
import com.ixnetor.common.helper.HttpUtils

import kotlin.jvm.JvmStatic

object MainHttpUtils {
    /**
     * The functions the Java list models call are exposed as static methods with @JvmStatic.
     */
    @JvmStatic
    fun requestEndliveRecommendsLives():ObservableWrapper<HomePageRoomDataBean>{
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(0, "/room/endRecommendRooms"),HomePageRoomDataBean::class.java)
    }

    /**
     * Fetches one page of rooms for a theme. uid is nullable and is added as given, without the
     * current-user lookup used elsewhere.
     */
    @JvmStatic
    fun requestThemeRoomList( cache:Boolean, uid: String?, themeId: Int, pageSize: Int, page: Int):ObservableWrapper<HomePageRoomDataBean>{
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getThemeLives.html")
        basicNetParam.add("uid",uid)
        basicNetParam.add("themeId",themeId)
        basicNetParam.add("pageSize",pageSize)
        basicNetParam.add("page",page)
        // The cache flag picks the submitRequest overload: true uses the one given the extra
        // arguments 1, true, true; false uses the plain two-argument form. A when over a Boolean
        // that covers true and false is exhaustive, so no else branch is needed.
        return when(cache) {
            true-> YzNetUtils.submitRequest(1,true,true,basicNetParam,HomePageRoomDataBean::class.java)
            false -> YzNetUtils.submitRequest(basicNetParam, HomePageRoomDataBean::class.java)
        }
    }

    fun getMomentLabel(md5: String?): ObservableWrapper<RespHomepageLabel> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/setting/updateDynamicLabel.html")
        // md5 is passed through unchanged under the key "md5" and may be null.
        basicNetParam.put("md5", md5)
        return YzNetUtils.submitRequest(basicNetParam, RespHomepageLabel::class.java)
    }

    /**
     * Both branches send the same userId, page and fixed page size. Only the endpoint path depends
     * on whose list is requested.
     */
    fun getFollowList(page: Int, userId: String?): ObservableWrapper<RespFollowList> {
        val basicNetParam: YzNetParams
        // If userId is the logged-in user, the request goes to getHomeLikeList; any other id goes
        // to getUserLikeList.
        if (AccountInfoUtils.isMe(userId)) {
            basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getHomeLikeList.html")
        } else {
            basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getUserLikeList.html")
        }

        basicNetParam.add("userId", userId)
        basicNetParam.add("page", page)
        // The page size is fixed at 20, so callers that page through results should expect at most
        // 20 entries per page.
        basicNetParam.add("pageSize", 20)
        return YzNetUtils.submitRequest(basicNetParam, RespFollowList::class.java)
    }

    @JvmStatic
    fun requestLogOpenScreen(oid: String?): ObservableWrapper<BaseBean> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/openScreen/addLog.html")
        basicNetParam.add("oid", oid)
        return YzNetUtils.submitRequest(basicNetParam, BaseBean::class.java)
    }

    fun requestStartPage(): ObservableWrapper<RespStartPageBean> {
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(0, "/index/startPage"), RespStartPageBean::class.java)
    }

    @JvmStatic
    fun requestOpenScreen(): ObservableWrapper<RespOpenScreen> {
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(0, "/openScreen/getOpenScreen.html"), RespOpenScreen::class.java)

    }

    @JvmStatic
    fun requestSignState(): ObservableWrapper<BaseBean> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/task/setCheckInState.html")
        // The uid is read at call time. A request built after an account switch therefore carries
        // the new user's id.
        basicNetParam.put("uid", AccountInfoUtils.getCurrentUid())
        return YzNetUtils.submitRequest(basicNetParam, BaseBean::class.java)
    }

    fun getBannerData(): ObservableWrapper<RespBanner> {
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(0, "/setting/banner.html"), RespBanner::class.java)
    }

    fun getSuccessData(): ObservableWrapper<RespRecommendJumpRoomBean> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/index/getSuccessRecommendResult.html")
        basicNetParam.put("uid", AccountInfoUtils.getCurrentUid())
        return YzNetUtils.submitRequest(basicNetParam,RespRecommendJumpRoomBean::class.java)
    }

    @JvmStatic
    fun getCountryShow(page: Int, pageSize: Int, type: Int): ObservableWrapper<RespCountryListBean> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getCountryShow.html")
        basicNetParam.put("uid", AccountInfoUtils.getCurrentUid())
        basicNetParam.add("page", page)
        basicNetParam.add("pageSize", pageSize)
        // Unlike page and pageSize, type is sent as a String. For example, type 3 is added as "3";
        // the appended empty string does not change it.
        basicNetParam.add("type", type.toString()+"")
        return YzNetUtils.submitRequest(basicNetParam,RespCountryListBean::class.java)
    }

    fun requestStrangerMessage(switchState: Int): ObservableWrapper<BaseBean> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/personal/setStrangerSwitch.html")
        basicNetParam.add("switchState", switchState)
        // This endpoint's user key is spelled "userid", not "uid" or "userId" as in the other
        // requests. Renaming it changes the field the request carries.
        basicNetParam.add("userid", AccountInfoUtils.getCurrentUid())
        return YzNetUtils.submitRequest(basicNetParam,BaseBean::class.java)
    }

    fun getMomentsList(page: Int, label: Int?, type: Int): ObservableWrapper<RespDynamicList> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/home/footSeen/queryDynamicList")
        basicNetParam.put("uid", AccountInfoUtils.getCurrentUid())
        basicNetParam.add("page", page)
        basicNetParam.add("type",type)
        // When label is null, the field is left out of the request entirely rather than sent
        // empty. For example, getMomentsList(2, null, 1) sends only uid, page and type.
        if (label!=null){
            basicNetParam.add("label", label)
        }
        return YzNetUtils.submitRequest(basicNetParam, RespDynamicList::class.java)
    }

    fun getLiveList(page: Int, pageSize: Int, type: Int): ObservableWrapper<RespRoomList> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/home/footSeen/queryLiveRoomList")
        basicNetParam.add("page", page)
        basicNetParam.add("pageSize", pageSize)
        basicNetParam.add("type",type)

        return YzNetUtils.submitRequest(basicNetParam, RespRoomList::class.java)
    }

    fun getVChatList(pageIndex: Int, type:Int): ObservableWrapper<RespVChatList> {
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/home/footSeen/queryUnicastList")
        // pageIndex is sent under the key "page", and the page size is fixed at 20.
        basicNetParam.add("page", pageIndex)
        basicNetParam.add("type", type)
        basicNetParam.add("pageSize", 20)
        // This request uses the submitRequest overload that takes two leading true arguments,
        // unlike the plain form used by the other list requests.
        return YzNetUtils.submitRequest(true,true,basicNetParam, RespVChatList::class.java)
    }

    fun getRecommendAnchorList(): ObservableWrapper<RespRecommendAnchor> {
        // Sends only the base parameters and adds no fields.
        val basicNetParam = NetParamHelper.getInstance().getBasicNetParam(0, "/user/recommend/getList")
        return YzNetUtils.submitRequest(basicNetParam, RespRecommendAnchor::class.java)
    }

    @JvmStatic
    fun getSingleLiveSettingData(userid:Long):ObservableWrapper<RespSingleLiveSettingBean>{
        // The endpoint and parameters for this request are built in HttpUtils, not here, so
        // changes to them belong there.
        return HttpUtils.getSingleLiveSettingData(userid)
    }

    /** The followed rooms of user uid ("fid"), for the legacy care-about list. */
    @JvmStatic
    fun getCareRoomList(cache: Boolean, uid: String?, pageIndex: Int, pageSize: Int): ObservableWrapper<HomePageRoomDataBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/my.html")
        params.add("fid", uid)
        params.add("page", pageIndex)
        params.add("PAGE_SIZE", pageSize)
        return if (cache) YzNetUtils.submitRequest(1, true, true, params, HomePageRoomDataBean::class.java)
        else YzNetUtils.submitRequest(params, HomePageRoomDataBean::class.java)
    }

    @JvmStatic
    fun getRoomsByCountry(page: Int, pageSize: Int, countryCode: String?): ObservableWrapper<RespCountryAnchorRoom> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/room/getRoomsByCountry")
        params.put("uid", AccountInfoUtils.getCurrentUid())
        params.add("page", page)
        params.add("pageSize", pageSize)
        params.put("countryCode", countryCode)
        return YzNetUtils.submitRequest(params, RespCountryAnchorRoom::class.java)
    }

    @JvmStatic
    fun getSingleLiveDataByType(pageIndex: Int, pageSize: Int, category: Int, type: Int, filterSex: Int): ObservableWrapper<RespSingleLiveBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/chatWith/getList.html")
        params.add("page", pageIndex)
        params.add("pageSize", pageSize)
        params.add("category", category)
        params.add("type", type)
        params.add("filterSex", filterSex)
        return YzNetUtils.submitRequest(true, true, params, RespSingleLiveBean::class.java)
    }

}
