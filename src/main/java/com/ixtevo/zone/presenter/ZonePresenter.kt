/*
 * Loads a profile's zone info and media and handles blocking, reporting, following, chat, voice
 * and video calls and posting, each by sending a model request and acting in its success callback.
 * Every subscription is added to manage, and results reach the screen through view or a passed
 * BaseView, mostly as dialogs registered under DialogID keys so they can later be closed by key.
 * Flows share mutable fields: operatedMore stores the target's name and id for the block flow, the
 * call methods store baseView for the recharge and chat paths, and getZoneInfo stores zoneInfo,
 * whose nickname and face every call request reads.
 */
package com.ixtevo.zone.presenter

import android.view.Gravity
import android.view.View
import com.ixtevo.BuildConfigUtils
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.center.data.UserConfigHelper
import com.ixtevo.constants.DialogID
import com.ixtevo.constants.MaJiaPackageName
import com.ixtevo.entity.ChatInfo
import com.ixtevo.entity.RespCheckCallPermissionBean
import com.ixtevo.entity.eventbus.CancelBlackEvent
import com.ixtevo.entity.eventbus.FollowEvent
import com.ixtevo.entity.hotdata.entity.RespUserConfig
import com.ixtevo.entity.main.RespSingleLiveSettingBean
import com.ixtevo.entity.zone.RespAllToBlack
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.entity.zone.ZoneDataEntityV1
import com.ixtevo.entity.zone.ZoneHomeDataEntity
import com.ixtevo.entity.zone.ZoneInfoEntityV1
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.lib.ui.dialog.ListPopDialog
import com.ixtevo.zone.R
import com.ixtevo.zone.contract.ZoneContract
import com.ixtevo.zone.dialog.ZoneVoiceOrVideoChatDialog
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.ui.widget.pop.OtherZoneSingleLivePopupWindow
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.DialogUtils2
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_event_bus.EventBus
import java.util.Objects
import com.ixtevo.constants.IntentConstants

