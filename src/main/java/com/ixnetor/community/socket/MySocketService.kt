/*
 * Runs the IM socket as an Android service driven by intents: the companion's static helpers build
 * intents whose actions onStartCommand dispatches, so each request is handled on the main thread
 * in the order it was started. A host lookup thread fetches the server address over HTTP. It then
 * starts the socket connection and, when a password comes back, a HuanXin chat login. Once
 * connected, the service sends an auth message, and an accepted auth starts room registration and
 * the send queue. Auth and forced-offline replies are handled where they arrive; every other
 * message moves to the main thread and goes first to the push handlers, then to the room handlers.
 * Room state (roomId, roomKey, livingType) and the retry handler are shared by these paths, and a
 * roomId above zero marks the user as in a room.
 */
package com.ixnetor.community.socket

import android.content.Intent
import android.os.Handler
import android.os.Message

import com.ixtevo.analytics.AnalyticsManager
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.center.data.SettingManager
import com.ixtevo.constants.CommonConfig
import com.ixtevo.entity.RoomPacket
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.http.connection.hostmanager.HostManager
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.StringUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.HyphenateException
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.community.constant.CommandID
import com.ixnetor.community.constant.EMConstants
import com.ixnetor.community.constant.NetRespConstants
import com.ixnetor.community.constant.RoomCommandID
import com.ixnetor.community.entity.base.BaseImBean
import com.ixnetor.community.entity.im.SocketPacketBean
import com.ixnetor.community.entity.net.ImIpAndPort
import com.ixnetor.community.entity.net.settings.RespMineConfig
import com.ixnetor.community.helper.HandlerRoomBusiness
import com.ixnetor.community.helper.ImLoginState
import com.ixnetor.community.helper.PushHelper
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.service.YzService
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils
import com.ixnetor.community.util.BusinessHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import org.json.JSONObject
import org.json.JSONTokener

class MySocketService : BaseSocketService() {
    /**
     * Action strings must equal the literals the companion object writes into its intents. The
     * companion cannot read these instance fields, so changing one side alone leaves that action
     * unhandled.
     */
    private val ACTION_STOP_SERVICE = "com.ixnetor.stop_service"
    private val ACTION_ENTER_ROOM = "com.ixnetor.enter_room"
    private val ACTION_EXIT_ROOM = "com.ixnetor.exit_room"
    private val ACTION_SEND_MESSAGE = "com.ixnetor.send_msg"
    private val ACTION_AFTER_LOGIN = "com.ixnetor.after_login"
    private val ACTION_START_IM_SOCKET_CONNECT = "com.ixnetor.start_im_socket_connect"
    /**
     * Extra keys, repeated as literals by the companion; EXTRA_ROOM_KEY's value is copied there
     * character for character, including its lowercase k.
     */
    private val EXTRA_SOCKET_BEAN = "EXTRA_SOCKET_BEAN"
    private val EXTRA_QUEUE_KEY = "EXTRA_QUEUE_KEY"
    /**
     * Keys naming the two send queues passed to enqueue; leaving a room clears only the room
     * queue, so pending chat messages survive.
     */
    private val QUEUE_KEY_ROOM_MSG = "ROOM_MESSAGES"
    private val QUEUE_KEY_CHAT_MSG = "CHAT_MESSAGES"
    private val EXTRA_ROOM_ID = "EXTRA_ROOM_ID"
    private val EXTRA_ROOM_KEY = "EXTRA_ROOM_kEY"
    private val EXTRA_LIVE_TYPE = "EXTRA_LIVE_TYPE"
    /**
     * Volatile because it is replaced on the calling thread and read in the lookup callbacks,
     * which compare against it to drop answers from a replaced or cancelled lookup.
     */
    @Volatile private var gettingHostThread: GettingHostThread? = null

    /**
     * When true, a successful REENTER_ROOM reply also refreshes room info. Entering a room sets it
     * false; an accepted auth sets it true, but only while in a room.
     */
    private var needRefreshRoomInfo: Boolean = false
    /**
     * -1 means no room; isUserInRoom counts only values above zero, so 0 also means none.
     */
    private var roomId = -1
    private var roomKey: String? = null
    private var livingType: Int = 0
    /**
     * True means no AFTER_LOGIN notice is owed. afterLogin() clears it, and the next non-auth
     * message received sends the notice, setting the flag back once that send returns true.
     */
    private var businessLoginFlag = true
    var lastSid : Long = -1


