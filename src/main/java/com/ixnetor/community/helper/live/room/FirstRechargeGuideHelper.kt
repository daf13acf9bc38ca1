/*
 * Drives the first-recharge guide inside a live room for viewers other than the room owner.
 * joinRoomSuccess must run first: it stores the room, container and host view, registers for bus
 * events, fetches Google Play price entries and builds the payment callbacks.
 * checkNeedShowFirstRechargeEnter loads the viewer's right info, whose firstCharge ratio, url and
 * qualification flag decide what the web view overlay shows and whether it pops up by itself after
 * returning from a recharge page. A first-recharge event either starts a Google Play order or
 * opens the gem store, and the callbacks report the result through a dialog and analytics. reset
 * unregisters and clears the room state.
 */
package com.ixnetor.community.helper.live.room

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import com.ixtevo.BuildConfigUtils
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.constants.MaJiaPackageName
import com.ixtevo.entity.RespSyncUserRightInfo
import com.ixtevo.entity.eventbus.OnBackFromGemRechargeEvent
import com.ixtevo.entity.eventbus.OnFirstRechargeEvent
import com.ixtevo.entity.eventbus.RechargeSuccessAlertBean
import com.ixtevo.entity.hotdata.entity.RechargeHotData
import com.ixtevo.entity.hotdata.entity.YzPayType
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixtevo.webview.helper.WebUrlHelper
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.callback.hotdata.HotDataCallback
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.provider.IProviderHotData
import com.ixnetor.common.provider.IProviderWebView
import com.ixnetor.common.util.DialogUtils2
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.eventbus.SycnAccountEvent
import com.ixnetor.community.entity.im.room.TimeRecordBean
import com.ixnetor.community.helper.SyncInfoUtils
import com.ixnetor.community.helper.pay.PayHelper
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.pay.googlepay.GooglePayImpl
import com.ixnetor.community.pay.inter.IPay
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment
import com.ixnetor.community.ui.biz.pay.model.YzPayObject
import com.ixnetor.community.ui.widget.FirstRechargeWebView
import com.ixnetor.community.util.YzToastUtils
import java.util.HashMap

class FirstRechargeGuideHelper {
    companion object {
        /**
         * Preference key for the viewer's TimeRecordBean JSON, which the return-from-recharge
         * handler reads, updates and writes back to cap automatic pop-ups.
         */
        const val FIRST_RECHARGE_GUIDE_KEY: String = "first_recharge_guide_key"
    }

    /**
     * Container that receives the overlay; set on join and nulled by reset, after which addView
     * calls do nothing.
     */
    var viewGroup: ViewGroup? = null
    var baseView: BaseView? = null
    var recordBean: TimeRecordBean? = null
    /**
     * Filled asynchronously by requestPriceList and only on Google Play builds; stays null until
     * that succeeds, so a first-recharge event arriving earlier finds no entry to buy.
     */
    var rechargeDataList: MutableList<RechargeHotData.DataEntity>? = null
    /**
     * Set after the guide pops up automatically and cleared only by reset, so the automatic pop-up
     * happens at most once per room visit.
     */
    var isShow: Boolean = false
    var roomId: String = ""
    /**
     * Built in initIPayImp after registration and handed to every order that requestBuy creates;
     * reset drops it.
     */
    private var payImp: IPay.IPayImp? = null
    /**
     * Kept across reset; replaced only by checkNeedShowFirstRechargeEnter and changed in place by
     * the account sync event.
     */
    var userRightInfo: RespSyncUserRightInfo? = null
    /**
     * Taken from the latest first-recharge event; supplies the success dialog's title, message,
     * jump title and URL and the analytics packageid.
     */
    private var rechargeSuccessBean: RechargeSuccessAlertBean? = null
    var rechargeView: FirstRechargeWebView? = null

    /**
     * The fields are stored before the owner check, so for the viewer's own room the overlay
     * methods still have a container, but no events are received and no price list is loaded.
     */
    fun joinRoomSuccess(roomId: String, viewGroup: ViewGroup, baseView: BaseView) {
        log("joinRoomSuccess")
        this.roomId = roomId
        this.viewGroup = viewGroup
        this.baseView = baseView
        if (isAnchorForMe()) return
        EventBus.get().register(this)
        requestPriceList()
        initIPayImp()
    }

