/*
 * Draws a round wheel with one pie slice per joined player, puts each player's avatar over its
 * slice, and spins the whole view so that the player named for each round stops at the top.
 * playerJoinRefresh sets the player list, the slice angle and the avatar children, and onMeasure,
 * onLayout and onDraw turn that state into a square wheel. startTurnTableGame stores the stage
 * data and calls startAllRound, which spins once for each entry of theNewStageResult. After each
 * spin except the last, it removes that round's player, calls playerJoinRefresh again and starts
 * the next round from its callback. The callback properties let the host show the halo, each
 * round's player and the final winner.
 */
package com.ixtevo.biz_turntable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import com.ixtevo.entity.live.BetUserList
import com.ixtevo.entity.turnTableGame.StageDataInterface
import com.ixtevo.entity.turnTableGame.StageWinnerInfo
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.RoundCorner
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils

class TurnTableView : ViewGroup {

    companion object {
        const val START_COUNT_DOWN = 3000
        /**
         * Length of each spin in ms, and also the start delay of every round after the first.
         */
        const val SPIN_TIME = 2000
        const val OUT_SHOW_TIME = 2000
        const val ONCE_ROUND_TIME = 600
    }

    /**
     * Invoked once, when the last round's spin ends and the stage data carries winner info.
     */
    var winAnimCallback: ((winnerInfo: StageWinnerInfo) -> Unit)? = null
    /**
     * Receives true when a spin starts and false when it ends, for every round started through
     * startTurnTableGame.
     */
    var controlHaloCallback: ((isStart: Boolean) -> Unit)? = null
    /**
     * Called with empty strings and false at each spin start, and with the round player's face and
     * nickname plus true about 500 ms after every spin except the last.
     */
    var outAnimCallback: ((userPic: String?, showNick: String?, isShow: Boolean) -> Unit)? = null
    /**
     * Animator of the current round, replaced on every round, so it only refers to the latest
     * spin.
     */
    var animtor: ValueAnimator? = null

    private var joinNum = 0   //join用户数量
    /**
     * Stage data set by startTurnTableGame; its theNewStageResult holds one userId per round, read
     * at index round - 1.
     */
    var gameResult: StageDataInterface? = null
    var joinPlayerList: MutableList<BetUserList>? = null
    private val tablePaint = Paint(Paint.ANTI_ALIAS_FLAG);
    private val firstGreen = ResourceUtils.getColor(R.color.turntable_first_green)
    private val firstRed = ResourceUtils.getColor(R.color.turntable_first_red)
    private val secondGreen = ResourceUtils.getColor(R.color.turntable_second_green)
    private val secondRed = ResourceUtils.getColor(R.color.turntable_second_red)
    private val thirdGreen= ResourceUtils.getColor(R.color.turntable_third_green)
    private val thirdRed= ResourceUtils.getColor(R.color.turntable_thrid_red)
    /**
     * A player whose roomId equals this value gets a green slice, and any other player gets a red
     * one.
     */
    var roomId: String = ""

    /**
     * Maps userId to player and is rebuilt from the current list on every playerJoinRefresh, so a
     * player removed in a round is no longer found after the refresh.
     */
    private val playListMap by lazy {
        hashMapOf<Long, BetUserList>()
    }

    /**
     * Degrees per slice, 360 / player count; 4 players give 90.
     */
    private var initAngle: Float = 0f
    private var verPanRadius: Float = 0f
    private var halfPanRadius: Float = 0f
    private var screenHeight = 0
    private var screenWidth = 0