    /**
     * A null intent skips the dispatch and only reaches the base class.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (null != intent) {
            when (intent.action) {
                ACTION_STOP_SERVICE -> stopSocketService()
                // Starts an immediate lookup only while disconnected; getHostDelay cancels any
                // earlier lookup, so repeated starts leave just one running.
                ACTION_START_IM_SOCKET_CONNECT -> if (!isConnected) getHostDelay(-1)
                ACTION_ENTER_ROOM -> {
                    // Missing extras give -1 for the id and type, and an id of -1 keeps
                    // isUserInRoom false, so the registration task below then does nothing.
                    val roomID = intent.getIntExtra(EXTRA_ROOM_ID, -1)
                    roomKey = intent.getStringExtra(EXTRA_ROOM_KEY)
                    livingType = intent.getIntExtra(EXTRA_LIVE_TYPE, -1)
                    registerRoomId(roomID, livingType, roomKey)
                    // false: a fresh entry does not refresh room info on the first successful
                    // REENTER_ROOM reply, unlike re-registration after auth.
                    sendRegisterToServerTask(false)
                }
                ACTION_EXIT_ROOM -> unregisterRoomId()

                // Only arms the AFTER_LOGIN notice; it goes out with the next received non-auth
                // message.
                ACTION_AFTER_LOGIN ->businessLoginFlag = false
                ACTION_SEND_MESSAGE -> {
                    // The packet and queue key arrive as extras and are handed to the base class's
                    // enqueue under that key.
                    val socketPacketBean = intent.getParcelableExtra<SocketPacketBean>(EXTRA_SOCKET_BEAN)
                    enqueue(socketPacketBean, intent.getStringExtra(EXTRA_QUEUE_KEY))
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Auth is the first message sent on a new connection; the queued-message runnable starts only
     * after verifyUserAuth accepts the reply.
     */
    override fun onConnected() {
        sendAuthMessage()
    }

    private fun sendAuthMessage() {
        // Sent immediately rather than queued. The JSON body carries the device id, token and app
        // version, and the numeric uid goes in the message header.
        sendMessageImmediately(
                YzMessage.Builder().setCid(CommandID.AUTHEN_LOGIN).setJson(
                        JsonUtils.JsonBuilder()
                                .addKV("driverid", AnalyticsManager.getInstance().driverId)
                                .addKV("token", AccountInfoUtils.getCurrentToken())
                                .addKV("appversion", AccountInfoUtils.getAppversion())
                                .buildJson().toString())
                        .setUid(AccountInfoUtils.getIntUid())
                        .build()
        )
    }

    /**
     * Exceptions are caught both here and inside the main-thread consumer, so one bad message is
     * logged without ending either path.
     */
    override fun receiveMessage(msg: YzMessage) {
        val cid = msg!!.cid

        try {
            LogUtils.logIm("收到一条消息：$msg")
            if (cid == CommandID.AUTHEN_LOGIN || cid == CommandID.FORCE_OFFLINE) {
                verifyUserAuth(msg)
            } else {
                // Runs before dispatch for every non-auth message, so an armed AFTER_LOGIN notice
                // goes out on the first such message after afterLogin().
                notifyServerAfterLogin()
                Observable.just(msg)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<YzMessage> {
                            override fun accept(yzMessage: YzMessage) {
                                try {
                                    // The push handlers get first claim; only commands they don't
                                    // match (false) reach the room dispatcher, so a cid handled
                                    // there is never treated as a room message.
                                    val hadProcessed = processOtherMessage(msg)
                                    if (!hadProcessed) {
                                        processRoomMessage(msg)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    LogUtils.e("检查代码异常")
                                }
                            }

                        })
            }
        } catch (e: Exception) {
            LogUtils.e("接受消息发生异常:" + e)
            e.printStackTrace()
        }
    }

