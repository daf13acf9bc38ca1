/*
 * Shows a bottom-sheet turntable game panel: it slides in and out with a shared translation
 * animator and passes taps to the host through nullable callback properties. The host feeds round
 * data through show, addPlayer and startThisRoundGame. theRoundGameMsg holds the current round,
 * and the join, start and close handlers read it. An unstarted round runs a CountDownTimer; if it
 * expires before startThisRoundGame sets hasStart, the panel reports this through
 * turntableFinishRecordCallback and closes itself. Once a round starts, TurnTableItem reports
 * eliminations and the winner back, and the end of the winner animation leads to dismiss(true),
 * whose clearThisTurnTable resets every view and field for the next round.
 */
package com.ixtevo.biz_turntable

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ixtevo.biz_turntable.databinding.LayoutTurntableDialogBinding
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.live.BetUserList
import com.ixtevo.entity.turnTableGame.StageDataInterface
import com.ixtevo.ext.toDp
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.utils.AnimatorUtils
import com.ixtevo.utils.LogUtils
import com.ixtevo.widget.PopupWindowHelper
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.helper.SoundPoolManager
import com.ixnetor.common.ui.widget.StrokeTextView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils

/**
 * Implements CountdownFinishListener so the first-round countdown view can hand control back
 * through onCountdownFinish.
 */
class TableGameView : ConstraintLayout, TurnTableCountDownView.CountdownFinishListener {

    /**
     * Current round. It is null until show gets non-null data or startThisRoundGame runs; the
     * start and close buttons dereference it with !!, so it must be set before they are tapped.
     */
    var theRoundGameMsg: StageDataInterface? = null
    /**
     * Set to true by a minimizing dismiss(); set back to false by show and by an expired,
     * unstarted countdown.
     */
    var isMini = false

    /**
     * Frame animation of the start button, started by startAnim.
     */
    private var mAnimationDrawable: AnimationDrawable? = null
    /**
     * Created by setStartCountDown; cancelled in startThisRoundGame and cancelled and nulled in
     * clearThisTurnTable.
     */
    var counDownTimer: CountDownTimer? = null
    /**
     * Remaining milliseconds, counted down by 1000 in each onTick rather than read from
     * millisUntilFinished.
     */
    var countdownTime: Long = 0

    var roomId = ""
    /**
     * Winner's reward text, copied from the round in startThisRoundGame and shown by the win
     * animation.
     */
    private var winReward = ""
    var anchorWinReward = ""
    /**
     * The value -1 stops the win callback from writing the PK count text.
     */
    private var anchorWinPkNum: Long = 0

    /**
     * Participant count last passed to addPlayer; reset to 0 by clearThisTurnTable.
     */
    private var joinNumNow: Int = 0

    /**
     * Receives the current game id as a string.
     */
    var startGameCallBack: ((String) -> Unit)? = null

    /**
     * Receives true when the panel is minimized with state kept; show and dismiss(true) send
     * false.
     */
    var miniGameCallback: ((Boolean) -> Unit)? = null

    /**充值跳转回调*/
    var turntableRechargeCallback: (() -> Unit)? = null

    /**跳转规则详情 */
    var turntableHelpCallback: (() -> Unit)? = null

    /**
     * 记录页回调跳转
     */
    var turntableRecordCallback: (() -> Unit)? = null

    /**
     * 转盘显示/隐藏时回调给直播间
     */
    var showTurntableCallback: ((Boolean) -> Unit)? = null

    /**
     * 加入转盘时回调，参数为游戏id和投注金额
     */
    var addGameCallBack: ((String, Long) -> Unit)? = null

    /**
     * Invoked only when the round is ended through dismiss(true), just before the views are
     * cleared.
     */
    var endGameCallBack: (() -> Unit)? = null

    /**
     * 倒计时结束且转盘未开始时回调
     */
    var turntableFinishRecordCallback: (() -> Unit)? = null

    /**
     * 关闭转盘
     */
    var closeGameCallBack: ((String) -> Unit)? = null

    /**
     * Popup holding the recharge and record entries, built once by initSetPopView.
     */
    private var morePopupWindowHelper: PopupWindowHelper? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * The layout is inflated with attachToRoot true, so its views become children of this layout;
     * the rest of the class looks them up with findViewById.
     */
    private lateinit var binding: LayoutTurntableDialogBinding

