/*
 * Builds one task row for a task list from a TaskBean and wires its single action button to either
 * an award claim or a navigation target. The init block inflates the layout and fills in the
 * title, reward and button look from the bean's state and countDownTime. A click goes through
 * goToCompleteTask, which claims the award when state is 2 and otherwise routes on jumpurl. That
 * routing differs for a live-room baseView, which opens in-room panels, and any other baseView,
 * which opens fragments or dialogs or fetches a room to enter. The button is shared state: init,
 * the countdown listener and receiveAward all restyle it, and a successful claim or store review
 * invokes refreshCallBack so the owner can reload.
 */
package com.ixnetor.community.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.BuildConfigUtils
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.main.RoomEntity
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.utils.SystemTool
import com.ixtevo.webview.fragment.WebViewFragment
import com.ixtevo.webview.helper.WebUrlHelper
import com.ixtevo.widget.SharePopupWindow
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.TaskHelper
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.ui.widget.timedowncount.StrategyCountDownTextView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.UiTool
import com.ixnetor.common.util.ViewUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.eventbus.InviteCodeGoneEvent
import com.ixnetor.community.entity.net.TaskAwardBean
import com.ixnetor.community.entity.net.TaskBean
import com.ixnetor.community.entity.net.TopOneBean
import com.ixnetor.community.firebase.analytics.FALogEvenHelper
import com.ixnetor.community.helper.GoWebHelper
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment
import com.ixnetor.community.ui.biz.settings.fragment.PhoneNumberBindFragment
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment
import com.ixnetor.community.ui.widget.dialog.DailySignDialog
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterDialog
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterSucDialog
import com.ixnetor.community.util.BusinessHelper
import com.ixnetor.community.util.YzToastUtils

/**
 * 一个任务条目
 */
class ViewTaskItem1(val baseView: BaseView, private val taskBean: TaskBean?, context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs), ThirdRegisterSetInviterDialog.BindSucListener {

