/*
 * Connects a live room's gift panel and a countdown resend view to the code that sends gifts. Call
 * onJoinRoomSuccess first: until it runs, joinRoom and giftSender are null, so showGiftDialog does
 * nothing and sending is skipped. showGiftDialog fetches the gift list and registers the panel's
 * send callback again only when the list changes. That callback passes normal gifts to
 * LiveGiftSender and sends bag gifts with its own request. Each successful send sets hasSendGift
 * and updates the account. currentGift keeps the last gift sent, so a tap on the countdown view
 * sends it again.
 */
package com.ixnetor.community.helper.gift

import android.view.View
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.RespSyncMe
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.gift.dialog.entity.net.RespSendGift
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils
import com.ixtevo.gift.dialog.sender.LiveGiftSender
import com.ixtevo.gift.dialog.widget.CdGiftView
import com.ixtevo.gift.dialog.widget.GiftPanelView
import com.ixtevo.gift.dialog.widget.LiveGiftPanelView
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.UnionRespLiveGift
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent
import com.ixnetor.community.entity.net.room.RespJoinRoom
import com.ixnetor.community.helper.AccountSycnHelper
import com.ixnetor.community.helper.SyncInfoUtils
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract
import com.ixnetor.community.util.YzToastUtils

/**
 * Both views start hidden, and all three constructor objects are used for the helper's whole life.
 */
class LiveGiftPanelHelper(private val baseView: BaseLiveContract.BaseLiveView, private val liveGiftPanelView: LiveGiftPanelView, private val cdGiftView: CdGiftView) {
    /**
     * Holds the room joined most recently. A non-null value is required before gifts can be shown
     * or sent, and resend throws a NullPointerException while it is null.
     */
    var joinRoom: RespJoinRoom? = null

    /**
     * Created once per join. While it is null, the safe calls skip normal-gift sends without any
     * error.
     */
    private var giftSender: LiveGiftSender? = null
    /**
     * Holds the gift list the panel was last set up with. showGiftDialog compares each fetched
     * list with it, and release clears it so the next show rebuilds the panel.
     */
    private var unionRespLiveGift: UnionRespLiveGift? = null
    /**
     * The last gift recorded by a send. Both resend and refreshCdGiftView need it and do nothing
     * when it is null.
     */
    private var currentGift: CurrentGift? = null
    /**
     * Reset by every showGiftDialog and set by any successful send. The countdown view therefore
     * appears only if a gift was sent while the panel was open.
     */
    private var hasSendGift: Boolean = false

    init {
        liveGiftPanelView.visibility = View.GONE
        cdGiftView.visibility = View.GONE
        liveGiftPanelView.baseView = baseView
        // A tap on the countdown view repeats the last recorded gift.
        cdGiftView.setOnClickListener(View.OnClickListener { resend() })
        liveGiftPanelView.onDismissCallback = {
            if (hasSendGift) {
                refreshCdGiftView()
            }
        }
        liveGiftPanelView.giftSelectedCallback = setGiftSelectedCallback@{ giftBean ->
            if(giftBean== currentGift?.giftBean){
                liveGiftPanelView.updateGiftCount(currentGift?.giftNum?:1)
            }
            // A guard gift (guard == 1) with a guardian value below 0 greys out the give button
            // and returns early. The joinRoom lookup runs only for guard gifts and throws if no
            // room has been joined yet.
            if (giftBean != null && giftBean.guard == 1 && (joinRoom?.guardian ?: throw NullPointerException()) < 0) {
                liveGiftPanelView.findViewById<YzTextView>(R.id.tv_chat_give).setBackgroundResource(R.drawable.shape_gray_btn)
                liveGiftPanelView.findViewById<YzTextView>(R.id.tv_chat_give).setTextColor(ResourceUtils.getColor(R.color.gray_white_1))
                return@setGiftSelectedCallback
            }
            // Any other selection gets the enabled button style back.
            liveGiftPanelView.findViewById<YzTextView>(R.id.tv_chat_give).setBackgroundResource(R.drawable.layer_blue_btn_pressed_status)
            liveGiftPanelView.findViewById<YzTextView>(R.id.tv_chat_give).setTextColor(ResourceUtils.getColor(R.color.white))
        }
    }