    /**
     * Runs after either constructor and wires every click listener and TurnTableItem callback
     * exactly once.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_turntable_dialog,
            this,
            true
        )

        // Tapping the background minimizes the panel (dismiss with isGone false), keeping the
        // round state.
        findViewById<View>(R.id.root_dismiss)
            .setOnClickListener {
                dismiss()
            }

        //加入转盘
        findViewById<TurnTableItem>(R.id.view_turntable).joinGameCallBack = {
            if (theRoundGameMsg != null) {
                //加入转盘回调
                theRoundGameMsg?.run {
                    // Sends the game id and the round's bet price; taps are ignored while no round
                    // is stored.
                    addGameCallBack?.invoke(theGameId.toString(), theBetPrcie)
                }
            }
        }


        //开启转盘
        findViewById<YzImageView>(R.id.btm_start_game)
            .setOnClickListener {
                startGameCallBack?.invoke(theRoundGameMsg!!.theGameId.toString())
            }
        findViewById<YzImageView>(R.id.btm_close_game)
            .setOnClickListener {
                closeGameCallBack?.invoke(theRoundGameMsg!!.theGameId.toString())
            }

        //出局动画回调
        findViewById<TurnTableItem>(R.id.view_turntable).outAnimCallBack = { face, nickName, isShow ->
            if (isShow) {
                // The face value is resolved through ResourceUrlGetter before Fresco loads it.
                FrescoImageLoader.showAnimWithDraweeView(
                    findViewById(R.id.out_face),
                    ResourceUrlGetter.getResourceUrl(face)
                )
                findViewById<YzTextView>(R.id.out_nickName).text = nickName
                findViewById<YzImageView>(R.id.out_bg).visibility = View.VISIBLE
                findViewById<FrescoImageView>(R.id.out_face).visibility = View.VISIBLE
                findViewById<YzTextView>(R.id.out_nickName).visibility = View.VISIBLE
                findViewById<WebpAnimationView2>(R.id.out_anim).visibility = View.VISIBLE
                findViewById<WebpAnimationView2>(R.id.out_anim).startAnimation()
                LogUtils.debug("转盘测试：显示淘汰动画")
            } else {
                findViewById<FrescoImageView>(R.id.out_face).visibility = View.GONE
                findViewById<YzTextView>(R.id.out_nickName).visibility = View.GONE
                findViewById<YzImageView>(R.id.out_bg).visibility = View.GONE
                findViewById<WebpAnimationView2>(R.id.out_anim).stopAnimation()
                findViewById<WebpAnimationView2>(R.id.out_anim).visibility = View.GONE
                LogUtils.debug("转盘测试：隐藏淘汰动画")
            }
        }


        //胜利，需获得主播id和头像，主播当前pk数
        findViewById<TurnTableItem>(R.id.view_turntable).winAnimCallBack = { gameAllUserInfo ->
            //显示胜利动画
            FrescoImageLoader.showAnimWithDraweeView(
                findViewById(R.id.win_face),
                ResourceUrlGetter.getResourceUrl(gameAllUserInfo?.userFace)
            )
            // The winner texts use winReward, which startThisRoundGame filled. With a null
            // gameAllUserInfo the name is set to null, and the anchor block below is skipped.
            findViewById<YzTextView>(R.id.win_nickName).text = gameAllUserInfo?.nickName
            findViewById<YzTextView>(R.id.win_reward_big).text = winReward
            findViewById<WebpAnimationView2>(R.id.win_anim).visibility = View.VISIBLE
            findViewById<YzTextView>(R.id.win_nickName).visibility = View.VISIBLE
            findViewById<FrescoImageView>(R.id.win_face).visibility = View.VISIBLE
            findViewById<YzTextView>(R.id.win_reward_big).visibility = View.VISIBLE
            //如果是主播
            if (gameAllUserInfo != null) {
                // The anchor row appears only when the winning entry's anchorId equals the
                // logged-in user's id. The anchor's own device therefore shows the anchor reward
                // and PK count.
                if (gameAllUserInfo.anchorId == AccountInfoUtils.getIntUid()) {
                    FrescoImageLoader.showAnimWithDraweeView(
                        findViewById(R.id.win_anchor_face),
                        ResourceUrlGetter.getResourceUrl(gameAllUserInfo.anchorFace)
                    )
                    findViewById<YzTextView>(R.id.win_anchor_name).text =
                        gameAllUserInfo.anchorNickName
                    findViewById<YzTextView>(R.id.win_reward_small).text = anchorWinReward
                    // When anchorWinPkNum is -1 the text is left as it was, but the view is still
                    // made visible below.
                    if (anchorWinPkNum.toInt() != -1) findViewById<YzTextView>(R.id.win_pk_times).text =
                        "${ResourceUtils.getString(R.string.pk_win_num)}$anchorWinPkNum"
                    findViewById<FrescoImageView>(R.id.win_anchor_face).visibility = View.VISIBLE
                    findViewById<YzTextView>(R.id.win_anchor_name).visibility = View.VISIBLE
                    findViewById<YzTextView>(R.id.win_reward_small).visibility = View.VISIBLE
                    findViewById<YzTextView>(R.id.win_pk_times).visibility = View.VISIBLE
                }
            }



            //播放声音
            SoundPoolManager.getInstance().play(11)
            //播放动画
            findViewById<WebpAnimationView2>(R.id.win_anim).startAnimation()
            //监听胜利动画结束事件
            findViewById<WebpAnimationView2>(R.id.win_anim).setWebpAnimationListener(object :
                WebpAnimationView2.WebpAnimationListener {
                // Hides every winner view, then ends the round. Because the panel is still on
                // screen, dismiss(true) slides it out and clears it when the slide ends.
                override fun onAnimationStop(animatedDrawable2: AnimatedDrawable2) {
                    findViewById<YzTextView>(R.id.win_nickName).visibility = View.GONE
                    findViewById<FrescoImageView>(R.id.win_face).visibility = View.GONE
                    findViewById<YzTextView>(R.id.win_reward_big).visibility = View.GONE
                    findViewById<YzTextView>(R.id.win_anchor_name).visibility = View.GONE
                    findViewById<YzTextView>(R.id.win_pk_times).visibility = View.GONE
                    findViewById<FrescoImageView>(R.id.win_anchor_face).visibility = View.GONE
                    findViewById<YzTextView>(R.id.win_reward_small).visibility = View.GONE
                    findViewById<WebpAnimationView2>(R.id.win_anim).visibility = View.GONE
                    dismiss(true)
                }

                override fun onAnimationStart(animatedDrawable2: AnimatedDrawable2) {

                }
            })

        }


        // The minimize button works like the background tap.
        findViewById<YzImageView>(R.id.btm_narrow_game)
            .setOnClickListener { dismiss() }

        //规则详情
        findViewById<YzImageView>(R.id.btm_game_help).setOnClickListener {
            turntableHelpCallback?.invoke()
        }


        // The popup drops below the more button, offset 7dp horizontally and vertically.
        findViewById<YzImageView>(R.id.btm_more).setOnClickListener {
            morePopupWindowHelper?.showAsDropDown(
                findViewById(R.id.btm_more),
                DensityUtil.dip2px(7f), DensityUtil.dip2px(7f)
            )
        }
        // An empty listener makes this view clickable, so taps on it are consumed here and do
        // nothing.
        findViewById<View>(R.id.click_space).setOnClickListener {

        }
        // The participant counter always uses a fixed denominator of 10, as addPlayer does.
        findViewById<YzTextView>(R.id.join_user).text = "0/10"
        // Built here so the more-button handler finds morePopupWindowHelper non-null.
        initSetPopView()

    }

    /**
     * With isHaveStart true the round is already running: the countdown is skipped and
     * startThisRoundGame runs after the slide-in ends. With sdi null (from isMaxOrNarrow) the
     * panel only reappears with its existing state.
     */
    fun show(sdi: StageDataInterface?, isHaveStart: Boolean = false) {
        isMini = false
        miniGameCallback?.invoke(false)
        // Cancels any running slide so two animators never drive translationY at once.
        animator?.cancel()
        sdi?.apply {
            if (!isHaveStart) {
                // 未开始的转盘
                // 转盘倒计时
                setStartCountDown(theStageEndTime, theSystemDate)
            }
            theRoundGameMsg = sdi
            // The player list is refreshed only when the round carries one; theGameStage 2 is
            // passed as isStart.
            sdi.theBetUserList?.let {
                addPlayer(
                    sdi.theUserCount, sdi.theBetPrizeCount, it,
                    sdi.theGameStage == 2
                )
            }

        }

        // Starts 350dp below its resting place and animates back to 0 over 300ms.
        translationY = 350.toDp().toFloat()
        visibility = View.VISIBLE
        animator = AnimatorUtils.createTranslateYAnimator(this, 350.toDp(), 0f)
        animator?.setDuration(300)
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                showTurntableCallback?.invoke(true)
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {

            }


        })
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // startThisRoundGame is deferred until the panel has fully slid in.
            override fun onAnimationEnd(animator: Animator) {
                if (isHaveStart) {
                    sdi?.let { startThisRoundGame(it) }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animator?.start()
    }


    /**
     * Shared by show and dismiss; each cancels the previous one before creating its own.
     */
    var animator: Animator? = null

    /**
     * With isGone false the panel is minimized: isMini becomes true, it slides down and becomes
     * INVISIBLE with its round state kept. With isGone true the round ends, endGameCallBack fires
     * and everything is cleared. miniGameCallback receives !isGone.
     */
    fun dismiss(isGone: Boolean = false) {
        if (!isGone) {
            startGameCallBack
            isMini = true
        }
        miniGameCallback?.invoke(!isGone)
        // When the round ends while the panel is not on screen (for example, minimized to
        // INVISIBLE when the countdown expires), no slide is played. It is cleared at once, and
        // the host is told it is hidden here, because the slide listener that would do this never
        // runs.
        if (!isShown && isGone) {
            endGameCallBack?.invoke()
            clearThisTurnTable()
            showTurntableCallback?.invoke(false)
            LogUtils.debug("关闭底部背景111")
            return
        }

        animator?.cancel()
        animator = AnimatorUtils.createTranslateYAnimator(this, 0, 350.toDp())
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            // INVISIBLE rather than GONE lets isMaxOrNarrow tell a minimized panel from a cleared
            // one.
            override fun onAnimationEnd(animator: Animator) {
                if (!isGone) {
                    visibility = View.INVISIBLE
                } else {
                    endGameCallBack?.invoke()
                    clearThisTurnTable()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

        })
        animator?.setDuration(300)
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                // In both modes the host is told the panel is hidden as soon as the slide-out
                // starts.
                showTurntableCallback?.invoke(false)
                LogUtils.debug("关闭底部背景222")
            }

        })
        animator?.start()
    }


    /**
     * Toggles the panel. VISIBLE minimizes it; INVISIBLE brings it back through show(null) with
     * the stored round; GONE (after clearThisTurnTable) does nothing.
     */
    fun isMaxOrNarrow() {
        if (visibility == View.VISIBLE) {
            dismiss()
        } else if (visibility == View.INVISIBLE) {
            show(null)
        }

    }

    /**
     * Set by startThisRoundGame and reset by clearThisTurnTable; the countdown's onFinish reads it
     * to decide whether the round was ever started.
     */
    var hasStart = false

    /**
     * Both times are in milliseconds. The extra 1000 is taken off by the first onTick. Example: an
     * end time 30000 after the server time gives 31000, so the first tick shows 30s, the next 29s,
     * and so on.
     */
    fun setStartCountDown(startTime: Long, nowTime: Long) {
        counDownTimer?.cancel()
        countdownTime = startTime - nowTime + 1000
        val gradientColors = intArrayOf(
            ResourceUtils.getColor(R.color.countdown_start_color),
            ResourceUtils.getColor(R.color.countdown_end_color)
        )
        val lastTimeColor = intArrayOf(
            ResourceUtils.getColor(R.color.white),
            ResourceUtils.getColor(R.color.last_time_end_color)
        )
        LogUtils.debug("转盘倒计时$countdownTime")
        //最后10S变色
        counDownTimer = object : CountDownTimer(countdownTime, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                findViewById<StrokeTextView>(R.id.game_count_down).text = ""
                ToastUtils.debugApp("倒计时结束未开启，自动结束")
                LogUtils.debug("倒计时是否开始$hasStart")
                if (!hasStart) {
                    isMini = false
                    //结束未开始的转盘
                    turntableFinishRecordCallback?.invoke()
                    BaseApplication.commonHandler.postDelayed({
                        dismiss(true)
                    }, 1000)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                countdownTime -= 1000
                // Below 11000 means the shown value is 10s or less, so the last ten seconds switch
                // to the second colour pair.
                if (countdownTime < 11000) {
                    findViewById<StrokeTextView>(R.id.game_count_down).setGradientColor(lastTimeColor)
                }
                findViewById<StrokeTextView>(R.id.game_count_down).text =
                    (countdownTime / 1000).toString() + "s"
                invalidate()
            }
        }
        // Sets the normal gradient before starting, so a reused text view loses the last-seconds
        // colours.
        findViewById<StrokeTextView>(R.id.game_count_down).setGradientColor(gradientColors)
        findViewById<StrokeTextView>(R.id.game_count_down).setStrokeWidth(1)
        counDownTimer?.start()
    }


    /**
     * 更新参与人数、奖池和玩家列表
     */
    fun addPlayer(
        betUserCount: Int,
        betPriceCount: Long,
        betUserList: List<BetUserList>,
        isStart: Boolean = false
    ) {

        // The count is shown against the fixed 10 seats, and it is stored for reset.
        findViewById<YzTextView>(R.id.join_user).text =
            "${betUserCount}/10"
        joinNumNow = betUserCount
        // The prize total, room id and player list go to TurnTableItem, and isStart is passed
        // through to joinGame.
        findViewById<TurnTableItem>(R.id.view_turntable).setGameReward(betPriceCount)
        findViewById<TurnTableItem>(R.id.view_turntable).setRoomId(roomId)
        findViewById<TurnTableItem>(R.id.view_turntable).joinGame(betUserList, isStart)
        //人数达到最低要求时显示可开始动画
        theRoundGameMsg?.run {
            // Once the count reaches lowestNeedNum, the start button switches to the animated
            // drawable and plays it, and the return skips the reset below. Example: with
            // lowestNeedNum 3, a count of 2 keeps the static selector, while 3 starts the
            // animation. Without a stored round the static selector is always used.
            if (betUserCount >= lowestNeedNum) {
                findViewById<YzImageView>(R.id.btm_start_game)
                    .setImageResource(R.drawable.anim_start_warning)
                startAnim(findViewById(R.id.btm_start_game))
                return
            }
        }
        findViewById<YzImageView>(R.id.btm_start_game)
            .setImageResource(R.drawable.selector_game_start)


    }

    fun startAnim(view: YzImageView) {
        // The cast needs the view's drawable to be an AnimationDrawable; the only caller sets
        // anim_start_warning just before calling it.
        mAnimationDrawable = view.drawable as AnimationDrawable
        mAnimationDrawable?.start()
    }


    /**
     * Only the anchor sees the start and close buttons.
     */
    fun setIsAnchor(isAnchor: Boolean) {
        if (isAnchor) {
            findViewById<YzImageView>(R.id.btm_start_game).visibility = View.VISIBLE
            findViewById<YzImageView>(R.id.btm_close_game).visibility = View.VISIBLE
        } else {
            findViewById<YzImageView>(R.id.btm_start_game).visibility = View.GONE
            findViewById<YzImageView>(R.id.btm_close_game).visibility = View.GONE
        }
    }


    /**
     * Hides the start button, calls setfalseClick on the turntable and stores the reward texts for
     * the win animation. It then marks the round started before cancelling the timer and clearing
     * its text, so onFinish's hasStart check sees the round as started.
     */
    fun startThisRoundGame(startTurnTable: StageDataInterface) {
        findViewById<YzImageView>(R.id.btm_start_game).visibility = View.GONE
        findViewById<TurnTableItem>(R.id.view_turntable).setfalseClick()
        //获取胜利奖励
        winReward = startTurnTable.theStageWinnerUserPrize.toString()
        anchorWinReward = startTurnTable.theStageWinnerAnchorPrize.toString()
        anchorWinPkNum = startTurnTable.theStageWinnerAnchorPkNum
        hasStart = true

        // 取消倒计时
        counDownTimer?.cancel()
        findViewById<StrokeTextView>(R.id.game_count_down).text = ""

        theRoundGameMsg = startTurnTable
        //首局显示倒计时动画,中途进入直接开始转盘
        if (startTurnTable.theStageRoundIndex == 0) {
            findViewById<TurnTableCountDownView>(R.id.turntable_countdown)
                .setCountdownFinishListener(this)
                .startAnimation()
        } else {
            startGameDetail()
        }

    }

    override fun onCountdownFinish() {
        startGameDetail()
    }

    /**
     * Passes the stored round to TurnTableItem.startTurnTable; it does nothing while no round is
     * stored.
     */
    private fun startGameDetail() {
        theRoundGameMsg?.run {
            findViewById<TurnTableItem>(R.id.view_turntable).startTurnTable(theRoundGameMsg!!)
        }
    }

    /**
     * Returns everything to the pre-round state: overlays hidden, popup closed, panel GONE,
     * turntable cleared, countdown view reset to 3 and hidden, counter back to 0/10, timer
     * cancelled and nulled, and hasStart false.
     */
    fun clearThisTurnTable() {
        findViewById<FrescoImageView>(R.id.out_face).visibility = View.GONE
        findViewById<YzTextView>(R.id.out_nickName).visibility = View.GONE
        findViewById<YzImageView>(R.id.out_bg).visibility = View.GONE
        findViewById<WebpAnimationView2>(R.id.out_anim).visibility = View.GONE
        findViewById<YzTextView>(R.id.win_nickName).visibility = View.GONE
        findViewById<FrescoImageView>(R.id.win_face).visibility = View.GONE
        findViewById<YzTextView>(R.id.win_reward_big).visibility = View.GONE
        findViewById<FrescoImageView>(R.id.win_anchor_face).visibility = View.GONE
        findViewById<YzTextView>(R.id.win_anchor_name).visibility = View.GONE
        findViewById<YzTextView>(R.id.win_pk_times).visibility = View.GONE
        findViewById<YzTextView>(R.id.win_reward_small).visibility = View.GONE
        findViewById<WebpAnimationView2>(R.id.win_anim).visibility = View.GONE
        morePopupWindowHelper?.dismiss()
        visibility = View.GONE
        findViewById<TurnTableItem>(R.id.view_turntable).clearTurnTable()
        findViewById<TurnTableCountDownView>(R.id.turntable_countdown).reset()
        findViewById<TurnTableCountDownView>(R.id.turntable_countdown).setCount(3)
        findViewById<TurnTableCountDownView>(R.id.turntable_countdown).visibility = View.GONE
        findViewById<YzTextView>(R.id.join_user).text = "0/10"
        joinNumNow = 0
        counDownTimer?.cancel()
        counDownTimer = null
        hasStart = false


    }

    /**
     * Builds the more popup. After the first layout pass, both entry rows get the width of the
     * wider label plus 60dp, so the two rows line up.
     */
    private fun initSetPopView() {
        val popView =
            LayoutInflater.from(context).inflate(R.layout.view_turntable_more_pop, null)
        popView.findViewById<View>(R.id.v1_charge)
            .setOnClickListener {
                morePopupWindowHelper?.dismiss()
                turntableRechargeCallback?.invoke()
            }
        popView.findViewById<View>(R.id.v2_record)
            .setOnClickListener {
                morePopupWindowHelper?.dismiss()
                turntableRecordCallback?.invoke()
            }

        morePopupWindowHelper = PopupWindowHelper(context, popView)
        morePopupWindowHelper?.initPopupWindow()
        popView.findViewById<View>(R.id.sc_record)
            .viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                // The listener removes itself so it runs only once. Returning false cancels that
                // frame, so the next draw already uses the new widths.
                override fun onPreDraw(): Boolean {
                    popView.findViewById<View>(R.id.sc_record)
                        .viewTreeObserver.removeOnPreDrawListener(this)
                    val chargeWidth: Int = popView.findViewById<View>(R.id.sc_charge).width
                    val recordWidth = popView.findViewById<View>(R.id.sc_record).width
                    setPopWith(
                        popView,
                        Math.max(chargeWidth, recordWidth) + com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(
                            context, 60
                        ),
                        R.id.v1_charge,
                        R.id.v2_record
                    )
                    return false
                }
            })
    }

    /**
     * Sets each listed child's width in its existing layout params, then requests one layout on
     * the parent so all changes apply together. Every id must exist inside v.
     */
    private fun setPopWith(v: View, width: Int, vararg vids: Int) {
        for (vid in vids) {
            val view: View = v.findViewById(vid)
            val params = view.layoutParams
            params.width = width
        }
        v.requestLayout()
    }

}