    /**
     * 更新玩家列表
     */
    fun playerJoinRefresh(
        joinPlayerList: List<BetUserList>?,
        gameStart: Boolean,
        gameIsStartCallBack: (() -> Unit)?
    ) {
        // A null list throws here.
        this.joinNum = joinPlayerList!!.size
        initAngle = 360f / joinNum
        verPanRadius = 360f / joinNum
        halfPanRadius = verPanRadius / 2
        // Stored as a copy, so the rounds can remove entries without touching the caller's list.
        this.joinPlayerList = joinPlayerList.toMutableList()
        playListMap.clear()
        joinPlayerList.forEach {
            playListMap[it.userId] = it
        }

        // Avatars are rebuilt from scratch, and child i is player i, which onLayout relies on to
        // place each avatar over slice i; each tag holds the userId.
        removeAllViews()
        for (i in 0 until joinNum) {
            val sampledraweeView = FrescoImageView(context)
            sampledraweeView.setTag(joinPlayerList[i].userId)
            var localdisplayoptions =
                RoundCorner(20f)
            FrescoImageLoader.showImageWithSampleDraweeViewTwo(
                sampledraweeView,
                ResourceUrlGetter.getResourceUrl(joinPlayerList[i].userFace),
                R.mipmap.avatar_circle_holder,
                localdisplayoptions,
                null
            )
            addView(sampledraweeView)
            val lp = sampledraweeView.layoutParams
            // These 20 dp sizes only set layout params; onLayout gives each avatar its final
            // bounds from the view width.
            lp.width = DensityUtil.dip2px(context, 20f)
            lp.height = DensityUtil.dip2px(context, 20f)
            sampledraweeView.layoutParams = lp
        }
        requestLayout()
        invalidate()
        // The callback runs right after layout and redraw are requested, before the next layout
        // pass has happened.
        if (gameStart) {
            gameIsStartCallBack?.invoke()
        }
    }


    fun clearTurnTable() {
        this.joinNum = 0
        initAngle = 360f / joinNum
        verPanRadius = 360f / joinNum
        halfPanRadius = verPanRadius / 2
        this.joinPlayerList = null
        // Removing the listeners drops the end handler, so the round chain in startAllRound does
        // not advance from the current spin.
        animtor?.removeAllListeners()
        animtor?.cancel()
        removeAllViews()
        // Undoes the spin so that slice 0 is at the top again.
        rotation = 0f
        requestLayout()
        invalidate()
    }


    constructor(context: Context) : super(context) {
        // A ViewGroup skips onDraw by default, and this enables the slice drawing.
        setWillNotDraw(false)
        initAngle = 360f / joinNum
        verPanRadius = 360f / joinNum
        halfPanRadius = verPanRadius / 2
        // The screen size is cached once and later sets the wheel size in onMeasure.
        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setWillNotDraw(false)
        initAngle = 360f / joinNum
        verPanRadius = 360f / joinNum
        halfPanRadius = verPanRadius / 2
        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
    }