    /**
     * Runs once per construction. With a null taskBean only the layout is inflated, and the button
     * gets neither a style nor a click listener.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_recycle_room_task, this, true)
        // The title shows progress only when fulfill > 1. For example, taskName "Share", succnum
        // 1, fulfill 3 gives "Share(1/3)", while fulfill 0 or 1 shows the name alone.
        taskBean?.apply {
            //任务标题，描述设置
            findViewById<YzTextView>(R.id.tv_task_title).text = if (fulfill > 1) "$taskName($succnum/$fulfill)" else taskName
            // The reward amount and "+" sign are made visible first; the currency branch below may
            // hide them again.
            findViewById<YzTextView>(R.id.tv_task_add_dew).text = award.toString()
            findViewById<YzTextView>(R.id.tv_add).visibility = View.VISIBLE
            findViewById<YzTextView>(R.id.tv_task_add_dew).visibility = View.VISIBLE
            findViewById<YzTextView>(R.id.tv_add).text = "+"
            findViewById<YzTextView>(R.id.tv_task_desc).text = taskDescription
            // Only currencies 3 to 7 get an icon and a colour, and 5 and 6 share a colour but
            // differ in icon. Any other value hides both the plus sign and the amount, so a reward
            // in an unknown currency shows nothing.
            when (currency) {
            //（3：钻石；4：萤火虫；5：露珠；6：蓝色瓶子；7：粉色瓶子）
                3 -> {
                    ViewUtils.setDrawableLeft(findViewById<YzTextView>(R.id.tv_task_add_dew), ResourceUtils.getDrawable(R.mipmap.icon_gem_51))
                    findViewById<YzTextView>(R.id.tv_task_add_dew).setTextColor(ResourceUtils.getColor(R.color.task_diamand_color))
                    findViewById<YzTextView>(R.id.tv_add).setTextColor(ResourceUtils.getColor(R.color.task_diamand_color))
                }
                4 -> {
                    ViewUtils.setDrawableLeft(findViewById<YzTextView>(R.id.tv_task_add_dew), ResourceUtils.getDrawable(R.mipmap.icon_task_yinghuo))
                    findViewById<YzTextView>(R.id.tv_task_add_dew).setTextColor(ResourceUtils.getColor(R.color.task_yinghuo_color))
                    findViewById<YzTextView>(R.id.tv_add).setTextColor(ResourceUtils.getColor(R.color.task_yinghuo_color))
                }
                5 -> {
                    ViewUtils.setDrawableLeft(findViewById<YzTextView>(R.id.tv_task_add_dew), ResourceUtils.getDrawable(R.mipmap.icon_room_task_dew))
                    findViewById<YzTextView>(R.id.tv_task_add_dew).setTextColor(ResourceUtils.getColor(R.color.task_chip_color))
                    findViewById<YzTextView>(R.id.tv_add).setTextColor(ResourceUtils.getColor(R.color.task_chip_color))
                }
                6 -> {
                    ViewUtils.setDrawableLeft(findViewById<YzTextView>(R.id.tv_task_add_dew), ResourceUtils.getDrawable(R.mipmap.icon_task_blue_bottle))
                    findViewById<YzTextView>(R.id.tv_task_add_dew).setTextColor(ResourceUtils.getColor(R.color.task_chip_color))
                    findViewById<YzTextView>(R.id.tv_add).setTextColor(ResourceUtils.getColor(R.color.task_chip_color))
                }
                7 -> {
                    ViewUtils.setDrawableLeft(findViewById<YzTextView>(R.id.tv_task_add_dew), ResourceUtils.getDrawable(R.mipmap.icon_task_pink_bottle))
                    findViewById<YzTextView>(R.id.tv_task_add_dew).setTextColor(ResourceUtils.getColor(R.color.task_pink_bottle_color))
                    findViewById<YzTextView>(R.id.tv_add).setTextColor(ResourceUtils.getColor(R.color.task_pink_bottle_color))
                }
                else -> {
                    findViewById<YzTextView>(R.id.tv_add).visibility = View.GONE
                    findViewById<YzTextView>(R.id.tv_task_add_dew).visibility = View.GONE
                }
            }
            //有倒计时：未到可领取状态时倒计时，结束后可领取
            if (countDownTime > 0) {
                // With a countdown pending and the task not yet claimable, the button starts
                // disabled and grey and counts down; it only becomes clickable in onCountEnd.
                if (state != 2) {
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.shape_round_black_disable)
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).isEnabled = false
                    // countDownTime is multiplied by 1000 before setTimes, so 90 becomes 90000.
                    // startTime is passed through unchanged.
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTimes(countDownTime * 1000, startTime)
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.gray19_color))
                    // The listener keeps rewriting the button text on every tick. At the end it
                    // restyles the button as claimable.
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setCountDownEventListener(object : StrategyCountDownTextView.CountDownEventListener {
                        override fun onTikTok(timeStr: String) {
                            findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = timeStr
                        }

                        override fun onCountEnd() {
                            findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.click_get)
                            findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.selector_solid_blue_gradient_style)
                            // This writes back into the TaskBean that the click listener captured,
                            // so the next click claims the award through receiveAward. Without
                            // this line, a click after the countdown would follow jumpurl instead.
                            state = 2
                            findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).isEnabled = true
                        }
                    })
                } else {
                    // A positive countDownTime with state already 2 starts no countdown and shows
                    // the button as claimable straight away.
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.selector_solid_blue_gradient_style)
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.click_get)
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).isEnabled = true
                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.white))
                }
            } else {
                // Without a countdown the button is first enabled and shown; the state branches
                // below may then disable it (states 1 and 3) or hide it (unknown states).
                findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).isEnabled = true
                findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).visibility = View.VISIBLE
                //按任务状态设置按钮：0 未完成，1 进行中，2 可领取，3 已领取，其余隐藏
                when (state) {
                    0 -> {
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.selector_task_no_complete_style)
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.footseen_pink4))
                        // taskType 4 changes only the label of an unfinished task; the click still
                        // routes through jumpurl like any other state-0 task.
                        if (taskType == 4)
                            findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.browse_details)
                        else
                            findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.go_to_complete)
                    }
                    1 -> {
                        // An ongoing task gets a disabled button with a transparent background, so
                        // it reads as a status label and ignores clicks.
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).isEnabled = false
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.color.transparent)
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.task_ongoing)
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.footseen_pink4))
                    }
                    2 -> {
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.selector_solid_blue_gradient_style)
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.click_get)
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.white))
                    }
                    3 -> {
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.shape_round_black_disable)
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).isEnabled = false
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.has_award)
                        findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.gray19_color))
                    }
                    else -> findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).visibility = View.GONE
                }
            }
            //去完成，领取奖励
            findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setOnClickListener { goToCompleteTask(this) }
        }
    }

    /**
     * Disabled buttons do not deliver clicks, so in practice this runs for state 0 and for
     * claimable tasks. State 2 sends only the tid to the server, and every other state navigates
     * by jumpurl. A jumpurl that matches no branch does nothing.
     */
    private fun goToCompleteTask(item: TaskBean) {
        //已完成则领取奖励，否则按 jumpurl 跳转
        when (item.state) {
        //去领取
            2 -> receiveAward(item.tid.toLong())
        //其余状态按 jumpurl 跳转
            else -> {
                // In a live room, most targets first cancel ROOM_TASK_DIALOG so the panel they
                // open is not hidden under the task dialog. The recharge target does not cancel
                // it.
                if (baseView is BaseLiveContract.BaseLiveView) {
                    when (item.jumpurl) {
                        "ixnetor://_room_chat_panel" -> {
                            baseView.cancelDialog(DialogID.ROOM_TASK_DIALOG)
                            baseView.showKeyboard()
                        }
                        "ixnetor://_room_gift_panel" -> {
                            baseView.cancelDialog(DialogID.ROOM_TASK_DIALOG)
                            // The gift and chip targets open the same panel and differ only in the
                            // index passed to openGiftPanel.
                            baseView.openGiftPanel(0)
                        }
                        "ixnetor://_room_chip" -> {
                            baseView.cancelDialog(DialogID.ROOM_TASK_DIALOG)
                            baseView.openGiftPanel(1)
                        }
                        "ixnetor://_room_share_panel" -> {
                            baseView.cancelDialog(DialogID.ROOM_TASK_DIALOG)
                            baseView.showSharePopupWindow()
                        }
                        "ixnetor://_room_recharge" -> {
                            // Currency 3 opens the exchange web page with auth. Currency 5 opens
                            // the purchase fragment on Google Play builds and the web pay page
                            // otherwise. Any other currency does nothing.
                            when (item.currency) {
                                3 -> {
                                    val intent = FragmentIntent(WebViewFragment::class.java)
                                    intent.putString("extra_url", WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/exchangeDew.html"))
                                    intent.putBoolean("extra_need_auth", true)
                                    baseView.startFragment(intent)
                                    TalkingDataHelper.getINSTANCE().onEvent(context, "room_gift_dew_dewexchange")
                                }
                                5 -> {
                                    TalkingDataHelper.getINSTANCE().onEvent(context, "room_gift_recharge")
                                    if (BuildConfigUtils.isGooglePlay())
                                        baseView.startFragment(FragmentIntent(BuyGemStoneFragment::class.java))
                                    else {
                                        val intent = FragmentIntent(WebViewFragment::class.java)
                                        intent.putString("extra_url", WebUrlHelper.getInstance().getUrl("/footseen/phonepay/applepay.html"))
                                        intent.putBoolean("extra_need_auth", true)
                                        baseView.startFragment(intent)
                                    }
                                }
                            }
                        }
                        //去应用市场评价
                        "ixnetor://_app_store_review" -> {
                            // The review report is sent and the store is opened at once, without
                            // waiting for the reply. The row refreshes only if the server reports
                            // success.
                            reviewAppStore()
                            goAppMarket()
                        }
                        //邀请页分享
                        "ixnetor://_invite_h5_share" -> {
                            baseView.cancelDialog(DialogID.ROOM_TASK_DIALOG)
                            GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/newShare/index.html"), true)
                        }
                    }
                } else {
                    // Outside a live room, in-room tasks cannot open panels directly, so they
                    // first look up a room to enter. The in-room URLs listed here ("_room_chat",
                    // "_room_share", "_app_share") differ from those handled in the live branch.
                    when (item.jumpurl) {
                        "ixnetor://_room_chat", "ixnetor://_room_chip", "ixnetor://_room_gift_panel", "ixnetor://_room_share", "ixnetor://_app_share" -> {
                            // The task position is the jumpurl's index in TaskHelper.taskJump; it
                            // is -1 when the URL is not in that list.
                            jumpToTopOne(item.tid.toLong(), getJumpTaskPosition(item.jumpurl))
                        }
                        "ixnetor://_account_set" -> baseView.startFragment(SettingFragment::class.java)
                        "ixnetor://_bind_invitecode" -> {
                            // This row registers itself as the listener, so a successful bind
                            // calls bindSuc below.
                            val dialog= ThirdRegisterSetInviterDialog.newInstance(baseView)
                            dialog.setBindSucListener(this)
                            baseView.showDialog(dialog, DialogID.THIRD_REGISTER_INVITE_DIALOG)
                        }
                        "ixnetor://_bind_phone" -> baseView.startFragment(PhoneNumberBindFragment::class.java)
                        "ixnetor://_live_started" -> StartStreamFragment.startNormalStreaming(baseView)
                        "ixnetor://_jump_url" -> {
                            val intent = FragmentIntent(WebViewFragment::class.java)
                            // The task's own url field is loaded as-is in the web view, with auth
                            // requested.
                            intent.putString("extra_url", item.url)
                            intent.putBoolean("extra_need_auth", true)
                            baseView.startFragment(intent)
                        }
                        "ixnetor://_invite_h5_share" -> {
                            GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/newShare/index.html"), true)
                        }
                        //去应用市场评价
                        "ixnetor://_app_store_review" -> {
                            reviewAppStore()
                            goAppMarket()
                        }
                        "ixnetor://_room_recharge" -> {
                            // The top-up event is logged with source "others" and the current uid
                            // before the currency branch. It is logged even when the currency is
                            // neither 3 nor 5.
                            FALogEvenHelper.logTopuppageEvent(context, "others", AccountInfoUtils.getCurrentUid())
                            when (item.currency) {
                                3 -> {
                                    val intent = FragmentIntent(WebViewFragment::class.java)
                                    intent.putString("extra_url", WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/exchangeDew.html"))
                                    intent.putBoolean("extra_need_auth", true)
                                    baseView.startFragment(intent)
                                    TalkingDataHelper.getINSTANCE().onEvent(context, "room_gift_dew_dewexchange")
                                }
                                5 -> {
                                    TalkingDataHelper.getINSTANCE().onEvent(context, "room_gift_recharge")
                                    if (BuildConfigUtils.isGooglePlay())
                                        baseView.startFragment(FragmentIntent(BuyGemStoneFragment::class.java))
                                    else {
                                        val intent = FragmentIntent(WebViewFragment::class.java)
                                        intent.putString("extra_url", WebUrlHelper.getInstance().getUrl("/footseen/phonepay/applepay.html"))
                                        intent.putBoolean("extra_need_auth", true)
                                        baseView.startFragment(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the store review to the server. Only a successful reply triggers refreshCallBack;
     * failures are left to the base subscriber.
     */
    private fun reviewAppStore() {
        HttpUtils.reviewAppStore().subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
            override fun onSuccess(bean: BaseBean?) {
                refreshCallBack?.invoke()
            }
        })
    }

    /**
     * Claims the award for tid. On success it shows the award in DailySignDialog (mode 2) and asks
     * the owner to refresh. On a business error it restyles the button to match the server's view
     * of the task; only -60003 resets the bean's state to 0.
     */
    private fun receiveAward(tid: Long) {
        HttpUtils.receiveTask(tid)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<TaskAwardBean>() {
                    override fun onSuccess(bean: TaskAwardBean) {
                        if (bean.httpRequestSuccess()) {
                            DailySignDialog.newInstance(baseView, null, bean, 2).showDialog(baseView)
                            refreshCallBack?.invoke()
                        } else {
                            when (bean.code) {
                                -60002 -> {
                                    // -60002 puts the button back into the claimable style.
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.selector_solid_blue_gradient_style)
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.click_get)
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.white))
                                }
                                -60003 -> {
                                    // -60003 shows the "go to complete" style with an outlined
                                    // background. The bean's state is set back to 0, so a later
                                    // click follows jumpurl.
                                    taskBean?.state = 0
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.selector_line_blue_gradient_style)
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.go_to_complete)
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.footseen_pink4))
                                }
                                -60004 -> {
                                    // -60004 marks the award as already taken and disables the
                                    // button. Any other code toasts the bean's own detail message.
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setBackgroundResource(R.drawable.shape_round_black_disable)
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).isEnabled = false
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).text = ResourceUtils.getString(R.string.has_award)
                                    findViewById<StrategyCountDownTextView>(R.id.tv_complete_task).setTextColor(ResourceUtils.getColor(R.color.gray19_color))
                                }
                                else -> bean.toastDetail(context)
                            }
                        }
                    }

                    // On a transport failure the base handling runs first, then a "not connected"
                    // toast is shown; the button is left as it was.
                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected))
                    }
                })
    }

    /**
     * For example, if jumpUrl is the third entry of TaskHelper.taskJump, this returns 2; an
     * unlisted URL returns -1.
     */
    private fun getJumpTaskPosition(jumpUrl: String): Int {
        //先判断任务位置
        return TaskHelper.getTaskJump().indexOf(jumpUrl)
    }

    /**
     * Asks the server for a room suited to task tid. A non-zero roomid enters that room and passes
     * the task position so the room can act on it. A zero roomid opens a share popup from
     * shareConfig instead, and a null shareConfig does nothing.
     */
    private fun jumpToTopOne(tid: Long, task: Int) {
        HttpUtils.requestTopOneRoom(tid)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<TopOneBean>() {
                    override fun onSuccess(bean: TopOneBean) {
                        if (bean.httpRequestSuccess()) {
                            if (bean.roomid != 0L) {
                                // The Long roomid is narrowed with toInt because the RoomEntity
                                // builder takes an Int.
                                BusinessHelper.getInstance().goNormalRoom(baseView, RoomEntity.Builder().roomId(bean.roomid.toInt()).build(), null, null, null, 0, false, task, false, null)
                            } else {
                                bean.shareConfig?.run {
                                    // href and img are rewritten into full web and picture sources
                                    // before the share popup reads them.
                                    href = UiTool.getWebSrc(href)
                                    img = UiTool.getSrcPicWithoutComm(img)
                                    // The popup needs a Fragment host, so baseView.fragment is
                                    // cast to Fragment.
                                    SharePopupWindow(baseView.fragment as Fragment, com.ixnetor.community.helper.ShareCallback(baseView)).showTaskRoom(this)
                                }
                            }
                        }
                    }

                    // The failure path mirrors receiveAward: base handling first, then a "not
                    // connected" toast.
                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected))
                    }
                })
    }

    /**
     * Null agent values become empty strings for the success dialog. The cast requires baseView to
     * be a TaskFragment; any other view makes it throw.
     */
    override fun bindSuc(agentName: String?, agentId: String?) {
        showInviteCodeBindSucDialog(agentName.orEmpty(), agentId.orEmpty())
        (baseView as TaskFragment).refreshData()
        // The event lets other subscribers react to the invite code now being bound.
        EventBus.get().post(InviteCodeGoneEvent())
    }
    /**
     * 填写邀请码成功提示
     */
    private fun showInviteCodeBindSucDialog(agentName: String, agentID: String) {
        // When newInstance returns null, the window setup is skipped, but showDialog is still
        // called with the null dialog.
        val dialog = ThirdRegisterSetInviterSucDialog.newInstance(baseView, agentName, agentID)

        if (dialog != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.window!!.setWindowAnimations(R.style.style_invite_suc_dialog)
            dialog.setCancelable(false)
        }
        baseView.showDialog(dialog, DialogID.THIRD_REGISTER_INVITE_SUC_DIALOG)
    }
    /**
     * 跳转应用市场
     */
    private fun goAppMarket() {
        // Any exception from toGooglePlay, for example when no activity can handle the intent, is
        // turned into a "no market" toast instead of crashing the click.
        try {
            toGooglePlay()
        } catch (e: Exception) {
            ToastUtils.show(ResourceUtils.getString(R.string.no_android_market))
            e.printStackTrace()
        }
    }

    private fun toGooglePlay() {
        // If the market package is installed, the market URI is pinned to that package and opened
        // as a new task. Otherwise the Play web URL is opened with a plain VIEW intent, so any
        // handler such as a browser can take it.
        if (SystemTool.isAppInstalled(context, "com.google.market")) {
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.google.market")
            baseView.startActivity(intent)
        } else {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            baseView.startActivity(intent)
        }
    }

    //领取奖励或评价成功后回调刷新
    var refreshCallBack: (() -> Unit)? = null
    /**
     * The listener interface requires this override; it is left empty, so a call to it has no
     * effect on the row.
     */
    override fun dismissView() {}
}
