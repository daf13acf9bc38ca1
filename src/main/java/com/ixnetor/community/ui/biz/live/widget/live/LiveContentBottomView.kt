/*
 * Drives the bottom control bar of a live room. It inflates a data-bound layout, exposes
 * InitMutableLiveData flags that the layout observes, and routes taps to the presenter, the
 * hosting view and a set of popups and dialogs. One currentButtonState value, together with the
 * PK-matching and turntable flags, decides which badge icon, rotating animation and settings
 * drawable are shown. Keyboard events from the event bus switch input mode on and off, which also
 * locks or unlocks the viewer pager. onJoinRoom registers on the event bus and onExitRoom
 * unregisters, so the @Subscribe handlers only run between those two calls.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.UserConfigHelper
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.WebViewAutoText
import com.ixtevo.entity.eventbus.AutoEnterTextEvent
import com.ixtevo.entity.eventbus.OpenRoomGiftDialogEvent
import com.ixtevo.entity.eventbus.RecentEvent
import com.ixtevo.entity.eventbus.TaskCompleteEvent
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.rx.NetRxCallback
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.LogUtils
import com.ixtevo.widget.SharePopupWindow
import com.gavin.com.smartpopupwindow.SmartPopupWindow
import com.hwangjr.rxbus.annotation.Subscribe
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.TaskHelper
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.R
import com.ixnetor.community.YzApplication
import com.ixnetor.community.databinding.ViewLiveBottomBinding
import com.ixnetor.community.db.manager.RecentManger
import com.ixnetor.community.entity.biz.RecentChat
import com.ixnetor.community.entity.eventbus.SycnAccountEvent
import com.ixnetor.community.entity.net.room.RespBarrageCardBean
import com.ixnetor.community.entity.net.room.RespRoomUserInfo
import com.ixnetor.community.helper.CancleSendLiveChatLinkTextListener
import com.ixnetor.community.helper.atfunction.AtFunctionHelper
import com.ixnetor.community.helper.live.room.LiveChatLinkHelper
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardEvent
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.friend.fragment.LiveMessageDialogFragment
import com.ixnetor.community.ui.biz.live.contract.AnchorContract
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract
import com.ixnetor.community.ui.biz.live.contract.ViewerContract
import com.ixnetor.community.ui.biz.live.model.ViewerModelImpl
import com.ixnetor.community.ui.biz.live.widget.BaseCustomView
import com.ixnetor.community.ui.biz.live.widget.BeautyFilterSettingsPopupView
import com.ixnetor.community.ui.biz.live.widget.CameraMenuPopView
import com.ixnetor.community.ui.biz.live.widget.RoomTaskDialog
import com.ixnetor.community.ui.biz.live.widget.ScreenShotShareDialog
import com.ixnetor.community.ui.biz.live.widget.SenderEditView
import com.ixnetor.community.util.PopupWindowUtils
import com.ixnetor.community.util.YzToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.view_live_bottom.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//直播底部按钮
class LiveContentBottomView : BaseCustomView, BaseLiveContract.BaseLivePresent.ImageCaptureCallBack,
        CameraMenuPopView.Callback {
    /**
     * Records whether the last KeyboardEvent reported the keyboard as showing. showKeyboard and
     * onExitRoom reset it to false.
     */
    private var mHasShownKeyboard: Boolean = false

    val hasPk = InitMutableLiveData(false)
    /**
     * pk或者匹配按钮是否显示
     */
    val isPkMatching: InitMutableLiveData<Boolean> by lazy { InitMutableLiveData(false) }

    /**
     * onTurntableGameEnd picks between the PK and normal button state from isPkMatching. The
     * matching helpers update isPkMatching, not this one.
     */
    val pkMatching = InitMutableLiveData(false)
    val hasFirstCharge = InitMutableLiveData(false)
    val isEditorModel = InitMutableLiveData(false)
    val hasChatMessageUnread = InitMutableLiveData(false)//是否有未读的系统消息
    val hasTaskUnread = InitMutableLiveData(false)//是否有新任务完成的消息
    val hasTurnTable = InitMutableLiveData(false)//是否有ai转盘
    //底部设置按钮icon，处理pk或转盘的时候会改变
    val bottomSettingButtonDrawable: InitMutableLiveData<Drawable> by lazy {
        InitMutableLiveData(ResourceUtils.getDrawable(R.drawable.selector_room_settings))
    }

    /**
     * Filled from a background coroutine by asyncCheckMyMessage, so it is only ever updated
     * through postValue.
     */
    var unreadMessageCount = InitMutableLiveData(0)
    /**
     * Holds the last value passed to setBottomMenuButton. showRoomSettingsDialog reads it to tell
     * whether the turntable badge is currently active.
     */
    private var currentButtonState = BUTTON_STATE_NORMAL

    /**
     * Called by setPkState for states -2 and -3. It raises the matching flag and switches the
     * badge to the rotating PK icon.
     */
    private fun startMatchingAnim() {
        isPkMatching.setValueAndPost(true)
        setBottomMenuButton(BUTTON_STATE_PK)
    }

    /**
     * Clears the matching flag and returns the badge and settings icon to the normal state.
     */
    private fun stopMatching() {
        isPkMatching.setValueAndPost(false)
        setBottomMenuButton(BUTTON_STATE_NORMAL)
    }

    /**
     * 停止pk
     */
    private fun onPkStop() {
        // If a turntable game was started, the badge falls back to the turntable icon. Otherwise
        // the host view clears the turntable game and the bar returns to normal.
        if (tableGameIsStart) {
            setBottomMenuButton(BUTTON_STATE_TURNTABLE)
        } else {
            view.clearTurnTableGame()
            setBottomMenuButton(BUTTON_STATE_NORMAL)
        }
    }

    /**
     * Set by onTurntableGameStart and cleared by onTurntableGameEnd. onPkStop reads it to choose
     * the badge after a PK ends.
     */
    private var tableGameIsStart: Boolean = false
    /**
     * 停止转盘
     */
    fun onTurntableGameEnd() {
        tableGameIsStart = false
        // When the turntable ends, the badge returns to PK only if isPkMatching is true. Otherwise
        // it returns to normal.
        if (isPkMatching.value == true) {
            setBottomMenuButton(BUTTON_STATE_PK)
        } else {
            setBottomMenuButton(BUTTON_STATE_NORMAL)
        }
    }

    /**
     * 开启转盘
     */
    fun onTurntableGameStart() {
        tableGameIsStart = true
    }

    /**
     * 设置pk或者匹配按钮状态
     */
    fun setBottomMenuButton(buttonState: Int) {
        // Any animation still running is stored in matching_icon's tag and cancelled first, so
        // switching states never leaves an old rotation running. PK and turntable each load a
        // fresh anim_pk_matching animation with a linear interpolator and store it back in the
        // tag. Values other than the three BUTTON_STATE constants only update currentButtonState
        // and cancel the animation.
        currentButtonState = buttonState
        //只有显示动画才会有tag
        val anim = matching_icon.tag as? Animation
        if (anim != null) {
            anim.cancel()
        }
        when (buttonState) {
            BUTTON_STATE_PK -> {//pk
                matching_icon.visibility = View.VISIBLE
                val pkMatchAnim = AnimationUtils.loadAnimation(context, R.anim.anim_pk_matching)
                pkMatchAnim.interpolator = LinearInterpolator()
                matching_icon.startAnimation(pkMatchAnim)
                matching_icon.setImageResource(R.mipmap.pk_maching)
                matching_icon.tag = pkMatchAnim
                // postValue lets the binding pick up the new settings drawable on the main thread.
                bottomSettingButtonDrawable.postValue(ResourceUtils.getDrawable(
                        R.drawable.selector_room_pk_outside))
            }
            BUTTON_STATE_NORMAL -> {//普通状态
                matching_icon.visibility = View.GONE
                matching_icon.setImageResource(R.mipmap.icon_pianguanzhong)
                bottomSettingButtonDrawable.postReset()
            }
            BUTTON_STATE_TURNTABLE -> {//转盘
                matching_icon.visibility = View.VISIBLE
                matching_icon.setImageResource(R.mipmap.pk_maching)
                val turntableAnim = AnimationUtils.loadAnimation(context, R.anim.anim_pk_matching)
                turntableAnim.interpolator = LinearInterpolator()
                matching_icon.startAnimation(turntableAnim)
                matching_icon.tag = turntableAnim
                bottomSettingButtonDrawable.postValue(ResourceUtils.getDrawable(
                        R.drawable.selecotr_room_turntable_outside))
            }
        }
    }

    /**
     * Anchor: if turnTableState is anything other than 1, the price dialog opens; when it is 1,
     * the host view maximizes the turntable. The turntable timer is cancelled in both cases.
     * Viewer: the same test chooses between syncTurnTableMsg and maximizing. If present is not the
     * matching presenter type, nothing happens.
     */
    fun showTurnTable() {
        if (isAnchor) {
            if (present is AnchorContract.AnchorPresent<*, *>) {
                if ((present as AnchorContract.AnchorPresent<*, *>).turnTableState != 1) {
                    (present as AnchorContract.AnchorPresent<*, *>).showTurnTablePriceDialog()
                } else {
                    view.maxTurnTable()
                }
                // Only the anchor path cancels the turntable timer; the viewer path leaves it
                // alone.
                present.cancleTurnTableTimer()
            }
        } else {
            if (present is ViewerContract.ViewerPresent<*, *>) {
                if ((present as ViewerContract.ViewerPresent<*, *>).turnTableState != 1) {
                    (present as ViewerContract.ViewerPresent<*, *>).syncTurnTableMsg()
                } else {
                    view.maxTurnTable()
                }
            }
        }
    }

    /**
     * 转盘活动小化处理
     */
    fun onMiniTurntableGame(mini: Boolean) {
        //小化转盘
        if (mini) {
            // Minimizing shows the turntable badge. Restoring picks PK if isPkMatching is true,
            // and normal otherwise.
            setBottomMenuButton(BUTTON_STATE_TURNTABLE)
        } else {
            //有pk按钮
            if (isPkMatching.value == true) {
                setBottomMenuButton(BUTTON_STATE_PK)
            } else {//无pk按钮
                setBottomMenuButton(BUTTON_STATE_NORMAL)
            }
        }
    }

    /**
     * Opening the dialog is left entirely to the hosting view.
     */
    fun showFirstChargeDialog() {
        view.showFirstRechargeDialog()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Created once in initView and reused by showBeautyFilterPop and clickBeautyFilter. Only this
     * class can replace it.
     */
    var beautyFilterSettingsPopupWindow: PopupWindow? = null//美容滤镜界面
        private set

    /**
     * Inflates view_live_bottom, attaching it to this view, and hands this instance to the binding
     * so the layout can observe the LiveData flags above.
     */
    override fun initView() {
        val dataBindingUtil = DataBindingUtil.inflate<ViewLiveBottomBinding>(
                LayoutInflater.from(context), R.layout.view_live_bottom, this, true)
        // The fragment becomes the lifecycle owner, so flag changes reach the layout only while
        // that fragment's lifecycle is active.
        dataBindingUtil.lifecycleOwner = view.fragment as LifecycleOwner
        dataBindingUtil.bottomView = this
        dataBindingUtil.isAnchor = isAnchor

        // Must run after the inflate, because sender_view is looked up in the inflated layout.
        // Until then atFunctionHelper is null.
        atFunctionHelper = AtFunctionHelper(sender_view)

        present.getBarrageInfo()
        // Registers this view so screenshots taken by the presenter come back through onCapture.
        present.setImageCaptureCallBack(this)
        // The beauty filter popup is built once here rather than on every tap.
        beautyFilterSettingsPopupWindow = PopupWindowUtils.getPopupWindow2(context, true,
                BeautyFilterSettingsPopupView(context) as View?, null)
    }

    fun showBeautyFilterPop() {
        PopupWindowUtils.showAtLocation(this, beautyFilterSettingsPopupWindow)
    }

    /**
     * postValue lets callers on any thread update the first-charge entry flag.
     */
    fun showFirstRechargeEnter(hasQualifications: Boolean) {
        hasFirstCharge.postValue(hasQualifications)
    }

    /**
     * Casts present to AnchorPresent without a type check, so it may only be reached on the anchor
     * side, as from the settings menu's PK item.
     */
    fun showPkDialog() {
        (present as AnchorContract.AnchorPresent<*, *>).showPkDialog()
    }

    /**
     * Written only by setInputMode. showKeyboard reads it so an already-open keyboard is not
     * opened again.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var isKeyboardShow: Boolean = false//键盘是否弹出

    /**
     * A new popup replaces this one on every showGiftTips call.
     */
    private var giftTipsPopupWindow: SmartPopupWindow? = null

    /**
     * 显示礼物提示，
     * 页面不可见时直接返回。
     */
    fun showGiftTips() {
        // Does nothing while the fragment is hidden. Otherwise it builds a fresh tip popup
        // anchored to the gift button, offset by 7dp and -4dp, which closes on an outside touch or
        // a tap on the tip, then starts the slide animation.
        if (!view.fragment.isVisible) return
        val tipView = View.inflate(context, R.layout.popu_live_gift_tips, null)
        tipView.setOnClickListener { hideGiftTips() }
        giftTipsPopupWindow = SmartPopupWindow.Builder.build((view.baseActivity as Activity?),
                tipView).setOutsideTouchDismiss(true).createPopupWindow()
        //礼物
        giftTipsPopupWindow!!.showAtAnchorView(img_gift_or_camera_menu, 1, 4,
                DensityUtil.dip2px(7f), DensityUtil.dip2px(-4f))
        startTipsAnim(tipView)
    }

    /**
     * A linear interpolator keeps translate_popu_tips moving at a constant speed.
     */
    private fun startTipsAnim(tipView: View) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.translate_popu_tips)
        val lin = LinearInterpolator()
        animation.interpolator = lin
        tipView.startAnimation(animation)
    }

    /**
     * 隐藏礼物提示，
     * 如果未展示直接返回。
     */
    fun hideGiftTips() {
        // Clearing the content view's animation stops the one started by startTipsAnim once the
        // popup is gone.
        if (!view.fragment.isVisible) return
        if (giftTipsPopupWindow != null && giftTipsPopupWindow!!.isShowing) {
            giftTipsPopupWindow!!.dismiss()
            giftTipsPopupWindow!!.contentView.clearAnimation()
        }
    }

    /**
     * 键盘显示隐藏事件
     */
    @Subscribe
    fun onEvent(event: KeyboardEvent) {
        // A show event only records the flag, because showKeyboard has already entered input mode
        // before opening the keyboard. Only the hide event has to leave input mode through
        // setInputMode(false).
        if (event.keyboardShowing) {
            mHasShownKeyboard = true
        } else {
            mHasShownKeyboard = false
            setInputMode(event.keyboardShowing)
        }
    }

    /**
     * Publishes the mode to isEditorModel for the layout and tells the host view about the
     * keyboard change. When the host is a ViewerView, the pager is locked while typing and
     * unlocked afterwards, but only when the model reports canListScroll. In that case the model
     * is cast to ViewerModelImpl.
     */
    private fun setInputMode(inputMode: Boolean) {
        isKeyboardShow = inputMode
        isEditorModel.postValue(inputMode)
        //键盘显示时不让viewpager滑动
        if (isKeyboardShow && view is ViewerContract.ViewerView<*>) {
            // Locking the pager keeps a horizontal swipe made while typing from switching rooms.
            if ((model as ViewerModelImpl).canListScroll()) {
                (view as ViewerContract.ViewerView<*>).setPagerScrollable(false)
            }
        }
        if (isKeyboardShow) {
            sender_view.visibility = View.VISIBLE
            view.onKeyboardChange(true)
        } else {
            sender_view.visibility = View.GONE
            LogUtils.i("setKeyboardHide")
            view.onKeyboardChange(false)
        }
        if (!isKeyboardShow && view is ViewerContract.ViewerView<*>) {
            if (!isKeyboardShow) {
                if ((model as ViewerModelImpl).canListScroll()) {
                    (view as ViewerContract.ViewerView<*>).setPagerScrollable(
                            true)//键盘不显示时，viewpager可滑动
                }
            }
        }
    }

    /**
     * ai转盘可见性
     */
    fun setTurnTableVisibility(visibility: Int) {
        // True only when the user config exists, gameLuckyRouletteSwitch is 1 and the requested
        // visibility is VISIBLE. For example, INVISIBLE with the switch on still gives false. The
        // direct value assignment must run on the main thread, as LiveData setValue requires.
        hasTurnTable.value = (UserConfigHelper.getInstance().config != null
                && UserConfigHelper.getInstance().config.gameLuckyRouletteSwitch == 1
                && visibility == View.VISIBLE)
        // The value just set is posted again, so observers are notified a second time.
        hasTurnTable.postValue(hasTurnTable.value!!)
    }

    /**
     * Bridges SenderEditView to the presenter. Plain text sends go through send with giftId -1.
     */
    val sendCallback: SenderEditView.SendCallback = object : SenderEditView.SendCallback {

        override fun canSendBarrage(): Boolean {
            return present.canSendDanmu()
        }

        override fun send(text: String, danmu: Int, barrageType: Int) {
            this@LiveContentBottomView.send(text, danmu, barrageType, -1)
        }
    }

    /**
     * 发送之前检查是否是@功能
     */
    fun send(text: String, danmu: Int, barrageType: Int, giftId: Long) {
        // uid stays 0 unless the text carries an @ mention. If a mention is detected but atUserUid
        // is null, the send is dropped entirely. After sending, any pending chat-link text is
        // cancelled and LiveChatLinkHelper stops fetching messages.
        var uid = 0
        if (atFunctionHelper?.checkAtVoText(text) == true) {
            uid = atFunctionHelper?.getAtUserUid() ?: return
        }
        val result = atFunctionHelper?.removeAtVoText(text)
        // A null result, for example when atFunctionHelper is not yet created, sends an empty
        // string.
        present.sendText(if (result == null) "" else result, danmu, giftId, uid,
                barrageType)
        if (null != cancleSendLiveChatLinkTextListener) {
            cancleSendLiveChatLinkTextListener!!.stopSendLiveChatLinkText()
        }
        LiveChatLinkHelper.instance().stopGetMsg()
    }

    /**
     * Holds the latest recent-chat snapshot, assigned on the main thread by myChatActions.
     */
    private var mRecentChatMessage: List<RecentChat?>? = null

    private var sharePopupWindow: SharePopupWindow? = null
    /**
     * Kept in step with the share popup by its state callback, and read through
     * isSharePopupViewShowing.
     */
    private var mIsSharePopupViewShowing: Boolean = false//分享按钮Pop 展示flag

    /**
     * 设置底部菜单是否显示
     */
    fun setAnchorMode(anchorMode: Int) {
        // -1 hides the bar and 1 shows it. Any other value leaves the visibility unchanged.
        when (anchorMode) {
            -1 -> visibility = View.GONE
            1 -> visibility = View.VISIBLE
        }
    }

    fun onResume() {
        LogUtils.debug("onResume")
        // Reports a share statistic only if a share item was clicked since the last resume.
        // Clearing the flag afterwards means each click is reported at most once.
        if (isShareItemClick) {
            statRoomShareData()
        }
        isShareItemClick = false
    }

    fun showGiftDialog() {
        view.showGiftDialog(0, 0)
        // Besides opening the gift dialog, this cancels the presenter's gift timer, which
        // openCurrentUserGiftDialog does not do.
        present.cancleGiftLiveTimer()
    }

    /**
     * 统计直播间分享
     */
    private fun statRoomShareData() {
        // Does nothing before the room is joined. A successful response without data shows that
        // response's detail toast, and a failed request shows the generic network error toast.
        if (null == respJoinRoom) {
            return
        }
        var roomId = respJoinRoom!!.room.roomId
        HttpUtils.statRoomShareData(roomId).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
            override fun onSuccess(result: BaseBean) {
                if (!result.httpRequestHasData()) {
                    result.toastDetail(context)
                }
            }

            override fun onFailed(e: Throwable) {
                super.onFailed(e)
                YzToastUtils.showNetWorkError()
            }
        })
    }

    /**
     * 显示键盘并进入输入模式
     */
    fun showKeyboard() {
        // Input mode is entered before the keyboard opens, so the KeyboardEvent show handler only
        // needs to set a flag. The view mode value 7 is passed to the host unchanged.
        if (!isKeyboardShow) {
            view.hideFollowHintWhenShowKeyBoard()
            mHasShownKeyboard = false
            view.setViewMode(7)
            setInputMode(true)
            KeyboardUtil.showKeyboard(sender_view.edt_content)
        }
    }

    /**
     * web页面自动填写文本
     */
    @Subscribe
    fun onEvent(event: AutoEnterTextEvent) {
        // The event payload is cast to WebViewAutoText, so any other payload type throws. The
        // editor is reset before the content is inserted and the keyboard opened.
        sender_view.reset()
        val textEvent = event.`object` as WebViewAutoText
        val textDataBean = textEvent.data
        val text = textDataBean.content
        sender_view.edt_content.setText(text)
        showKeyboard()
    }

    /**
     * 重置数据
     */
    override fun reset() {
        // Besides the base reset, this clears the sender editor and closes the beauty popup if one
        // was created.
        super.reset()
        sender_view.reset()
        beautyFilterSettingsPopupWindow?.dismiss()
    }

    /**
     * 弹出设置dialog
     */
    fun showRoomSettingsDialog() {
        // Snapshots the flags when the dialog opens. hasTable is true only when the badge is in
        // the turntable state, while ignoreTurntable is also true when hasTurnTable is set. For
        // example, hasTurnTable true with the badge NORMAL gives hasTable false and
        // ignoreTurntable true.
        val liveType = liveType
        val isPkMatching = isPkMatching.value!!
        val hasTable = currentButtonState == BUTTON_STATE_TURNTABLE
        val ignoreTurntable = hasTurnTable.value!! || currentButtonState == BUTTON_STATE_TURNTABLE

        val moreSettings = RoomSettingsBottomMenuDialog(liveType, isPkMatching, hasTable,
                ignoreTurntable, context)
        // Items are matched by the string in item.any, and unknown keys are ignored. Each known
        // item closes the menu dialog before starting its action.
        moreSettings.itemClick = { item ->
            when (item.any) {
                "BEAUTY_FILTER" -> {//美化
                    view.cancelDialog(DialogID.VIEWER_MENU_DIALOG)
                    TalkingDataHelper.getINSTANCE().onEvent(context, "stream_tools")
                    // Opening the camera menu here creates the lazy cameraPopMenu on first use.
                    PopupWindowUtils.showAtLocation(
                            this@LiveContentBottomView, cameraPopMenu)
                }
                "LIVE_TYPE" -> {//更换类型
                    view.cancelDialog(DialogID.VIEWER_MENU_DIALOG)
                    showLiveTypeDialog()
                }
                "PK" -> {//pk
                    view.cancelDialog(DialogID.VIEWER_MENU_DIALOG)
                    showPkDialog()
                }
                "TURNTABLE_GAME" -> {//开启转盘
                    view.cancelDialog(DialogID.VIEWER_MENU_DIALOG)
                    showTurnTable()
                }
            }
        }
        view.showDialog(moreSettings, DialogID.VIEWER_MENU_DIALOG)
    }

    private fun showLiveTypeDialog() {
        // Only shows a debug toast; no dialog is opened.
        ToastUtils.debugApp("显示更改类型")
    }

    /**
     * The unread flags are read once, when the menu is built.
     */
    fun showBottomMenu() {
        val isAnchor = isAnchor
        val showChatMessage = hasChatMessageUnread.value!!
        val showTaskEvent = hasTaskUnread.value!!
        val liveChatDialog = LiveBottomMenuDialog(context, isAnchor, showChatMessage, showTaskEvent)
        liveChatDialog.itemClick = { item ->
            when (item.any) {
                "PRIVATE_CHAT" -> {
                    myChatActions()
                    view.cancelDialog(DialogID.VIEWER_MENU_DIALOG)
                }
                "SCREEN_SHOT" -> {
                    view.screenShot()
                    view.cancelDialog(DialogID.VIEWER_MENU_DIALOG)
                }
                "TASK" -> {
                    val dialog = RoomTaskDialog(view as BaseView, context)
                    view.showDialog(dialog, DialogID.ROOM_TASK_DIALOG)
                    view.cancelDialog(DialogID.VIEWER_MENU_DIALOG)
                }
                "LIVE_CHAT" -> {
                    // The dismiss listener is attached before cancelDialog and removes itself when
                    // it runs, so later dismissals of the same dialog do not reopen the keyboard.
                    // The 400 ms delay opens the keyboard only after the menu has closed.
                    liveChatDialog.setOnDismissListener {
                        liveChatDialog.setOnDismissListener(null)
                        postDelayed({ showKeyboard() }, 400)
                    }
                    view.cancelDialog(DialogID.VIEWER_MENU_DIALOG)
                }
            }
        }
        view.showDialog(liveChatDialog, DialogID.VIEWER_MENU_DIALOG)
    }

    override fun onJoinRoom() {
        EventBus.get().register(this)
        hasTaskUnread.postValue(TaskHelper.hasNewCompleteTask())
        asyncCheckMyMessage()
    }

    fun isSharePopupViewShowing(): Boolean {
        return mIsSharePopupViewShowing
    }

    //是否点击了分享item，用于统计分享
    private var isShareItemClick = false

    /**
     * 开启分享popu
     */
    fun showSharePopupWindow() {
        // Does nothing before the room is joined. A new popup is built on every call, and its key
        // events are forwarded to the host view's onKeyDown.
        if (null == respJoinRoom) {
            return
        }
        sharePopupWindow = SharePopupWindow(view.fragment,
                com.ixnetor.community.helper.ShareCallback(view as BaseView?))
        sharePopupWindow!!.setOnKeyListener { keyCode, event -> view.onKeyDown(keyCode, event) }
        sharePopupWindow!!.setStateChangeCallback(object : SharePopupWindow.PopWindowStateChangeCallback {
            override fun onchange(showIsTrueDismissFalse: Boolean) {
                if (showIsTrueDismissFalse) {
                    // INVISIBLE hides the bar but keeps its layout space while the share popup is
                    // open.
                    visibility = View.INVISIBLE
                    mIsSharePopupViewShowing = true
                } else {
                    visibility = View.VISIBLE
                    mIsSharePopupViewShowing = false
                    // After dismissal the bar reappears and the host view is asked to show the
                    // follow-anchor hint.
                    view.showFollowAnchorHint(respJoinRoom, false)
                }
            }

            override fun onItemClick() {
                // Read and cleared by onResume to report the share statistic.
                isShareItemClick = true
            }
        })
        // The room id is converted to a string by concatenating it with an empty string.
        sharePopupWindow!!.showFromRoom(isAnchor, "" + roomId,
                respJoinRoom!!.room.face, respJoinRoom!!.room.nickName)
    }

    /**
     * 用户直播截屏回调
     *
     * @see BaseLiveContract.BaseLivePresent.ImageCaptureCallBack.onCapture
     */
    override fun onCapture(bitmap: Bitmap?) {
        // Ignored before the room is joined. Otherwise the loading and screenshot dialogs are
        // closed first. A null bitmap shows a failure toast, while a valid one replaces any
        // previous share dialog, so at most one stays open.
        if (respJoinRoom != null) {
            view.cancelDialog(DialogID.LOADING)
            view.cancelDialog(DialogID.SCREEN_SHOT_SHARED)
            if (bitmap != null) {
                if (mShareDialog != null) {
                    mShareDialog!!.dismiss()
                }
                val roomId = respJoinRoom!!.room.roomId
                val nickName = respJoinRoom!!.room.nickName
                mShareDialog = ScreenShotShareDialog(view, roomId, nickName, bitmap)
                mShareDialog?.show()
            } else {
                ToastUtils.show("截图失败")
            }
        }
    }

    /**
     * Only one screenshot share dialog is kept open; onCapture dismisses it before creating the
     * next.
     */
    private var mShareDialog: ScreenShotShareDialog? = null

    /**
     * 自己的聊天消息
     */
    @Suppress("RedundantModalityModifier")
    internal final fun myChatActions() {
        // Does nothing before the room is joined. The loading indicator goes up on the calling
        // thread, recent chats of type 0 load in a GlobalScope coroutine, and the main dispatcher
        // then hides the loading and opens the message dialog.
        if (null == respJoinRoom) {
            return
        }
        view.showLoading()
        GlobalScope.launch {
            val recentChatS = ArrayList<RecentChat>()
            // Type 0 is the same chat type that asyncCheckMyMessage counts and the RecentEvent
            // handler reacts to.
            val recentChats = RecentManger.getAllRecentByType(0)
            if (!recentChats.isEmpty()) {
                // Copying into a new list means an empty result still yields an empty, non-null
                // snapshot.
                recentChatS.addAll(recentChats)
            }
            GlobalScope.launch(Dispatchers.Main) {
                view.hideLoading()
                mRecentChatMessage = recentChatS
                showChatMessageDialogByUid()
            }
        }
    }

    fun showChatMessageDialogByUid() {
        showChatMessageDialog()
    }

    /**
     * 隐藏转盘引导提示
     */
    fun hideTurntableTips() {
        // The local copy allows a smart cast on the mutable property before isShowing is checked.
        val turntableTipsPopupWindow = turntableTipsPopupWindow
        if (view.fragment.isVisible && turntableTipsPopupWindow != null && turntableTipsPopupWindow.isShowing) {
            turntableTipsPopupWindow.dismiss()
            turntableTipsPopupWindow.contentView.clearAnimation()
        }
    }

    private var turntableTipsPopupWindow: SmartPopupWindow? = null

    /**
     * 显示转盘引导气泡
     */
    fun showTurnTableTips() {
        // Follows the same pattern as showGiftTips, but anchors on the settings button with zero
        // offsets and uses the turntable tip layout and animation.
        if (!view.fragment.isVisible) return
        val tipView = View.inflate(context, R.layout.popu_live_turntable_tips, null)
        tipView.setOnClickListener { hideTurntableTips() }
        turntableTipsPopupWindow = SmartPopupWindow.Builder.build((view.baseActivity as Activity?),
                tipView).setOutsideTouchDismiss(true).createPopupWindow()
        //设置PopupWindow相对于anchor的显示位置
        turntableTipsPopupWindow?.showAtAnchorView(iv_room_settings, 1, 0, 0, 0)
        startGameTipsAnim(tipView)
    }

    private fun startGameTipsAnim(tipView: View) {
        // A linear interpolator keeps translate_turntable_tip moving at a constant speed.
        val animation = AnimationUtils.loadAnimation(context, R.anim.translate_turntable_tip)
        val lin = LinearInterpolator()
        animation.interpolator = lin
        tipView.startAnimation(animation)
    }

    /**
     * 检查是否有未读消息
     */
    private fun asyncCheckMyMessage() {
        // Counts unread chats of type 0 off the main thread, which is why the result is published
        // with postValue.
        GlobalScope.launch {
            val unreadCountByChatType = RecentManger.getUnreadCountByChatType(0)
            unreadMessageCount.postValue(unreadCountByChatType)
        }
    }

    fun goMessagePage() {
        myChatActions()
    }

    @Subscribe
    fun onEvent(event: RecentEvent) {
        // A null recentType or type 0 triggers a recount. For example, type 1 returns early and
        // the badge count stays as it was.
        event.recentType?.run {
            if (this != 0) {
                return
            }
        }
        asyncCheckMyMessage()
    }

    /**
     * Created on the first showChatMessageDialog call and reused afterwards. On reuse it only
     * receives the current room through updateAnchor.
     */
    private var messageDialogFragment: LiveMessageDialogFragment? = null

    /**
     * 直播间显示消息列表Dialog
     */
    fun showChatMessageDialog() {
        // On first use the anchor's nickname, face and uid, converted to a string, come from
        // respJoinRoom. canceledOnTouchOutside is applied after the dialog is shown.
        if (null == messageDialogFragment) {
            val nickName = respJoinRoom.room.nickName
            val face = respJoinRoom.room.face
            val uid = "" + respJoinRoom.room.uid
            val anchorInfo = LiveMessageDialogFragment.AnchorInfo(nickName, face, uid)
            messageDialogFragment = LiveMessageDialogFragment(view as BaseView?, anchorInfo)
            messageDialogFragment!!.setFragmentManager(view.fragment.fragmentManager)
        } else {
            messageDialogFragment!!.updateAnchor(respJoinRoom)
        }
        view.showDialog(messageDialogFragment!!, DialogID.ROOM_MESSAGE)
        messageDialogFragment!!.setCanceledOnTouchOutside(true)
    }

    /**
     * 弹出键盘并@用户
     */
    fun showKeyboardAndAtUer(user: RespRoomUserInfo.User) {
        // Waits 500 ms on the shared handler, then opens the keyboard and starts an @ chat with
        // the user. atFunctionHelper must already exist, which requires initView to have run.
        YzApplication.commonHandler.postDelayed({
            showKeyboard()
            atFunctionHelper!!.startAtUerChat(user)
        }, 500)
    }

    /**
     * 修改 弹幕/礼物/徽章 触发输入框
     *
     * @param danmakuType
     */
    fun showKeyboardSwitchDanmakuType(danmakuType: Int) {
        // Opens the keyboard after 500 ms, then switches the sender editor to the given danmaku
        // type.
        YzApplication.commonHandler.postDelayed({
            this.showKeyboard()
            sender_view.bagToBarrage(danmakuType)
        }, 500)
    }

    /**
     * 弹出键盘 并且聚焦
     * 宝箱开宝箱时触发键盘展示
     */
    fun showKeyBoardFromGemBox(keyword: String) {
        // Unlike the other delayed helpers, this sets the editor content before opening the
        // keyboard.
        YzApplication.commonHandler.postDelayed({
            sender_view.setGemBoxKeySecret(keyword)
            this.showKeyboard()
        }, 500)
    }

    /**
     * Cancelled after every send and cleared to null in onExitRoom.
     */
    var cancleSendLiveChatLinkTextListener: CancleSendLiveChatLinkTextListener? = null

    /**
     * 任务完成事件，更新任务未读状态
     */
    @Subscribe
    fun onEvent(taskEvent: TaskCompleteEvent) {
        LogUtils.i("room_event-->TaskCompleteEvent" + taskEvent.taskType)
        // taskType 1 marks a task as unread and -1 clears the mark. Any other value leaves the
        // flag unchanged.
        if (taskEvent.taskType == 1) {
            hasTaskUnread.postValue(true)
        } else if (taskEvent.taskType == -1) {
            hasTaskUnread.postValue(false)
        }
    }

    @Subscribe
    fun onEvent(sycnAccountEvent: SycnAccountEvent?) {
        //有第一次充值  后续充值成功后，首次充值入口消失
        if (null != sycnAccountEvent) {
            // Any non-null account sync event hides the first-charge entry if it is showing.
            if (hasFirstCharge.value == true) {
                hasFirstCharge.postValue(false)
            }
        }
    }

    /**
     * pk状态
     *
     * @param state -2、-3(匹配等待中)
     *              -1（PK结束）
     */
    fun setPkState(state: Int) {
        // State -1 first runs onPkStop, then reaches the else branch, which calls stopMatching if
        // isPkMatching is still true. For example, -1 with a turntable running and matching on
        // gives TURNTABLE from onPkStop, then NORMAL from stopMatching. -2 and -3 always start the
        // matching animation.
        if (state == -1) {
            onPkStop()
        }
        when (state) {
            -2, -3 -> {
                startMatchingAnim()
            }
            else -> {
                if (isPkMatching.value == true) {
                    stopMatching()
                }
            }
        }
    }

    fun showBarrageCardBean(respBarrageCardBean: RespBarrageCardBean) {
        // Passes the barrage card price on to the sender editor.
        sender_view.setBarragePrice(respBarrageCardBean)
    }

    override fun onExitRoom() {
        super.onExitRoom()
        // Calling setPkState(-1) runs the PK-stop path so the badge and its animation are reset
        // before leaving.
        setPkState(-1)
        EventBus.get().unregister(this)
        cancleSendLiveChatLinkTextListener = null
        mHasShownKeyboard = false
        // Leaves input mode directly, because no keyboard hide event will arrive once the bus is
        // unregistered.
        setInputMode(false)
        messageDialogFragment?.dismiss()
        // Releases whichever message icon matches the current role: anchor or viewer.
        if (isAnchor) {
            iv_room_message_anchor.onDestroy()
        } else {
            iv_room_message.onDestroy()
        }
    }

    /**
     * Recreated on every showShareTips call; hideShareTips dismisses the current one.
     */
    private var shareTipsPopupWindow: SmartPopupWindow? = null

    /**
     * 分享按钮提示。
     */
    fun showShareTips() {
        // Anchors to iv_share2 for anchors and iv_share for viewers, using the same offsets as the
        // gift tip. A single value delayed by 3 seconds and observed on the main thread hides the
        // tip automatically.
        if (!view.fragment.isVisible) return
        var shareView: View?
        if (isAnchor) {
            shareView = iv_share2
        } else {
            shareView = iv_share
        }
        val tipView = View.inflate(context, R.layout.popu_live_share_tips, null)
        shareTipsPopupWindow = SmartPopupWindow.Builder.build((view.baseActivity as Activity?),
                tipView).setOutsideTouchDismiss(true).createPopupWindow()
        //分享提示
        shareTipsPopupWindow!!.showAtAnchorView(shareView, 1, 4, DensityUtil.dip2px(7f),
                DensityUtil.dip2px(-4f))

        ObservableWrapper.just<String>("").delay(3.toLong(), TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
            override fun accept(s: String) {
                hideShareTips()
            }
        })
    }

    private fun hideShareTips() {
        // Does nothing when no share tip was created or it has already closed.
        if (shareTipsPopupWindow != null && shareTipsPopupWindow!!.isShowing) {
            shareTipsPopupWindow!!.dismiss()
        }
    }

    /**
     * 手动切换dialog显示投不显示
     *
     * @param isShowDialog
     */
    fun manualDialogsState(isShowDialog: Boolean) {
        // Only false has an effect, closing the message dialog. true changes nothing.
        if (!isShowDialog) {
            if (messageDialogFragment != null) {
                messageDialogFragment!!.dismiss()
            }
        }
    }

    /**
     * 关闭分享弹窗和网页游戏弹窗
     */
    fun dismissAllDialogsOrPopupWins() {
        // Closes the share popup, if one exists, and asks the host view to cancel the web game
        // dialog.
        sharePopupWindow?.dismiss()
        view.cancelDialog(DialogID.ROOM_WEB_GAME)
    }

    /**
     * 开启礼物dialog
     */
    private fun openCurrentUserGiftDialog() {
        // Opens the gift dialog without cancelling the gift timer, unlike showGiftDialog.
        view.showGiftDialog(0, 0)
    }

    /**
     * 显示消息列表Dialog
     */
    fun showChatMessageDialogWithData(intent: FragmentIntent) {
        showChatMessageDialog()
    }

    @Subscribe
    fun onEvent(openGiftPanel: OpenRoomGiftDialogEvent?) {
        // A null event is ignored; any other event opens the gift dialog.
        if (null != openGiftPanel) {
            openCurrentUserGiftDialog()
        }
    }

    /**
     * Created in initView. send and showKeyboardAndAtUer depend on it.
     */
    private var atFunctionHelper: AtFunctionHelper? = null

    /**
     * Opens the beauty popup built in initView and closes the camera menu that triggered it.
     */
    override fun clickBeautyFilter(on: Boolean) {
        PopupWindowUtils.showAtLocation(this, beautyFilterSettingsPopupWindow)
        cameraPopMenu.dismiss()
    }

    override fun isFlashLightOn(): Boolean {
        // Forwards the presenter's flashlight state to the camera menu.
        return present.isFlashLightOn
    }

    override fun clickFlashLight(on: Boolean) {
        // setFlashLight returns false when the flashlight cannot be switched, and the user is then
        // asked to switch camera.
        if (!present.setFlashLight(on)) {
            ToastUtils.show(R.string.plz_switch_camera)
        }
    }

    override fun isBeautyFilterOn(): Boolean {
        // Forwards the presenter's beauty filter state to the camera menu.
        return present.isBeautyFilterOn
    }

    /**
     * Built on first access. The popup's content view is a CameraMenuPopView whose callback is
     * this class, so its clicks come back to the Callback overrides here.
     */
    private val cameraPopMenu: PopupWindow by lazy {
        val tempPop = PopupWindowUtils.getPopupWindow2(
                context, true, CameraMenuPopView(context), null)
        val contentView = tempPop.contentView
        (contentView as CameraMenuPopView).setCallback(this@LiveContentBottomView)
        tempPop
    }

    override fun clickSwitchCamera() {
        // Camera switching is handled entirely by the presenter.
        present.switchCamera()
    }

    /** The camera menu button hides while its menu is open. */
    override fun setCameraMenuVisiable(visiable: Int) {
        img_gift_or_camera_menu.visibility = visiable
    }

    /**
     * Values stored in currentButtonState and dispatched by setBottomMenuButton. Any other value
     * falls through its when without changing the icons.
     */
    companion object {
        const val BUTTON_STATE_PK = 1
        const val BUTTON_STATE_NORMAL = 2
        const val BUTTON_STATE_TURNTABLE = 3
    }
}