    /**
     * The body matches sendAuthMessage's. The flag is reset only when sendMessage returns true, so
     * after a failed send the notice is tried again with the next received message.
     */
    private fun notifyServerAfterLogin(){
        if(!businessLoginFlag){
            val msg = YzMessage.Builder().setCid(CommandID.AFTER_LOGIN).setJson(
                    JsonUtils.JsonBuilder()
                            .addKV("driverid", AnalyticsManager.getInstance().driverId)
                            .addKV("token", AccountInfoUtils.getCurrentToken())
                            .addKV("appversion", AccountInfoUtils.getAppversion())
                            .buildJson().toString())
                    .setUid(AccountInfoUtils.getIntUid())
                    .build()
            if (socketClient?.sendMessage(msg)!!) {
                businessLoginFlag = true
            }
        }
    }
    /**
     * Only messages whose extend1 is the current roomId or the room-full marker pass. Replies for
     * a room already left (roomId back to -1) are dropped. The rest go by cid to
     * HandlerRoomBusiness, and unknown cids are ignored.
     */
    private fun processRoomMessage(yzMessage: YzMessage) {
        LogUtils.logIm("收到包房服务的返回：" + yzMessage)
        if (yzMessage.extend1 != roomId && yzMessage.extend1 != YzMessage.EXTEND1_ROOM_FULL) {
            LogUtils.e("返回的RoomId不是我进入的包房，抛弃==>" + yzMessage.extend1 + " 我进入的包房是：" + roomId)
            return
        }
        when (yzMessage.cid) {
            RoomCommandID.REENTER_ROOM -> {
                val roomPacket: RoomPacket = JsonUtils.getBean(RoomPacket::class.java, yzMessage.json)
                // On code 1 the 2 s re-registration loop is stopped, and room info is refreshed
                // only if this registration followed an accepted auth (needRefreshRoomInfo true).
                if (roomPacket.code == 1) {
                    handler.removeMessages(WHAT_REGISTER_TO_SERVER)
                    LogUtils.debug("dev_a, afresh -> REENTER_ROOM")
                    if (needRefreshRoomInfo) {
                        HandlerRoomBusiness.refreshRoomInfo(yzMessage.extend1)
                    }
                }
            }
            9999            //点赞飘心
                -> HandlerRoomBusiness.pushMsg(yzMessage)
            10001    //有人退出房间
                -> HandlerRoomBusiness.someOneExitRoom(yzMessage)
            10017                //禁言
                -> HandlerRoomBusiness.pushSomeoneBeGag(yzMessage)
            10019        // 被房主踢出房间
                -> HandlerRoomBusiness.pushKickYouOut(yzMessage)
            10036            // 有人送礼物
                -> HandlerRoomBusiness.pushSendGift(yzMessage)
            10041            // 被设为房管
                -> HandlerRoomBusiness.pushBeManager(yzMessage)
            10050        //收到礼品盒推送
                -> HandlerRoomBusiness.pushReceiveGemBox(yzMessage)
            10023        //礼物信息改变
                -> HandlerRoomBusiness.pushGiftChange(yzMessage)
            10024    //有人进入房间
                -> HandlerRoomBusiness.pushSomeoneEnterRoom(yzMessage)
            10067        //销毁房间
                -> HandlerRoomBusiness.pushPkDestroy(yzMessage)
            10068            //PK结束
                -> HandlerRoomBusiness.pushPkFinish(yzMessage)

            4002            //系统弹幕通知
                -> HandlerRoomBusiness.pushSystemDanmaku(yzMessage)

            4003            //走马灯直播全局通知
                -> HandlerRoomBusiness.pushLiveGlobalNotice(yzMessage)

            4004            //直播间聊天区通知
                -> HandlerRoomBusiness.pushSystemChatAreaMessage(yzMessage)

            10043            //被取消设为房管
                -> HandlerRoomBusiness.pushCancelBeManager(yzMessage)

            10044    //座驾进场提示语
                -> HandlerRoomBusiness.pushZuojiaEnterMsg(yzMessage)

            10045        //直播间分享成功通知
                -> HandlerRoomBusiness.pushShareSuccess(yzMessage)
            10046 // 全局进场跑马灯提示
                -> HandlerRoomBusiness.pushEnterEffectWithoutMotoring(yzMessage)
            10061            //有人邀请你PK
                -> HandlerRoomBusiness.pushPkSomeoneInviteYouPk(yzMessage)
            10062        //销毁pk房间成功
                -> HandlerRoomBusiness.pushPkFinish(yzMessage)
            10063            //有人拒绝你的PK
                -> HandlerRoomBusiness.pushPkSomeoneRefuseYou(yzMessage)
            10064        //有人助威PK
                -> HandlerRoomBusiness.pushPkSomeoneSupportGift(yzMessage)
            10065            //PK双方主播成功入房
                -> HandlerRoomBusiness.pushPkStart(yzMessage)
            10070        //匹配成功
                -> HandlerRoomBusiness.pushMatchingSuccess(yzMessage)
            10071            //pk主播中途直播状态改变
                -> HandlerRoomBusiness.pkAnchorLiveStateChange(yzMessage)
            10072            //有人接受你的PK
                -> HandlerRoomBusiness.pushPkSomeoneAcceptYou(yzMessage)
            10090            //直播间弹窗
                -> HandlerRoomBusiness.pushLiveDialog(yzMessage)
            10091        //活动成功通知
                -> HandlerRoomBusiness.pushActivitySuccess(yzMessage)
            10092            //通知直播间加载活动Webview
                -> HandlerRoomBusiness.pushLiveRoomWebview(yzMessage)
            11001                //直播结束推送
                -> HandlerRoomBusiness.pushEndLive(yzMessage)

            11002            //警告限期封禁主播
                -> HandlerRoomBusiness.warningAnchor(yzMessage)
            11003        //点赞总数统计
                -> HandlerRoomBusiness.like(yzMessage)
            11004            //直播间主播直播状态变化
                -> HandlerRoomBusiness.liveStateChange(yzMessage)
            11005        //热门推荐的主播状态
                -> HandlerRoomBusiness.RecommendLiveStateChange(yzMessage)
            11006        //成功守护
                -> HandlerRoomBusiness.pushSomeoneBeGuardian(yzMessage)

            else -> {
            }
        }
    }