    fun onJoinRoomSuccess(joinRoom: RespJoinRoom) {
        this.joinRoom = joinRoom
        // A rejoin replaces the sender, and its callbacks must be registered again here.
        giftSender = LiveGiftSender(baseView, joinRoom.room.roomId)
        // When the sender reports an update finished, the countdown is cancelled and the panel
        // closes.
        giftSender?.onUpdateFinishCallback = {
            cdGiftView.cancel()
            liveGiftPanelView.dismiss(false)
        }
        giftSender?.onSendGiftSuccessCallback = { bean, sendFromButtonType ->
            if (AccountSycnHelper.instance().checkLastSyncTime(bean.cv.lastTime)) {
                onSendGiftSuccess(bean, sendFromButtonType)
            }
        }
        giftSender?.onSendGiftFail = { onSendGiftFail() }
        giftSender?.openGuardianCallback = { liveGiftPanelView.dismiss(false) }
    }

    /**
     * Shared by the sender callback and the bag request. A send-button send starts the combo here,
     * while a combo-button send starts it at the caller. A resend from the countdown view restarts
     * the countdown.
     */
    private fun onSendGiftSuccess(bean: RespSendGift, sendFromButtonType: SendFromButtonType) {
        hasSendGift = true
        if (sendFromButtonType == SendFromButtonType.BUTTON_TYPE_SEND) {
            liveGiftPanelView.combo()
        }
        if (sendFromButtonType == SendFromButtonType.BUTTON_TYPE_CD_GIFT_VIEW) {
            refreshCdGiftView()
        }
        // The new diamond, chip and level values come from cv.changed. The change is then
        // broadcast and shown on the panel.
        AccountInfoUtils.updateAccount(bean.cv?.changed?.diamond,bean.cv?.changed?.chip,bean.cv?.changed?.level, bean.rich)
        EventBus.get().post(UpdateAccountEvent(UpdateAccountEvent.EVENT_UPDATE_ACCOUNT))
        liveGiftPanelView.updateAccount(AccountInfoUtils.getCurrentUser())
    }

    private val isAnchor: Boolean
        get() = AccountInfoUtils.isMe(joinRoom?.room?.roomId?.toString() ?: "")