    constructor(context: Context, attributeSet: AttributeSet, def: Int) : super(
        context,
        attributeSet,
        def
    ) {
        setWillNotDraw(false)
        initAngle = 360f / joinNum
        verPanRadius = 360f / joinNum
        halfPanRadius = verPanRadius / 2
        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        val widthSpace = initAngle
        LogUtils.debug("执行turntable onLayout")
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FrescoImageView) {
                //取宽高的最小尺寸
                val minSide = Math.min(width, height)
                val headImageWidth = minSide / 5
                //每个Item与Panel中心点间的跨度
                val panelSpan = width / 3
                //以竖直向上为0度角，Item中心坐标与Panel中心点的偏移量
                val offsetX =
                    panelSpan * Math.cos(Math.toRadians((i * widthSpace - 90).toDouble())).toFloat() + width / 2
                // Both axes use width / 2 as the centre, which holds because onMeasure makes the
                // view square. The angle i * initAngle - 90 in screen coordinates puts
                // player 0 straight up and later players clockwise on a circle of radius width /
                // 3: with 4 players, at top, right, bottom and left.
                val offsetY =
                        panelSpan * Math.sin(Math.toRadians((i * widthSpace - 90).toDouble())).toFloat() + width / 2
                // Integer math before the float conversion: a 600 px wheel gives 120 and then 48,
                // so each avatar is a 96 px square.
                val percentWidth = (headImageWidth * 2 / 5).toFloat()
                child.layout(
                    (offsetX - percentWidth).toInt(),
                    (offsetY - percentWidth).toInt(),
                    (offsetX + percentWidth).toInt(),
                    (offsetY + percentWidth).toInt()
                )
            }
        }
    }

    /**
     * 返回x的sin值
     */
    fun sin(x: Int): Float {
        // Converts degrees to radians for Math.sin.
        return Math.sin(x * Math.PI / 180).toFloat()
    }

    /**
     * 返回x的cos值
     */
    fun cos(x: Int): Float {
        // Converts degrees to radians for Math.cos.
        return Math.cos(x * Math.PI / 180).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The wheel is a square whose side is the shorter screen side minus 65 dp on each edge,
        // whatever the parent's spec; children are still measured with the parent's specs.
        val myWidth: Int =
            Math.min(screenWidth, screenHeight) - DensityUtil.dip2px(context, 65f) * 2
        setMeasuredDimension(myWidth, myWidth)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtils.debug("执行ondraw")
        // The oval runs from the padding's top-left corner to the full width and height.
        val mRectF = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            width.toFloat(),
            height.toFloat()
        )
        // The start is 90 + initAngle / 2 and is negated, since canvas angles run clockwise from 3
        // o'clock. Slice 0 then covers -90 ± initAngle / 2, centred straight up, and each later
        // slice moves initAngle clockwise, matching the avatar positions in onLayout. With 4
        // players, slice 0 spans -135 to -45.
        var currentStartAngle = 90 - (initAngle / 2)
        var currentAngle = initAngle
        var currentSwipeAngle = verPanRadius
        currentStartAngle += currentAngle
        // Slice 0 uses the first colour pair, other even indices the second and odd indices the
        // third, so neighbouring slices differ.
        for (i in 0 until joinNum) {
            if (i == 0) {
                if (joinPlayerList?.get(i)?.roomId == roomId) {
                    tablePaint.setColor(firstGreen)
                    canvas.drawArc(
                        mRectF, -currentStartAngle, currentSwipeAngle, true,
                        tablePaint
                    )
                } else {
                    tablePaint.setColor(firstRed)
                    canvas.drawArc(
                        mRectF, -currentStartAngle, currentSwipeAngle, true,
                        tablePaint
                    )
                }
                currentStartAngle -= currentAngle
            } else if (i % 2 == 0) {
                if (joinPlayerList?.get(i)?.roomId == roomId) {
                    tablePaint.setColor(secondGreen)
                    canvas.drawArc(
                        mRectF, -currentStartAngle, currentSwipeAngle, true,
                        tablePaint
                    )
                } else {
                    tablePaint.setColor(secondRed)
                    canvas.drawArc(
                        mRectF, -currentStartAngle, currentSwipeAngle, true,
                        tablePaint
                    )
                }
                currentStartAngle -= currentAngle

            } else {
                if (joinPlayerList?.get(i)?.roomId == roomId) {
                    tablePaint.setColor(thirdGreen)
                    canvas.drawArc(
                        mRectF, -currentStartAngle, currentSwipeAngle, true,
                        tablePaint
                    )
                } else {
                    tablePaint.setColor(thirdRed)
                    canvas.drawArc(
                        mRectF, -currentStartAngle, currentSwipeAngle, true,
                        tablePaint
                    )
                }
                currentStartAngle -= currentAngle
            }
        }
    }


    /**
     * 开始计算角度
     * 根据stageResult ,也就是动画最后要落入到哪个玩家的车箱里面
     */
    fun startAllRound(
        allRound: Int,
        thisRound: Int,
        haloStartCallback: ((isStart: Boolean) -> Unit)?
    ) {
        // Rounds are 1-based, and past the last round nothing runs.
        if (thisRound > allRound) return
        if (joinPlayerList?.size != null) {
            for (i in 0 until joinPlayerList?.size!!) {
                // Only the player whose userId equals this round's result gets a spin; if none
                // matches, no animator starts and the chain stops.
                if (gameResult?.theNewStageResult?.get(thisRound - 1)?.toLong() == joinPlayerList?.get(i)?.userId) {
                    // Rotating clockwise by 360 - initAngle * i brings slice i, which sits at
                    // initAngle * i, back to the top, plus 4 extra turns. With 4 players and i =
                    // 1, the end value is 270 + 1440 = 1710, and 90 + 1710 = 1800 is a whole
                    // number of turns.
                    animtor = ValueAnimator.ofFloat(0f, (360 - initAngle * i) + 360 * 4).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = SPIN_TIME.toLong()
                        // Later rounds wait SPIN_TIME first, so the rebuilt wheel stays on screen
                        // for a moment.
                        if (thisRound != 1) {
                            startDelay = SPIN_TIME.toLong()
                        }
                        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(it: ValueAnimator) {
                                val animatedValue = it.animatedValue as Float
                                // View rotation is clockwise in degrees around the pivot. Every
                                // animator starts from 0, so the wheel jumps back from the
                                // previous round's angle at its first update.
                                rotation = animatedValue
                            }
                        })

                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator?) {
                                LogUtils.debug("转盘测试：开始第${thisRound}伦转盘")
                                outAnimCallback?.invoke("", "", false)
                                haloStartCallback?.invoke(true)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                haloStartCallback?.invoke(false)
                                // The last round ends the chain and is the only one that reports
                                // the winner.
                                if (thisRound == allRound && gameResult != null) {
                                    if (gameResult?.theStageWinnerInfo != null) {
                                        winAnimCallback?.invoke(gameResult?.theStageWinnerInfo!!)
                                    }
                                } else {
                                    if (gameResult != null) {
                                        //如果没结束 画面静止给用户一个时间看
                                        BaseApplication.commonHandler.postDelayed(
                                            {
                                                // This lookup must run before the removal and
                                                // refresh below, since playerJoinRefresh rebuilds
                                                // playListMap without this player.
                                                outAnimCallback?.invoke(
                                                    playListMap[gameResult?.theNewStageResult?.get(
                                                        thisRound - 1
                                                    )?.toLong()]?.userFace,
                                                    playListMap[gameResult?.theNewStageResult?.get(
                                                        thisRound - 1
                                                    )?.toLong()]?.nickName,
                                                    true
                                                )
                                                // Matches by the decimal text of userId, removes
                                                // that one entry and rebuilds the wheel with one
                                                // slice fewer. The refresh callback then starts
                                                // round thisRound + 1 and forwards its halo state to
                                                // the same callback.
                                                for (j in 0 until (joinPlayerList?.size ?: 0)) {
                                                    if (joinPlayerList?.get(j)?.userId.toString()
                                                                .equals(
                                                                    gameResult?.theNewStageResult?.get(
                                                                        thisRound - 1
                                                                    )
                                                                )
                                                    ) {
                                                        joinPlayerList?.removeAt(j)

                                                        playerJoinRefresh(joinPlayerList, true) {
                                                            LogUtils.debug("转盘测试：刷新后开始转盘")
                                                            startAllRound(
                                                                allRound,
                                                                thisRound + 1
                                                            ) { isStart ->
                                                                haloStartCallback?.invoke(isStart)
                                                            }
                                                        }
                                                        // Stops scanning, since the list has just changed
                                                        // and only one player is removed per round.
                                                        break
                                                    }
                                                }
                                            }, 500
                                        )
                                    }
                                }
                            }
                        })
                        start()
                    }
                }
            }
        }
    }

    fun startTurnTableGame(pushStartTurnTable: StageDataInterface) {
        this.gameResult = pushStartTurnTable
        var myStageRound: Int
        // A round index of 0 is treated as round 1; otherwise play resumes from the given round.
        val stageRound = pushStartTurnTable.theStageRoundIndex
        if (stageRound == 0) {
            myStageRound = 1
        } else {
            myStageRound = stageRound
        }
        // The number of result entries is the total round count, and with no result list nothing
        // spins.
        pushStartTurnTable.theNewStageResult?.size?.let {
            startAllRound(
                it,
                myStageRound
            ) { isStart ->
                controlHaloCallback?.invoke(isStart) //回调外面的动画
            }
        }

    }
}