    /**
     * Compares the room id with the current uid as text; uid 1234 with roomId "1234" counts as the
     * owner.
     */
    private fun isAnchorForMe(): Boolean {
        return roomId == "${AccountInfoUtils.getCurrentUid()}"
    }

    private fun initIPayImp() {
        payImp = object : IPay.IPayImp() {
            override fun onPayOrderSuccess(orderId: String, payInfo: String) {
                LogUtils.debug("payInfo：$payInfo")
            }

            override fun onPayOrderFail(msg: String) {
                YzToastUtils.show(msg)
            }

            override fun onPaySuccess(pid: String?) {
                log("onPaySuccess")
                YzToastUtils.show(R.string.congratulation_pay_suc)
                baseView?.apply {
                    // Both buttons close the same dialog id; only the second one also opens the
                    // jump URL from the stored success bean in a web view.
                    showDialog(DialogUtils2.getMultiButtonDialog(baseView?.context!!, rechargeSuccessBean?.title, rechargeSuccessBean?.msg, ResourceUtils.getString(R.string.cancel), rechargeSuccessBean?.jumpTitle, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            baseView?.apply {
                                this.cancelDialog(DialogID.FIRST_RECHARGE_SUCCESS_DIALOG)
                            }
                        }
                    }, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            baseView?.apply {
                                this.cancelDialog(DialogID.FIRST_RECHARGE_SUCCESS_DIALOG)
                            }
                            val intent = SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)?.run {
                                this.getDefaultWebViewIntent(rechargeSuccessBean?.jumpUrl, true)
                            }

                            baseView?.apply {
                                this.startFragment(intent)
                            }
                        }
                    }), DialogID.FIRST_RECHARGE_SUCCESS_DIALOG)
                }

                // Success and failure report under one event name and differ only by the result
                // value; here the package id comes from the stored bean.
                val map = HashMap<String, Any?>()
                map.put("userid", AccountInfoUtils.getCurrentUid())
                map.put("packageid", rechargeSuccessBean?.packageid)
                map.put("pkg", MaJiaPackageName.PACKAGE_FLAG)
                map.put("roomid", roomId)
                map.put("result", "rechargesuccess")
                TalkingDataHelper.getINSTANCE().onEvent(baseView?.context, "firstrechargewindow_receive_roompaywindow", map)
            }

            override fun onPayFail(msg: String, pid: String?) {
                YzToastUtils.show(msg)
                val map = HashMap<String, Any?>()
                map.put("userid", AccountInfoUtils.getCurrentUid())
                // On failure the package id is the pid given to the callback, not the stored
                // bean's.
                map.put("packageid", pid)
                map.put("pkg", MaJiaPackageName.PACKAGE_FLAG)
                map.put("roomid", roomId)
                map.put("result", "rechargefail")
                TalkingDataHelper.getINSTANCE().onEvent(baseView?.context, "firstrechargewindow_receive_roompaywindow", map)
            }
        }
    }

    fun reset() {
        log("reset")

        // Unregistering first keeps bus events from arriving while the fields below are being
        // cleared.
        EventBus.get().unregister(this)
        roomId = ""
        baseView = null
        recordBean = null
        rechargeDataList?.clear()
        rechargeDataList = null
        isShow = false
        payImp = null
        viewGroup = null
        removeRechargeGuideWebView()
    }

    private fun requestPriceList() {
        // Other builds never fill the list, and the first-recharge handler sends them to the gem
        // store instead.
        if (BuildConfigUtils.isGooglePlay()) {
            SingletonServiceHelper.getInstance().getSingleton(IProviderHotData::class.java)?.apply {
                this.checkRechargeHotData(object : HotDataCallback<RechargeHotData> {
                    override fun success(result: RechargeHotData?) {
                        rechargeDataList = result?.data
                    }

                    override fun fail() {
                    }
                }, null, YzPayType.GOOGLEPAY)
            }
        }
    }

    fun checkNeedShowFirstRechargeEnter(roomId: String, callBack: ((Boolean) -> Unit)? = null) {
        // For the viewer's own room this returns before the request, so the callback is never
        // invoked.
        if (isAnchorForMe()) return
        log("checkNeedShowFirstRechargeEnter")
        SyncInfoUtils.syncLiveRightResult(roomId).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespSyncUserRightInfo>() {
            override fun onSuccess(bean: RespSyncUserRightInfo) {
                log("checkNeedShowFirstRechargeEnter::" + (bean.firstCharge == null))
                userRightInfo = bean
                // Reports true only when a firstCharge entry exists and its isQualifications flag
                // is set.
                callBack?.invoke(bean.firstCharge != null && bean.firstCharge!!.isQualifications)
            }
        })
    }

    fun showRechargeGuideDialog(autoShow: Boolean? = false) {
        // Works as a toggle: if the overlay is already attached to the container it is detached
        // and no new one is built.
        if (rechargeView != null && viewGroup != null && viewGroup!!.indexOfChild(rechargeView!!) != -1) {
            viewGroup?.removeView(rechargeView)
            return
        }
        var ratio = userRightInfo?.firstCharge?.getRatio()
        rechargeView = null
        // A fresh view is created on each open, taking the current firstCharge ratio and url (an
        // empty string when no url is present).
        rechargeView = FirstRechargeWebView(baseView, autoShow, ratio, userRightInfo?.firstCharge?.url ?:"")
        viewGroup?.addView(rechargeView!!)
        // The sizes are set after addView because a view created in code gets its layout params
        // from the parent when it is added.
        rechargeView!!.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        rechargeView!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Returns true only when the overlay was attached and has now been detached; the field is
     * nulled either way.
     */
    fun removeRechargeGuideWebView(): Boolean{
        if (rechargeView?.parent != null) {
            (rechargeView!!.parent as ViewGroup).removeView(rechargeView)
            rechargeView = null
            return true
        }
        rechargeView = null
        return false
    }

    @Subscribe
    fun onEvent(onFirstRechargeEvent: OnFirstRechargeEvent?) {
        log("onFirstRechargeEvent:pid=${onFirstRechargeEvent?.pid}")
        // Overwritten even when the event is null, which leaves the success dialog without text.
        rechargeSuccessBean = onFirstRechargeEvent?.succeedAlert
        onFirstRechargeEvent?.apply {
            val map = HashMap<String, Any?>()
            map.put("userid", AccountInfoUtils.getCurrentUid())
            map.put("packageid", rechargeSuccessBean?.packageid)
            map.put("pkg", MaJiaPackageName.PACKAGE_FLAG)
            map.put("roomid", roomId)
            if (BuildConfigUtils.isGooglePlay()) {
                if (rechargeDataList == null || rechargeDataList!!.isEmpty()) {
                    log("首充点为空")
                } else {
                    // The bought item is the price-list entry whose pid matches the event; with no
                    // match nothing is bought and gotopage stays unset, but the analytics event
                    // below is still sent.
                    val dataEntity = rechargeDataList?.find { it.pid == pid }
                    dataEntity?.apply {
                        val priceEntity = PayHelper.getPriceEntityByCurrentCountry(price)
                        requestBuy(priceEntity, pid)
                        map.put("gotopage", "roompaywindow")
                    }
                }
            } else {
                map.put("gotopage", "otherrecharge")
                BuyGemStoneFragment.start(baseView)
            }
            TalkingDataHelper.getINSTANCE().onEvent(baseView?.context, "firstrechargewindow_receive", map)
        }
    }

    @Subscribe
    fun onEvent(event: SycnAccountEvent?) {
        event?.apply {
            // After an account sync the viewer no longer counts as qualified, so returning from a
            // recharge page will not pop the guide up until the right info is fetched again.
            userRightInfo?.firstCharge?.isQualifications = false
        }
    }

    @Subscribe
    fun onEvent(onBackFromGemRechargeEvent: OnBackFromGemRechargeEvent?) {
        if (isAnchorForMe()) return
        log("onBackFromGemRechargeEvent：isQualifications=${userRightInfo?.firstCharge?.isQualifications} url=${onBackFromGemRechargeEvent?.url}")
        // Only a return from the local recharge page or from the listed web pay page can trigger
        // the pop-up, and only while the viewer qualifies and it has not popped up yet in this
        // room.
        if ((onBackFromGemRechargeEvent?.url == "BUILD_FROM_LOCAL_PAGE" || onBackFromGemRechargeEvent?.url == WebUrlHelper.getInstance().getUrl("/footseen/phonepay/applepay.html")) && onBackFromGemRechargeEvent != null) {
            if (userRightInfo?.firstCharge?.isQualifications == true && !isShow) {
                recordBean = JsonUtils.getBean(TimeRecordBean::class.java, YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getString(FIRST_RECHARGE_GUIDE_KEY, ""))
                // When no record is parsed, the else branch below starts a new one.
                if (recordBean != null) {
                    // shown at most 9 times in total and at most 3 times a day
                    if (recordBean!!.totalTimes >= 9) {
                        return
                    }
                    // Worked case: a record from today with times 2 and totalTimes 5 becomes 3 and
                    // 6 and the guide shows; the next return today finds times 3 and stops. A
                    // record from an earlier day with times 3 restarts at 1 while totalTimes still
                    // grows.
                    if (DateUtils.isToday(recordBean!!.getCurrentTime())) {
                        if (recordBean!!.getTimes() >= 3) {
                            return
                        }

                        recordBean!!.times += 1
                        recordBean!!.totalTimes += 1
                        recordBean!!.currentTime = System.currentTimeMillis()
                        YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                                .write(FIRST_RECHARGE_GUIDE_KEY, JsonUtils.formatToJson(recordBean))
                    } else {
                        recordBean!!.times = 1
                        recordBean!!.totalTimes += 1
                        recordBean!!.currentTime = System.currentTimeMillis()
                        YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                                .write(FIRST_RECHARGE_GUIDE_KEY, JsonUtils.formatToJson(recordBean))
                    }
                } else {
                    recordBean = TimeRecordBean()
                    recordBean!!.times = 1
                    // totalTimes is raised from the new bean's initial value, not set outright.
                    recordBean!!.totalTimes += 1
                    recordBean!!.currentTime = System.currentTimeMillis()
                    YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                            .write(FIRST_RECHARGE_GUIDE_KEY, JsonUtils.formatToJson(recordBean))

                }
                // The counters are written before the guide is shown, so each automatic pop-up
                // counts toward both limits.
                showRechargeGuideDialog(true)
                isShow = true
                // The extra analytics event fires only for a return from the local recharge page.
                talkingDataEventFrom(onBackFromGemRechargeEvent?.url == "BUILD_FROM_LOCAL_PAGE")
            }
        }
    }

    private fun talkingDataEventFrom(fromOfficial: Boolean? = false) {
        if (fromOfficial == true) {
            val map = HashMap<String, Any?>()
            map.put("userid", AccountInfoUtils.getCurrentUid())
            map.put("pkg", MaJiaPackageName.PACKAGE_FLAG)
            map.put("roomid", roomId)
            TalkingDataHelper.getINSTANCE().onEvent(baseView?.context, "officialrecharge_returnroom_firstrechargewindow", map)
        }
    }

    private fun requestBuy(priceEntity: RechargeHotData.DataEntity.PriceEntity, pid: String) {
        // Price, recharge id and country are written into the shared YzPayObject pay entity that
        // createOrder uses, and the result comes back through payImp.
        YzPayObject.getObject().payEntity.amount = priceEntity.price.toFloat()
        YzPayObject.getObject().payEntity.rechargeID = priceEntity.rid
        YzPayObject.getObject().payEntity.countryID = priceEntity.country
        val iPayOperate = GooglePayImpl(pid)
        YzPayObject.getObject().createOrder(baseView, payImp, YzPayType.GOOGLEPAY, iPayOperate)
    }

    /**
     * Every message from this helper carries the same prefix, so its log lines can be filtered
     * together.
     */
    fun log(msg: String = "") {
        LogUtils.i("FirstRechargeGuideHelper--->$msg")
    }
}