    /**
     * Returns true when the cid is in one of the push groups, after routing it and trying a
     * receipt; false leaves the message to processRoomMessage. A receipt error is caught and
     * logged, so it never changes the return value.
     */
    private fun processOtherMessage(yzMessage: YzMessage): Boolean {
        when (yzMessage.cid) {
            CommandID.RECEIVE_MSG,
            CommandID.FRIEND_IN_BLACK_NOTIFY,
            CommandID.PRIVATE_LIVE,
            CommandID.SEND_GIFT_NOTIFY -> {
                PushHelper.getInstance().pushSingleMsg(yzMessage)
            }
            CommandID.REQUEST_ADD_FRIEND,
            CommandID.FRIEND_ACCEPT_YOUR_REQUEST,
            CommandID.ADD_OTHER_SET_OVERFLOW_NOTIFY,
            CommandID.CONTACTS_FRIEND_NOTIFY,
            CommandID.FRIEND_OF_ZHAI_YOU_NOTIFY -> {
                PushHelper.getInstance().pushFriend(yzMessage)
            }
            CommandID.CALL_ABMORMAL,
            CommandID.CALL_INCOME,
            CommandID.ZHAIXIN_RECONMMEND_ANCHOR,
            CommandID.YZ_NOTIFY_2039,
            CommandID.RECHARGE_SUCCESS,
            CommandID.RECONMMEND_ANCHOR_NOITFY,
            CommandID.SYCN_ACCOUT,
            CommandID.BROADCAST_RECEIVED,
            CommandID.BROADCAST_RECEIVED_NEW,
            CommandID.YZGF_PUSH,
            CommandID.GIFT_NEWS_NOTIFY,
            CommandID.YZ_NOITFICATION_PUSH,
            CommandID.MODIFY_AVATAR_AND_NICKNAME,
            CommandID.FANS_FOLLOW_UN_READ_REMIND,
            CommandID.TASK_COMPLETE,
            CommandID.MEDAL_MESSAGE -> {
                PushHelper.getInstance().pushSystemMsg(yzMessage)
            }
            CommandID.ACTIVITY_INFO_NEED_REFRESH ->{
                PushHelper.getInstance().pushActivityInfoNeedRefresh(yzMessage)
            }

            else -> return false
        }

        // 带 msgid 的消息向服务器发送回执
        try {
            // A receipt goes out only when the body has a non-empty msgid and the cid is neither
            // broadcast type; a body that is not a JSON object throws and is caught below, sending
            // nothing. Example: body {"msgid":"a1"} with cid RECEIVE_MSG sends SUBMIT_MSG_RECEIVE
            // carrying msgid a1.
            val json = yzMessage.json
            val jsonObject = JSONObject(JSONTokener(json))
            val msgId = jsonObject.optString("msgid")
            if (StringUtils.isNotEmpty(msgId) && yzMessage.cid != CommandID.BROADCAST_RECEIVED && yzMessage.cid != CommandID.BROADCAST_RECEIVED_NEW) {

                val auth = YzMessage.Builder()
                        .setCid(CommandID.SUBMIT_MSG_RECEIVE)
                        .addKV("msgid", msgId)
                        .setUid(AccountInfoUtils.getIntUid())
                        .build()

                // Sent straight on the socket client, not through a queue.
                if (BaseSocketService.socketClient != null) {
                    BaseSocketService.socketClient?.sendMessage(auth)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.i("发型消息回执失败")

        }

        return true

    }

    /**
     * Only stores state; the server is told by sendRegisterToServerTask. Resetting
     * needRefreshRoomInfo keeps a refresh requested for an earlier room from firing for this one.
     */
    private fun registerRoomId(roomId: Int, livingType: Int, roomKey: String?) {
        LogUtils.logIm("registerRoomId")
        needRefreshRoomInfo = false
        this.roomId = roomId
        this.livingType = livingType
        this.roomKey = roomKey
    }

    /**
     * Re-checks isUserInRoom because a queued handler tick may run after the room was left. The
     * room id goes in both the JSON and extend1, so the reply passes processRoomMessage's room
     * filter.
     */
    private fun registerToServer() {
        LogUtils.logIm("registerToServer")
        if (isUserInRoom) {
            val yzMessageBuilder = YzMessage.Builder()
                    .addKV("token", AccountInfoUtils.getCurrentToken())
                    .addKV("uid", AccountInfoUtils.getCurrentUid())
                    .addKV("roomId", roomId)
                    .setCid(RoomCommandID.REENTER_ROOM)
                    .setUid(AccountInfoUtils.getIntUid())
                    .setCid(RoomCommandID.REENTER_ROOM)
                    .setExtend1(roomId)
            sendMessageImmediately(yzMessageBuilder.build())
        }
    }

    /**
     * Outside a room this does nothing and leaves needRefreshRoomInfo unchanged. Otherwise it
     * starts the handler loop at once; the loop repeats every 2 s until a code-1 REENTER_ROOM
     * reply removes it or the room is left.
     */
    private fun sendRegisterToServerTask(refresh: Boolean) {
        if (isUserInRoom) {
            needRefreshRoomInfo = refresh
            handler.sendEmptyMessage(WHAT_REGISTER_TO_SERVER)
        }
    }

    /**
     * Message codes for the handler below, which acts on WHAT_REGISTER_TO_SERVER and
     * WHAT_HUANXIN_FAIL.
     */
    private val WHAT_REGISTER_TO_SERVER = 1
    private val WHAT_REGISTER_TO_SERVER_AND_REFRESH_ROOM = 3


    private val WHAT_HUANXIN_FAIL = 2
    private val WHAT_SHOW_DIALOG = 3
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread
     * creating the service, and its retries run there in turn with onStartCommand.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_REGISTER_TO_SERVER) {
                if (isUserInRoom) {
                    // Removing queued copies before re-posting keeps at most one registration
                    // pending, even if sendRegisterToServerTask runs again mid-loop. Example:
                    // entering at t=0 sends at 0, 2 and 4 s until a code-1 reply removes the
                    // pending tick; leaving the room ends it because nothing is re-posted.
                    removeMessages(WHAT_REGISTER_TO_SERVER)
                    registerToServer()
                    sendEmptyMessageDelayed(WHAT_REGISTER_TO_SERVER, 2000)
                }
            }

            if (msg.what == WHAT_HUANXIN_FAIL) {
                // Retries the HuanXin login with the stored password. Each failure posts another
                // retry 2 s later, so retries continue until a login succeeds or onDestroy removes
                // the message.
                removeMessages(WHAT_HUANXIN_FAIL)
                if(pwd_huanxin!=null){
                    loginByHuanXin(AccountInfoUtils.getCurrentUid(),this@MySocketService.pwd_huanxin!!)
                }
            }
        }

    }

    /**
     * Gating registration on this keeps the loop from running outside a room.
     */
    private val isUserInRoom: Boolean
        get() = roomId > 0

    /**
     * delayTime is in milliseconds, and any value up to 0 starts at once. The earlier thread is
     * interrupted and replaced: one still sleeping ends, and the answer of one in flight fails the
     * identity check in its callbacks.
     */
    internal fun getHostDelay(delayTime: Int) {

        if (null != gettingHostThread) {
            gettingHostThread!!.interrupt()
            gettingHostThread = null
        }

        gettingHostThread = GettingHostThread()
        gettingHostThread!!.setDelayTime(delayTime)
        gettingHostThread!!.start()

        LogUtils.logIm("getHostDelay")
    }

    /**
     * Runs one lookup: an optional sleep, then an HTTP request for the IM address. On success it
     * connects and may log in to HuanXin. On any failure other than auth, it schedules a fresh
     * lookup 5 s later, so lookups repeat until one succeeds or auth fails.
     */
    internal inner class GettingHostThread : Thread() {
        private var delayTime: Int = 0

        fun setDelayTime(delayTime: Int) {
            this.delayTime = delayTime
        }

        override fun run() {

            try {
                // An interrupt during this sleep throws InterruptedException, caught below, so a
                // cancelled lookup never sends its request.
                if (delayTime > 0) {
                    sleep(delayTime.toLong())
                }
                HttpUtils.getImIpAndAddress()
                        .subscribeHttpRequest(object : HttpRxCallbackSubscriber<ImIpAndPort>() {
                            override fun onSuccess(result: ImIpAndPort) {
                                // The answer of a lookup replaced since, or of a service destroyed
                                // since (onDestroy clears gettingHostThread), is dropped: the static
                                // client may be the next session's.
                                if (gettingHostThread !== this@GettingHostThread) return
                                // The language area is saved before connecting, and onConnected
                                // then sends auth on the new socket.
                                if (result.httpRequestSuccess()) {
                                    AccountInfoUtils.setLangAreaCountry(result.langAreaCountry)
                                    YzService.start(this@MySocketService, "com.ixnetor.community.service.SOCKET_LOGIN")
                                    startConnection(result.ip, result.port)
                                    LogUtils.i("获取ip地址和port成功，开始连接")
                                    LogUtils.debug("dev_b---->--------账号------" + AccountInfoUtils.getCurrentUid())

                                    // pwd_huanxin is stored first so the handler's retry has a
                                    // password. The HuanXin login runs only after the config
                                    // request succeeds, and a strangerState or virtualState of 0
                                    // turns the matching setting on before it.
                                    if (result.impwd != null) {
                                        pwd_huanxin = result.impwd
                                        HttpUtils.requestConfigStatus()
                                                .autoRetryHttpUi(Integer.MAX_VALUE, 3000, object : HttpRxCallbackSubscriber<RespMineConfig>() {
                                                    override fun onSuccess(bean: RespMineConfig) {
                                                        if (bean.httpRequestSuccess()) {
                                                            SettingManager.getInstance().setReceiveStrangerMessage(bean.strangerState == 0)
                                                            SettingManager.getInstance().setPrivateChatBottle(bean.virtualState == 0)
                                                            loginByHuanXin(AccountInfoUtils.getCurrentUid(), result.impwd!!)
                                                        }
                                                    }
                                                })
                                    }
                                } else if (result.code == NetRespConstants.IM.CODE_AUTH_FAIL) {
                                    // An auth failure ends the lookup chain: the dialog is shown
                                    // and no new lookup starts.
                                    LogUtils.i("获取ip地址和port失败，鉴权失败")
                                    BusinessHelper.getInstance().showAuthFailDialog()
                                } else {
                                    LogUtils.i("获取ip地址和port失败， 重试")
                                    // Any other failure code retries after 5 s through
                                    // getHostDelay, which makes the new thread the current lookup.
                                    getHostDelay(5000)
                                }
                            }

                            override fun onFailed(e: Throwable) {
                                super.onFailed(e)
                                // Same identity check as onSuccess, so an error from a cancelled
                                // lookup does not restart lookups after onDestroy or a newer
                                // request.
                                if (gettingHostThread !== this@GettingHostThread) return
                                LogUtils.i("获取ip地址和port失败， 重试")
                                getHostDelay(5000)
                            }

                        })
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * With roomId at -1 the registration loop stops at its next tick, and late replies fail
     * processRoomMessage's filter. Queued room messages are discarded while chat messages are
     * kept.
     */
    private fun unregisterRoomId() {
        roomId = -1
        clearQueue(QUEUE_KEY_ROOM_MSG)
    }


    private var uid_huanxin: String? = null
    /**
     * Set from the lookup result and read by the handler's 2 s login retry.
     */
    internal var pwd_huanxin: String? = null

    /**
     * In debug builds the Hyphenate app key is switched to match the test or release host before
     * logging in. The password is recorded in ImLoginState. Success marks the account as logged in
     * and posts 1 on the event bus, and every error schedules a retry.
     */
    fun loginByHuanXin(account: String, password: String) {
        if (CommonConfig.DEBUG_MODE)
            try {
                if (HostManager.getInstance().isTestHost) {
                    EMClient.getInstance().changeAppkey(EMConstants.EM_TEST_KEY)
                } else {
                    EMClient.getInstance().changeAppkey(EMConstants.EM_RELEASE_KEY)
                }
            } catch (e: HyphenateException) {
                e.printStackTrace()
            }

        ImLoginState.getInstance().setLoginData(password)
        SingleChatUtils.instance().loginByHuanXin(account, password, object : SingleChatUtils.LoginStateCallback {
            override fun onSuccess() {
                AccountInfoUtils.setIsLoginbyHuanxin(true)
                ImLoginState.getInstance().type = 1 //IM 登陆成功
                EventBus.get().post(1)
            }

            override fun onError(code: Int, error: String) {
                // Code 200 also logs out before the retry is scheduled; every other error
                // schedules the retry with no logout.
                if (code == 200) {
                    SingleChatUtils.instance().logout(true)
                }

                sendRegisterToHuanxinTask()
            }

            override fun onProgress(progress: Int, status: String) {

            }
        })
    }

    private fun sendRegisterToHuanxinTask() {
        handler.sendEmptyMessageDelayed(WHAT_HUANXIN_FAIL, 2000L)
    }

    /**
     * An AUTHEN_LOGIN reply with code 1 or -5 is accepted: room registration with refresh is
     * started (only if in a room) and the queued-message runnable begins. Any other code, or a
     * FORCE_OFFLINE, shows the auth-fail dialog and stops the service. Example: code -5 proceeds
     * exactly as code 1 does.
     */
    private fun verifyUserAuth(msg: YzMessage) {
        if (msg.cid == CommandID.AUTHEN_LOGIN) {
            val baseBean = JsonUtils.getBean(BaseImBean::class.java, msg.json)
            if (baseBean.code == 1 || baseBean.code == -5) {
                LogUtils.logIm("身份校验成功，发送消息")
                //注册房间并刷新房间的相关信息
                sendRegisterToServerTask(true)
                startSendingMsgRunnable()
            } else {
                BusinessHelper.getInstance().showAuthFailDialog()
                // Stops through an intent to this service rather than directly, so the stop is
                // handled in onStartCommand after the current main-thread work.
                stopMySocketService()
            }
        } else if (msg.cid == CommandID.FORCE_OFFLINE) {
            BusinessHelper.getInstance().showAuthFailDialog()
            HandlerRoomBusiness.forceToOffLine()            // 账号已经在别的机子登录
            stopMySocketService()
        }
    }


    /**
     * Cancels pending IM-login and room-registration retries and the host lookup: one still
     * sleeping ends, the answer of one in flight is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(WHAT_HUANXIN_FAIL)
        handler.removeMessages(WHAT_REGISTER_TO_SERVER)
        if (gettingHostThread != null) {
            gettingHostThread!!.interrupt()
            gettingHostThread = null
        }
    }

    /**
     * Static entry points for callers outside the service. Each builds an explicit intent whose
     * literal action must equal the matching ACTION_ constant, and starting the service creates it
     * when it is not running.
     */
    companion object {

        @JvmStatic
        fun startImSocket() {
            LogUtils.i("启动连接startImSocket------")
            // Without a logged-in account nothing is started, so no host lookup runs.
            if (AccountInfoUtils.isHasLoginAccount()) {
                // startService can throw, for example when the platform refuses a background
                // start; the failure is only logged.
                try {
                    val startService = Intent()
                    startService.action = "com.ixnetor.start_im_socket_connect"
                    startService.setClass(BaseApplication.getAppContext(), MySocketService::class.java)
                    BaseApplication.getAppContext().startService(startService)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                LogUtils.logIm("Start ImSocket must to login")
            }
        }

        @JvmStatic
        fun stopMySocketService() {
            val startService = Intent()
            startService.action = "com.ixnetor.stop_service"
            startService.setClass(BaseApplication.getAppContext(), MySocketService::class.java)
            BaseApplication.getAppContext().startService(startService)
        }

        @JvmStatic
        fun registerRoom(roomId: Int, livingType: Int, roomKey: String?) {
            var startService = Intent()
            startService.action = "com.ixnetor.enter_room"
            startService.putExtra("EXTRA_ROOM_kEY", roomKey)
            startService.putExtra("EXTRA_ROOM_ID", roomId)
            startService.putExtra("EXTRA_LIVE_TYPE", livingType)
            startService.setClass(BaseApplication.getAppContext(), MySocketService::class.java)
            BaseApplication.getAppContext().startService(startService)
        }

        @JvmStatic
        fun unregisterRoom() {
            var startService = Intent()
            startService.action = "com.ixnetor.exit_room"
            startService.setClass(BaseApplication.getAppContext(), MySocketService::class.java)
            BaseApplication.getAppContext().startService(startService)
        }

        /**
         * Messages are dropped silently when no account is logged in. The Parcelable packet
         * crosses into the service as an extra, and enqueue files it under queueKey.
         */
        private fun sendMessage(socketPacketBean: SocketPacketBean, queueKey: String?) {
            if (AccountInfoUtils.isHasLoginAccount()) {
                var startService = Intent()
                startService.action = "com.ixnetor.send_msg"
                startService.putExtra("EXTRA_SOCKET_BEAN", socketPacketBean)
                startService.putExtra("EXTRA_QUEUE_KEY", queueKey)
                startService.setClass(BaseApplication.getAppContext(), MySocketService::class.java)
                BaseApplication.getAppContext().startService(startService)
            }
        }

        @JvmStatic
        fun sendSingleChatMessage(socketPacketBean: SocketPacketBean) {
            sendMessage(socketPacketBean, "CHAT_MESSAGES")
        }

        @JvmStatic
        fun sendRoomMessage(socketPacketBean: SocketPacketBean, roomId: Int) {
            // Tags the packet with its room in extend1 before it is queued, changing the caller's
            // packet in place; room replies are filtered by this same field.
            socketPacketBean.yzMessage.extend1 = roomId
            sendMessage(socketPacketBean, "ROOM_MESSAGES")
        }

        @JvmStatic
        fun afterLogin() {
            var startService = Intent()
            startService.action = "com.ixnetor.after_login"
            startService.setClass(BaseApplication.getAppContext(), MySocketService::class.java)
            BaseApplication.getAppContext().startService(startService)
        }
    }
}