class ZonePresenter : ZoneContract.Presenter() {
    /**
     * False until a config sync inside getZoneInfo succeeds; it becomes true only when the
     * config's showMedia equals 1, and a failed sync leaves the previous value.
     */
    var showMediaButton = false
    /**
     * Holds the BaseView from the latest operatedMore, showVocalOrVideoChatDialog or
     * startVoiceOrVideoChat call, so later callbacks show dialogs on whichever screen called last.
     */
    private var baseView: BaseView? = null
    /**
     * userName and userId are written only by operatedMore and read afterwards by the block and
     * unblock flow, so they always describe the latest target chosen there.
     */
    private var userName: String? = null
    private var userId: String? = null
    /**
     * Both stay null until getZoneInfo succeeds; until then call requests pass a null nickname and
     * face.
     */
    internal var zoneInfo: ZoneInfoEntityV1? = null
    internal var zoneData: ZoneDataEntityV1? = null
    /**
     * Resolved on first use; every use is a safe call, so if no IProviderApp is registered the
     * navigation and call actions do nothing.
     */
    private val iProviderApp: IProviderApp? by lazy { SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java) }

    /**
     * Stores the returned info and data, then waits for a user config sync before calling
     * updateZoneInfo, so the view sees showMediaButton already set. A response that fails
     * httpRequestSuccess changes nothing and shows nothing.
     */
    override fun getZoneInfo(fid: String?) {
        manage.add(model.getZoneInfo(fid)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<ZoneHomeDataEntity>() {
                    override fun onSuccess(bean: ZoneHomeDataEntity) {
                        if (bean.httpRequestSuccess()) {
                            zoneInfo = bean.zoneInfo
                            zoneData = bean.zoneData

                            UserConfigHelper.getInstance().startSyncConfig(object : UserConfigHelper.ConfigGetterListener {
                                override fun onSuccess(userConfig: RespUserConfig) {
                                    showMediaButton = userConfig.showMedia == 1
                                    view.updateZoneInfo(bean)
                                }

                                // The view is still updated when the config sync fails, with
                                // showMediaButton left at its previous value, after the network
                                // error toast.
                                override fun onFail() {
                                    ToastUtils.show(ResourceUtils.getString(R.string.net_error))
                                    view.updateZoneInfo(bean)
                                }
                            })
                        }
                    }
                }))
    }

    /**
     * Only successful responses reach updateZoneMedia; failures are silently ignored.
     */
    override fun getZoneMedia(fid: String?) {
        manage.add(model.getZoneMedia(fid)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespZoneMediaBean>() {
                    override fun onSuccess(bean: RespZoneMediaBean) {
                        if (bean.httpRequestSuccess()) {
                            view.updateZoneMedia(bean)
                        }
                    }
                }))
    }

    /**
     * Records the target's name and id and the screen, then shows a bottom-aligned three-option
     * dialog: block or unblock depending on isBlack, report, and cancel. Each option first closes
     * the dialog under ZONE_OPERATE_MORE.
     */
    override fun operatedMore(baseView: BaseView?, isBlack: Boolean, name: String?, userId: String?) {
        this.baseView = baseView
        userName = name
        this.userId = userId
        val dialog = CustomDialogUtils.showVerticalTextThreeDialog(baseView?.baseActivity,
                if (isBlack) ResourceUtils.getString(R.string.cancel_black) else ResourceUtils.getString(R.string.black_mark),
                ResourceUtils.getString(R.string.report),
                ResourceUtils.getString(R.string.cancel),
                View.OnClickListener {
                    baseView?.cancelDialog(DialogID.ZONE_OPERATE_MORE)
                    chooseBlackOrCancelBlack(isBlack)
                },
                View.OnClickListener {
                    baseView?.cancelDialog(DialogID.ZONE_OPERATE_MORE)
                    // The report title is the report string followed by the name, and a null
                    // userId is sent as an empty string.
                    iProviderApp?.startReportFragment(baseView, ResourceUtils.getString(R.string.zone_report_prefix) + name, userId ?: "", 0)
                },
                View.OnClickListener { baseView?.cancelDialog(DialogID.ZONE_OPERATE_MORE) })
        dialog?.window?.setGravity(Gravity.BOTTOM)
        baseView?.showDialog(dialog, DialogID.ZONE_OPERATE_MORE)
    }

    /**
     * 拉黑 or 取消拉黑
     */
    private fun chooseBlackOrCancelBlack(isBlack: Boolean) {
        // Unblocking runs at once without confirmation; blocking first asks for confirmation in a
        // dialog keyed BLACK_FRIEND, and only its confirm button sends the request.
        if (isBlack) {
            doBlackMark(false)
        } else {
            baseView?.cancelDialog(DialogID.ZONE_OPERATE_MORE)
            baseView?.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(view.context, true,
                    ResourceUtils.getString(R.string.black_mark) + " " + userName,
                    ResourceUtils.getString(R.string.black_tips), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm),
                    View.OnClickListener {
                        baseView?.cancelDialog(DialogID.BLACK_FRIEND)
                        doBlackMark(true)
                    }), DialogID.BLACK_FRIEND)
        }
    }

    /**
     * 做拉黑、取消拉黑操作
     */
    private fun doBlackMark(isCouldBlack: Boolean) {
        // isCouldBlack true sends a block request and false an unblock, both for the userId stored
        // by operatedMore. On success the CancelBlackEvent flag is 0 after blocking and 1 after
        // unblocking, while the view receives the opposite, 1 for blocked and 0 for unblocked.
        manage.add(model.blackOperation(userId, isCouldBlack)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespAllToBlack>() {
                    override fun onSuccess(bean: RespAllToBlack) {
                        if (bean.httpRequestSuccess()) {
                            if (isCouldBlack) {//拉黑
                                ToastUtils.show(ResourceUtils.getString(R.string.black_suc))
                                iProviderApp?.blackUserSuccess(bean, userId)
                                EventBus.get().post(CancelBlackEvent(userId, 0))
                                view.invokeBlackOrCancelSuccess(1)
                            } else {//取消拉黑
                                ToastUtils.show(ResourceUtils.getString(R.string.cancel_black_suc))
                                EventBus.get().post(CancelBlackEvent(userId, 1))
                                iProviderApp?.cancelBlackUserSuccess(userId, bean.setid)
                                view.invokeBlackOrCancelSuccess(0)
                            }
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.connect_error))
                        }
                    }
                }))
    }

    /**
     * 语音视频选择对话框
     */
    override fun showVocalOrVideoChatDialog(userId: String, baseView: BaseView) {
        this.baseView = baseView
        // Fetches the target's single-live settings and builds a chooser with the audio and video
        // prices from bean.result, read without a success check. userId must parse as a Long, or
        // toLong throws before any request is sent.
        manage.add(model.getSingleLiveSettingData(userId.toLong())
                .subscribeUiHttpRequest(object : RxCallbackSubscriber<RespSingleLiveSettingBean>() {
                    override fun onSuccess(bean: RespSingleLiveSettingBean) {
                        val dialog = ZoneVoiceOrVideoChatDialog(context, bean.result.audioPrice, bean.result.videoPrice)
                        // Each choice closes the chooser, then asks the server for call permission
                        // with type 1 for voice or 2 for video and passes the answer, with the
                        // same type, to checkCallResult.
                        dialog.onVocalCallingClick = {
                            view.cancelDialog(DialogID.ZONE_CALLING_SELECT_DIALOG)
                            manage.add(model.checkCallPermission(userId.toLong(), zone_voice_call_type).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespCheckCallPermissionBean>() {
                                override fun onSuccess(bean: RespCheckCallPermissionBean) {
                                    checkCallResult(bean, zone_voice_call_type, userId)
                                }
                            }))
                        }
                        dialog.onVideoCallingClick = {
                            view.cancelDialog(DialogID.ZONE_CALLING_SELECT_DIALOG)
                            manage.add(model.checkCallPermission(userId.toLong(), zone_video_call_type).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespCheckCallPermissionBean>() {
                                override fun onSuccess(bean: RespCheckCallPermissionBean) {
                                    checkCallResult(bean, zone_video_call_type, userId)
                                }
                            }))
                        }
                        view.showDialog(dialog, DialogID.ZONE_CALLING_SELECT_DIALOG)
                    }
                }))
    }

    /**
     * 发起语音或视频通话
     */
    override fun startVoiceOrVideoChat(userId: String, category: Int, baseView: BaseView) {
        // Same permission check as the chooser buttons but with the caller's category, which
        // checkCallResult compares against zone_voice_call_type; any other value is treated as
        // video.
        this.baseView = baseView
        manage.add(model.checkCallPermission(userId.toLong(), category)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespCheckCallPermissionBean>() {
                    override fun onSuccess(bean: RespCheckCallPermissionBean) {
                        checkCallResult(bean, category, userId)
                    }
                }))
    }

    /**
     * Code 1 means the call may start. A paid call to someone whose avgLevel is below checkAvgVal
     * needs confirmation first, e.g. callPrice 20, avgLevel 3 and checkAvgVal 4 show the warning,
     * while callPrice 0 or avgLevel 5 starts the call directly. Other known codes lead to recharge
     * or an intimacy dialog; anything else toasts the server message.
     */
    internal fun checkCallResult(bean: RespCheckCallPermissionBean, zoneCallType: Int, userId: String) {
        if (bean.code == 1) {
            if (bean.callPrice > 0 && bean.avgLevel < bean.checkAvgVal) { //收费通话且对方的信用等级低于用户设置的信用等级
                // The warning text embeds checkAvgVal; give up only closes the dialog, and confirm
                // closes it and starts the call exactly as the direct branch below does.
                view.showDialog(DialogUtils2.getMultiButtonDialog(view.context, ResourceUtils.getString(R.string.tips),
                        String.format(ResourceUtils.getString(R.string.low_credit_warn), bean.checkAvgVal), ResourceUtils.getString(R.string.give_up), ResourceUtils.getString(R.string.confirm),
                        View.OnClickListener { view.cancelDialog(DialogID.LOW_AVGLEVEL_HINT_DIALOG) },
                        View.OnClickListener {
                            view.cancelDialog(DialogID.LOW_AVGLEVEL_HINT_DIALOG)
                            if (zoneCallType == zone_voice_call_type)
                                iProviderApp?.requestCallVoice(view, bean.callPrice.toInt(), zoneInfo?.nickname, userId, zoneInfo?.face ?: null)
                            else
                                iProviderApp?.requestCallVideo(view, bean.callPrice.toInt(), zoneInfo?.nickname, userId, zoneInfo?.face ?: null)
                        }), DialogID.LOW_AVGLEVEL_HINT_DIALOG)
            } else {
                if (zoneCallType == zone_voice_call_type)
                    iProviderApp?.requestCallVoice(view, bean.callPrice.toInt(), zoneInfo?.nickname, userId, zoneInfo?.face ?: null)
                else
                    iProviderApp?.requestCallVideo(view, bean.callPrice.toInt(), zoneInfo?.nickname, userId, zoneInfo?.face ?: null)
            }
        } else if (bean.code == call_diamond_not_enough) {
            //充值
            SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.appIntent(baseView, IntentConstants.INTENT_TYPE_RECHARGE, null)
            // Opens the app intent with 16 and, only in Google Play builds, logs a recharge
            // analytics event with the current uid, the package flag and a fixed source value; the
            // event context comes from the stored baseView.
            if (BuildConfigUtils.isGooglePlay()) {
                val map = HashMap<String, String?>()
                map["userid"] = AccountInfoUtils.getCurrentUid()
                map["pkg"] = MaJiaPackageName.PACKAGE_FLAG
                map["source"] = "GEMslack"
                TalkingDataHelper.getINSTANCE().onEvent(baseView?.context, "officialrecharge", map)
            }
        } else if (bean.code == call_intimacy_not_enough) {
            // For low intimacy the server message is shown with three buttons; the first two open
            // the single chat with the target, passing 1 or 2 as the final argument, and the third
            // only closes the dialog.
            view.showDialog(CustomDialogUtils.showTitleContentThreeButtonDialog(false, view.context, ResourceUtils.getString(R.string.tips), bean.msg, ResourceUtils.getString(R.string.news), ResourceUtils.getString(R.string.send_gift), ResourceUtils
                    .getString(R.string.let_me_think), View.OnClickListener {
                view.cancelDialog(DialogID.NOT_ENOUCH_INTIMACY_DIALOG)
                iProviderApp?.startSingleChatFragment(baseView, false, ChatInfo.build(userId, zoneInfo?.nickname, zoneInfo?.face, 0), 1)
            }, View.OnClickListener {
                view.cancelDialog(DialogID.NOT_ENOUCH_INTIMACY_DIALOG)
                iProviderApp?.startSingleChatFragment(baseView, false, ChatInfo.build(userId, zoneInfo?.nickname, zoneInfo?.face, 0), 2)
            }, View.OnClickListener { view.cancelDialog(DialogID.NOT_ENOUCH_INTIMACY_DIALOG) }, ResourceUtils.getColor(R.color.dialog_blue), ResourceUtils.getColor(R.color.dialog_blue), ResourceUtils.getColor(R.color.dialog_blue)), DialogID.NOT_ENOUCH_INTIMACY_DIALOG)
        } else {
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * 视频通话
     */
    override fun startVideoChat(price: Int, name: String?, userId: String?, face: String?) {
        // A positive price shows a popup with the price and starts the video call only when video
        // is chosen there; choosing voice does nothing. A price of zero or less starts the video
        // call at once and logs an analytics event.
        if (price > 0) {
            OtherZoneSingleLivePopupWindow(context).run {
                setVideoLivePrice(price)
                setSingleLiveChooseLisenter(object : OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter {
                    override fun chooseVoiceLive() {}
                    override fun chooseVideoLive() {
                        iProviderApp?.requestCallVideo(view, price, name, userId, face)
                    }
                })
                showPopupWindow()
            }
        } else {
            iProviderApp?.requestCallVideo(view, price, name, userId, face)
            TalkingDataHelper.getINSTANCE().onEvent(context, "userhomepage_1v1video")
        }
    }

    /**
     * 关注或者取消关注
     */
    override fun doFollowOrCancel(isFollow: Int, userUid: String?) {
        // isFollow is the current state: 1 means already followed, so the request cancels the
        // follow and the view gets 0; any other value follows and the view gets 1. FollowEvent
        // carries the matching state to other listeners.
        manage.add(model.doFollowOrCancel(isFollow, userUid)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(bean: BaseBean) {
                        if (bean.httpRequestSuccess()) {
                            if (isFollow == 1) {//取消关注
                                ToastUtils.show(ResourceUtils.getString(R.string.already_cancel_attention))
                                EventBus.get().post(FollowEvent(FollowEvent.STATE_NON_FOLLOW, userUid))
                                view.invokeFollowOrCancelSuccess(0)
                            } else {//关注
                                ToastUtils.show(ResourceUtils.getString(R.string.flow_suc))
                                view.invokeFollowOrCancelSuccess(1)
                                EventBus.get().post(FollowEvent(FollowEvent.STATE_FOLLOWED, userUid))
                            }
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.connect_error))
                        }
                    }
                }))
    }

    /**
     * 聊天
     */
    override fun doAddOrChat(baseView: BaseView, isFriend: Boolean, userUid: String?, name: String?, face: String?, isFromChatCard: Boolean) {
        // isFriend is not consulted; this always opens the single chat, passing 0 as the final
        // argument.
        iProviderApp?.startSingleChatFragment(baseView, isFromChatCard, ChatInfo.build(userUid, name, face, 0), 0)
    }

    companion object {
        /**
         * Server result codes compared against bean.code in checkCallResult and checkPostEnable.
         */
        const val call_intimacy_not_enough = -3024  //亲密值不足
        const val call_diamond_not_enough = -100    //钻石不足
        const val NOT_ENOUCH_POWER_TO_POST = -6012  //没有发帖权限
        const val VERIFING = -6023                  //认证中
        const val has_been_ban = -43                //被封禁

        /**
         * Call types sent to checkCallPermission and used by checkCallResult to pick voice or
         * video.
         */
        const val zone_voice_call_type = 1  //动态中心语音
        const val zone_video_call_type = 2  //动态中心视频
    }

    /**
     * Asks the server whether posting is allowed and opens the post chooser only on success.
     * NOT_ENOUCH_POWER_TO_POST offers a dialog leading to real-name verification; VERIFING and any
     * other code toast the server message.
     */
    fun checkPostEnable(baseView: BaseView, tabPoi: Int? = 0) {
        manage.add(model.checkMomentPost(4).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
            override fun onSuccess(bean: BaseBean) {
                if (bean.httpRequestSuccess()) {
                    postDynamic(tabPoi)
                } else if (bean.code == NOT_ENOUCH_POWER_TO_POST) {
                    baseView.showDialog(CustomDialogUtils.showTitleContentTwoButtonDialog(false, context, "", ResourceUtils.getString(R.string.can_post_after_verify),
                            ResourceUtils.getString(R.string.cancel),
                            ResourceUtils.getString(R.string.to_verified),
                            View.OnClickListener { baseView.cancelDialog(DialogID.CALL_TO_VERIFY) },
                            View.OnClickListener {
                                baseView.cancelDialog(DialogID.CALL_TO_VERIFY)
                                SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.startRealVerifiedFirstFragment(baseView, "", 0)
                            },
                            ResourceUtils.getColor(R.color.dialog_back_ok), ResourceUtils.getColor(R.color.dialog_back_ok)),
                            DialogID.CALL_TO_VERIFY)
                } else if (bean.code == VERIFING) {
                    ToastUtils.show(bean.msg)
                } else {
                    ToastUtils.show(bean.msg)
                }
            }
        }))
    }

    fun postDynamic(tabPoi: Int? = 0) {
        // Only tabPoi 1 drops the text option; 0, null or any other value shows text, image and
        // video.
        val items = if (tabPoi == 1)
            arrayOf(ResourceUtils.getString(R.string.post_image), ResourceUtils.getString(R.string.post_video))
        else
            arrayOf(ResourceUtils.getString(R.string.post_text), ResourceUtils.getString(R.string.post_image), ResourceUtils.getString(R.string.post_video))
        view.showDialog(ListPopDialog(ResourceUtils.getString(R.string.cancel), Objects.requireNonNull(context), items)
                .apply {
                    // Positions map to post types: with three items 0, 1 and 2 give 1, 2 and 3.
                    // With two items the list starts at image, so 0 gives 2 and any other position
                    // gives 3, keeping each type tied to the same option whichever list is shown.
                    onItemClick = { position ->
                        view.cancelDialog(DialogID.POST_DYNAMIC_DIALOG)
                        if (tabPoi != 1) {
                            //文字、图片和视频发布
                            when (position) {
                                0 -> iProviderApp?.startPostDynamicFragment(view, 1)
                                1 -> iProviderApp?.startPostDynamicFragment(view, 2)
                                2 -> iProviderApp?.startPostDynamicFragment(view, 3)
                            }
                        } else {
                            // 图片和视频发布
                            when (position) {
                                0 -> iProviderApp?.startPostDynamicFragment(view, 2)
                                else -> iProviderApp?.startPostDynamicFragment(view, 3)
                            }
                        }
                    }
                }, DialogID.POST_DYNAMIC_DIALOG)

    }
}
