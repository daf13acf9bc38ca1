/*
 * Schedules and shows a first-recharge guide dialog to viewers of a live room, never to the room's
 * own anchor. joinRoomSuccess must run first: it stores the room id, anchor avatar and view in
 * this object's shared state. checkNeedStartTimer then queries the user's rights and, if the user
 * qualifies, posts showDialogRunnable on the common handler with a delay. startShow queries the
 * rights again and asks updateRecordBeanState, which uses a record persisted under
 * FIRST_RECHARGE_GUIDE_KEY, whether the daily and overall caps still allow a show. reset clears
 * everything.
 */
package com.ixnetor.community.helper.live.room

import android.text.format.DateUtils
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.RespSyncUserRightInfo
import com.ixtevo.entity.hotdata.entity.RespCommonContentConfig
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.community.entity.im.room.TimeRecordBean
import com.ixnetor.community.helper.SyncInfoUtils
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl
import com.ixnetor.community.ui.biz.live.widget.RoomSendGiftGuideDialog

object SendGiftGuideHelper {
    /**
     * 直播间id
     */
    private var currentRoomId = ""
    /**
     * 主播头像
     */
    private var anchorAvatar = ""
    /**
     * 弹框显示的内容
     */
    private var description:String? = ""
    /**
     * baseView
     */
    var baseView : BaseView? = null
    /**
     * 记录时间bean
     */
    var recordBean : TimeRecordBean? = null
    /**
     * 首充引导时间间隔
     */
    const val show_timer_duration : Long = 10 * 60 * 1000L
    /**
     * 首充引导弹框
     */
    var isShow = false
    /**
     * 判断是否是主播
     */
    private fun isAnchorForMe() = currentRoomId == "${AccountInfoUtils.getCurrentUid()}"
    /**
     * 判断是否需要开启定时器
     */
    private fun checkNeedStartTimer(){
        // The delay is posted only for first-charge qualification. It is skipped once totalTimes
        // reaches 9 or, on the same day, once times reaches 3; a missing record always schedules
        // it.
        val requestRoomId = currentRoomId
        SyncInfoUtils.syncLiveRightResult(currentRoomId).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespSyncUserRightInfo>(){
            override fun onSuccess(bean: RespSyncUserRightInfo) {
                if (requestRoomId != currentRoomId) return
                val firstCharge = bean.firstCharge
                firstCharge?.let {
                    if (it.isQualifications){
                        log("checkNeedStartTimer")
                        recordBean = JsonUtils.getBean(TimeRecordBean::class.java, YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getString(FIRST_RECHARGE_GUIDE_KEY, ""))
                        recordBean?.let {
                            if (it.totalTimes < 9){
                                if (DateUtils.isToday(it.currentTime)){
                                    if (it.times < 3){
                                        // 10 * 60 * 1000 = 600000 ms, so the dialog is attempted
                                        // ten minutes after joining.
                                        BaseApplication.commonHandler.postDelayed(showDialogRunnable, show_timer_duration)
                                    }
                                }else {
                                    BaseApplication.commonHandler.postDelayed(showDialogRunnable, show_timer_duration)
                                }
                            }
                        }?: BaseApplication.commonHandler.postDelayed(showDialogRunnable, show_timer_duration)
                    }
                }
            }
        })
    }

    /**
     * 注入关联的View，同时应该在注入baseView 后进行其他操作
     * @param roomId :房间id
     * @param anchorAvatar: 主播头像
     * @param baseView: baseView
     */
    fun joinRoomSuccess(roomId : String,anchorAvatar : String,baseView: BaseView){
        log("joinRoomSuccess")
        this.currentRoomId = roomId
        this.anchorAvatar = anchorAvatar
        this.baseView = baseView
        // The room id equals the current uid only in the user's own room, so anchors skip both the
        // timer and the description request.
        // Clears a runnable left from a previous room, so two delayed shows cannot stack.
        BaseApplication.commonHandler.removeCallbacks(showDialogRunnable)
        if (isAnchorForMe()) return
        //doRequest
        checkNeedStartTimer()
        SyncInfoUtils.getCommonContentConfig()
                .subscribeUiHttpRequest(object :HttpRxCallbackSubscriber<RespCommonContentConfig>(){
                    override fun onSuccess(bean: RespCommonContentConfig?) {
                        description = bean?.guidePayTipsContent
                    }
                })
    }

    /**
     * 检测是否需要显示首充引导
     */
    fun checkNeedShowSendGiftGuideDialog(){
        log("showRechargeGuideDialog")
        // Cancels the pending delayed show, so this trigger and the timer do not both reach
        // startShow.
        BaseApplication.commonHandler.removeCallbacks(showDialogRunnable)
        if (isAnchorForMe()) return
        startShow()
    }

    internal fun startShow(){
        if (baseView is BaseLiveViewImpl<*>){
            val realPresent = (baseView as BaseLiveViewImpl<*>).realPresent
            // No dialog while turnTableState is 1; this check applies only when baseView is a
            // BaseLiveViewImpl.
            if (realPresent.turnTableState == 1) return
        }
        SyncInfoUtils.syncLiveRightResult(currentRoomId)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespSyncUserRightInfo>(){
                    override fun onSuccess(bean: RespSyncUserRightInfo) {
                        val firstCharge = bean.firstCharge
                        firstCharge?.let {
                            // isShow is set only here and cleared only by reset, so at most one
                            // dialog appears per join. updateRecordBeanState is evaluated last and
                            // so only counts a show that passed the other checks.
                            if (it.isQualifications && !isShow && updateRecordBeanState()){
                                isShow = true
                                baseView?.showDialog(RoomSendGiftGuideDialog(baseView,description ?:"",anchorAvatar,currentRoomId),DialogID.FIRST_RECHARGE_GUIDE_DIALOG)
                                TalkingDataHelper.getINSTANCE().onEvent(baseView?.context,"room_gift_flirtwindow")
                            }
                        }
                    }
                })
    }
    /**
     * 隐藏引导弹框
     */
    fun hideSendGiftGuideDialog(){
        baseView?.cancelDialog(DialogID.FIRST_RECHARGE_GUIDE_DIALOG)
    }
    /**
     * 检查是否达到重置条件：达到重置条件则重置次数
     */
    internal fun updateRecordBeanState():Boolean{
        // Returns true and persists the record when a show is allowed. For example, times 2 today
        // with totalTimes 5 becomes times 3, totalTimes 6 and returns true. Another call that day
        // returns false, and on a later day times becomes 1 and totalTimes 7. From totalTimes 9
        // onward it returns false.
        recordBean?.let {
            if (it.totalTimes < 9){
                if (!DateUtils.isToday(it.currentTime)){
                    it.times = 1
                    it.totalTimes++
                    it.currentTime = System.currentTimeMillis()
                    YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write(FIRST_RECHARGE_GUIDE_KEY, JsonUtils.formatToJson(recordBean))
                    return true
                }else {
                    if (it.times < 3){
                        it.times++
                        it.totalTimes++
                        it.currentTime = System.currentTimeMillis()
                        YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write(FIRST_RECHARGE_GUIDE_KEY, JsonUtils.formatToJson(recordBean))
                        return true
                    }
                }
            }
        } ?: run {
            // With no loaded record, a fresh one counts as the day's first show and overwrites
            // whatever is stored under the key.
            val timeRecordBean = TimeRecordBean()
            timeRecordBean.times = 1
            timeRecordBean.totalTimes++
            timeRecordBean.currentTime = System.currentTimeMillis()
            recordBean = timeRecordBean
            YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write(FIRST_RECHARGE_GUIDE_KEY, JsonUtils.formatToJson(timeRecordBean))
            return true
        }
        return false
    }
    /**
     * 重置相关条件
     */
    fun reset(){
        log("reset")
        // Cancels the pending show first, so the runnable cannot call startShow with the cleared
        // room id and view.
        BaseApplication.commonHandler.removeCallbacks(showDialogRunnable)
        currentRoomId = ""
        anchorAvatar = ""
        baseView = null
        recordBean = null
        isShow = false
    }

    /**
     * removeCallbacks matches by instance in joinRoomSuccess, checkNeedShowSendGiftGuideDialog and
     * reset, so reassigning this var would leave an already-posted runnable uncancellable.
     */
    var showDialogRunnable: Runnable = Runnable { startShow()
    }
    const val FIRST_RECHARGE_GUIDE_KEY = "send_gift_guide_key"
    fun log(msg:String? = ""){
        LogUtils.i("SendGiftGuideHelper--->$msg")
    }
}