    /**
     * A jump id of 0 means no jump. The gift list arrives asynchronously, so the panel appears
     * only after the callback runs with a non-null list.
     */
    fun showGiftDialog(jumpGiftId: Int = 0,jumpGCid:Int=0) {
        hasSendGift = false
        if (joinRoom == null) return
        ExclusiveLiveGiftResourceListRequestor.syncBaseAndExclusiveLiveGift(false, joinRoom!!.room.roomId.toString(), joinRoom!!.giftKey, joinRoom!!.room.roomType) { gift, _ ->
            if(gift!=null){
                val jumpGiftPosition = findJumpPositionAndPage(gift, jumpGiftId)
                val tabIndex = findJumpTabIndexByGCid(gift, jumpGCid)

                // If the list equals the one already installed, the panel is re-initialised only
                // when a jump is requested; otherwise it keeps its previous position.
                if (unionRespLiveGift == gift) {
                    if(jumpGiftId>0 ||jumpGCid>0)
                        liveGiftPanelView.initData(GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_NORMAL,jumpGiftPosition,tabIndex)
                    liveGiftPanelView.show()
                } else {
                    unionRespLiveGift = gift
                    // The callback keeps this gift list's md5 values. It is replaced only when a
                    // different list arrives.
                    liveGiftPanelView.setGiftSendingCallback { giftBean, position, mGiftNum, giftPanelType, sendFromButtonType ->
                        if (!giftBean.isHasSuccessDownloadResource && giftBean.isAResource) {
                            YzToastUtils.show(R.string.tips_gift_resource_downloading)
                            return@setGiftSendingCallback
                        }
                        // Gifts with currency 6 close the panel and open the gem box dialog
                        // instead of sending.
                        if (giftBean.currency == 6) {
                            liveGiftPanelView.dismiss(false)
                            baseView.showSendGemBoxDialog(gift.md5, joinRoom?.giftKey, gift.exGiftMd5)
                            return@setGiftSendingCallback
                        }
                        // Tools-panel sends are not recorded, so the countdown view keeps
                        // repeating the last gift that was really sent.
                        if (giftPanelType != GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_LIVE_TOOLS) {
                            // 记录当前赠送的礼物等信息
                            currentGift = CurrentGift(giftBean, position, mGiftNum, giftPanelType)
                        }
                        if (this.joinRoom != null) {
                            when (giftPanelType) {
                                // The combo starts here only if sendGift returns true and the
                                // combo button was used.
                                GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_NORMAL -> if (giftSender?.sendGift(giftBean, this.joinRoom!!.guardian, mGiftNum, this.joinRoom!!.giftKey, gift.exGiftMd5, gift.md5,gift.categorymd5, sendFromButtonType) == true && sendFromButtonType == SendFromButtonType.BUTTON_TYPE_COMBO) {
                                    liveGiftPanelView.combo()
                                }
                                // For bag gifts the combo starts before the request, because the
                                // result comes back asynchronously.
                                GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_BAG -> {
                                    if (sendFromButtonType == SendFromButtonType.BUTTON_TYPE_COMBO) {
                                        liveGiftPanelView.combo()
                                    }
                                    sendBagGift(this.joinRoom!!.room.roomId.toLong(), giftBean, mGiftNum, position, sendFromButtonType)
                                }
                                else -> {
                                    liveGiftPanelView.dismiss(false)
                                    baseView.showKeyboardAndSwitchDanmakuType(giftBean.type)
                                }
                            }
                        }

                    }
                    liveGiftPanelView.show()
                    liveGiftPanelView.isAnchor = AccountInfoUtils.isMe(joinRoom?.room?.roomId?.toLong()?:0)
                    liveGiftPanelView.unionRespLiveGift = gift
                    liveGiftPanelView.initData(GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_NORMAL,jumpGiftPosition,tabIndex)
                    liveGiftPanelView.updateAccount(AccountInfoUtils.getCurrentUser())
                }
                // After every fetch, the user info is synced again so the panel's balance is
                // refreshed.
                SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespSyncMe>() {
                    override fun onSuccess(bean: RespSyncMe) {
                        liveGiftPanelView.updateAccount(bean.user)
                    }
                })

            }
        }
    }

    /**
     * @param unionRespLiveGift 礼物列表
     * @param jumpGiftId        跳转gid
     * @return 返回跳转的位置
     */
    fun findJumpPositionAndPage(unionRespLiveGift: UnionRespLiveGift?, jumpGiftId: Int): Int{
        // Searches only the first category's gift list and returns the index of the first gid
        // match, for example 3 when the gift sits at index 3. It returns 0 for no jump, no match
        // or an empty list.
        if(jumpGiftId>0&&unionRespLiveGift?.categoryDataGiftLists?.isNotEmpty()==true){
            unionRespLiveGift?.categoryDataGiftLists?.get(0)?.giftList?.let {
                if(jumpGiftId>0){
                    for(i in it.indices){
                        if(it[i].gid== jumpGiftId){
                            return i
                        }
                    }
                    return 0
                }
                return 0
            }?:return 0
        }
        return 0
    }

    /**
     * 查找tabIndex
     * @param unionRespLiveGift
     * @param gCid
     * @return
     */
    fun findJumpTabIndexByGCid(unionRespLiveGift: UnionRespLiveGift?, gCid: Int): Int{
        // The tab index is 1-based: a match at categorydata[2] gives 3. A result of 0 means there
        // is no jump or no match.
        var tabIndex = 0
        if(gCid>0 &&unionRespLiveGift?.categorydata?.isNotEmpty()==true){
            unionRespLiveGift?.categorydata?.let {
                for(i in it.indices){ //如果包含gcid
                    if(gCid==it.get(i).gcid){
                        //数据从1开始,index需要+1
                        tabIndex = i+1
                        break
                    }
                }
            }?:return 0
        }
        return tabIndex
    }

    private fun sendBagGift(fid: Long, giftBean: GiftBean, giftCount: Int, position: Int, sendFromButtonType: SendFromButtonType) {
        // The gift is recorded before the count check, so a resend works even if the dialog is
        // cancelled.
        currentGift = CurrentGift(giftBean, position, giftCount, GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_BAG)
        // If fewer items are left than requested, a dialog offers to send all of them; cancelling
        // it sends nothing. Example: total 3 and count 5 sends 3.
        if (giftBean.total < giftCount) {
            baseView.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(baseView.context,
                    false,
                    "",
                    ResourceUtils.getString( R.string.bag_gift_not_enough) + giftBean.total,
                    null,
                    ResourceUtils.getString( R.string.all_send),
                    View.OnClickListener {
                        baseView.cancelDialog(DialogID.BAG_GIFT_NOT_ENOUGH)
                        requestSendGift(fid, giftBean, giftBean.total, position, sendFromButtonType)
                    }), DialogID.BAG_GIFT_NOT_ENOUGH)
        } else {
            requestSendGift(fid, giftBean, giftCount, position, sendFromButtonType)
        }
    }

    private fun requestSendGift(fid: Long, giftBean: GiftBean, giftCount: Int, position: Int, sendFromButtonType: SendFromButtonType) {
        // The roomId is passed as fid.
        GiftDialogHttpUtils.requestSendBagGift(fid, giftBean.gid, giftCount).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespSendGift>() {
            override fun onSuccess(bean: RespSendGift) {
                if (bean.httpRequestSuccess()) {
                    // An inventory of -1 removes the gift from the adapter's list, when that list
                    // is mutable, and notifies the removal at the given position.
                    if (bean.cv.inventory == -1) {//  后台没数据,本地包裹需要删除此礼物
                        (liveGiftPanelView.giftPanelView.adapter?.giftList as? MutableList<GiftBean>)?.remove(giftBean)
                        liveGiftPanelView.giftPanelView.adapter?.notifyItemRemoved(position)
                    } else {
                        // Otherwise the local total is set to the server's inventory count.
                        giftBean.total = bean.cv.inventory
                        liveGiftPanelView.giftPanelView.adapter?.notifyItemChanged(position)
                    }
                    onSendGiftSuccess(bean, sendFromButtonType)
                    // Runs after onSendGiftSuccess, so a countdown that was just restarted is
                    // cancelled again once the bag item is used up.
                    if (currentGift?.giftPanelType ==  GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_BAG && bean.cv.inventory <= 0) {//包裹礼物赠送完后需要关闭连赠面板、礼物面板
                        liveGiftPanelView.cancelCombo()
                        liveGiftPanelView.dismiss(true)
                        cdGiftView.cancel()
                    }
                } else {
                    // A response that is not successful is handled like a network failure, except
                    // that no toast is shown.
                    onSendGiftFail()
                }
            }

            override fun onFailed(e: Throwable) {
                super.onFailed(e)
                YzToastUtils.showNetWorkError()
                onSendGiftFail()
            }
        })
    }

    /**
     * Only the combo is cancelled; currentGift stays, so the countdown view can still resend.
     */
    private fun onSendGiftFail() {
        liveGiftPanelView.giftPanelView.cancelCombo()
    }

    /**
     * joinRoom and giftSender survive a release. Clearing the list makes the next show set the
     * panel up again, and clearing currentGift makes resend do nothing.
     */
    fun release() {
        liveGiftPanelView.dismiss(false)
        cdGiftView.cancel()
        currentGift = null
        unionRespLiveGift = null
    }

    fun closePanel() {
        liveGiftPanelView.panelGone()
    }

    fun closeGiftPanel() {
        liveGiftPanelView.dismiss(false)
    }

    fun onBackKeyPress(): Boolean {
        return liveGiftPanelView.onBackKeyPress()
    }

    /**
     * 重新发送礼物，连赠用
     */
    private fun resend() {
        // Bag resends repeat the count check and the dialog. Normal resends use the md5 values of
        // the list installed last.
        if (currentGift != null) {
            if (currentGift!!.giftPanelType == GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_BAG) {
                sendBagGift(joinRoom?.room?.roomId?.toLong() ?:throw NullPointerException(), currentGift!!.giftBean, currentGift!!.giftNum, currentGift!!.position, SendFromButtonType.BUTTON_TYPE_CD_GIFT_VIEW)
            } else {
                giftSender?.sendGift(currentGift!!.giftBean, joinRoom?.guardian ?: throw NullPointerException(), currentGift!!.giftNum, joinRoom!!.giftKey, unionRespLiveGift?.exGiftMd5, unionRespLiveGift?.md5, unionRespLiveGift?.categorymd5,SendFromButtonType.BUTTON_TYPE_CD_GIFT_VIEW)
            }
        }
    }

    private fun refreshCdGiftView() {
        // Nothing is refreshed until a gift has been recorded.
        if (currentGift == null) return
        cdGiftView.refresh(30000, ResourceUrlGetter.getResourceUrl(currentGift!!.giftBean.resource))
    }

    /**
     * 当前赠送的礼物信息
     */
    data class CurrentGift(val giftBean: GiftBean,
                           val position: Int,
                           val giftNum: Int,
                           val giftPanelType: GiftPanelView.GiftPanelType)
}
