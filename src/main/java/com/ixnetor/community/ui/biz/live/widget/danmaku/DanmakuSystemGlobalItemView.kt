/*
 * Shows a scrolling system announcement made of one text line and a jump button.
 * onDanmakuMessageInit fills the text from a TextRoomMessage and applies the same jump-button
 * visibility rule as the global item. The engine then reads duration and size from the measured
 * text. Those values reflect the message only after init has set the text. The second constructor
 * stores the host view and the anchor flag; the visibility check reads that flag with a non-null
 * assertion.
 */
package com.ixnetor.community.ui.biz.live.widget.danmaku

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.ixtevo.danmaku.widget.IDanmakuItemView
import com.ixtevo.danmuku.core.IDanmakuMessage
import com.ixtevo.utils.DensityUtil
import com.ixtevo.utils.ScreenUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.community.R
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage
import com.ixnetor.community.helper.SpanTextHelper2

class DanmakuSystemGlobalItemView : AbstractDanmakuItemView, IDanmakuItemView {

    var baseView: BaseView? = null
    var isAnchor: Boolean? = false// 是否是房主

    var danmuGoCallBack: ((TextRoomMessage) -> Unit)? = null

    /**
     * Inflation constructor: baseView stays null and isAnchor keeps false.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_system, this)
        initContentTextView(
            findViewById(R.id.tv_danmaku_msg) as YzTextView
        )
    }

    constructor(context: Context, baseView: BaseView, isAnchor: Boolean) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_system, this)
        initContentTextView(
            findViewById(R.id.tv_danmaku_msg) as YzTextView
        )
        this.baseView = baseView
        this.isAnchor = isAnchor
    }

    override fun createAnimator(
        onAnimationStartAction: () -> Unit,
        onAnimationEndAction: () -> Unit
    ): Animator {
        return createTranXDanmakuAnimation(onAnimationStartAction, onAnimationEndAction)
    }

    /**
     * Scroll time at 160 px per second over the full screen width plus the text width. This uses
     * the application's screen width, not the container width. For example, 1080 px + 520 px of
     * text gives 1600 * 1000 / 160 = 10000 ms.
     */
    override val duration: Long get() {
        return (ScreenUtils.getScreenWidth(BaseApplication.getAppContext()).toLong()
                + findViewById<YzTextView>(R.id.tv_danmaku_msg).paint.measureText(
            findViewById<YzTextView>(R.id.tv_danmaku_msg).text,
            0,
            findViewById<YzTextView>(R.id.tv_danmaku_msg).text.length
        ).toLong()) * 1000L / 160L
    }

    /**
     * Non-TextRoomMessage input, including null, is ignored; the content is built with mode 1,
     * whereas the global item passes 0.
     */
    override fun onDanmakuMessageInit(danmakuMessage: IDanmakuMessage?) {
        if (danmakuMessage is TextRoomMessage) {
            findViewById<YzTextView>(R.id.tv_danmaku_msg).text = SpanTextHelper2.getDanmuContentSpanned(
                findViewById(R.id.tv_danmaku_msg), 1, danmakuMessage, null
            )
            // The jump button is only shown to viewers for messages from another room
            findViewById<ImageView>(R.id.iv_danmu_go).visibility =
                if (danmakuMessage.isJump == TextRoomMessage.DANMAKU_JUMP_TYPE_YES && (!isAnchor!! && danmakuMessage.fromRoom != danmakuMessage.toUid)) {
                    // The message must also be flagged as a jump message, and the !! throws if
                    // isAnchor was set to null.
                    View.VISIBLE
                } else View.GONE

            // The callback is read on click, so a later assignment still takes effect even while
            // the button is hidden.
            findViewById<ImageView>(R.id.iv_danmu_go).setOnClickListener {
                danmuGoCallBack?.invoke(danmakuMessage)
            }
        }
    }

    override val danmakuType: Int get() {
        return DanmakuItemViewFactory.DanmakuType.SYSTEM_GLOBAL.barrageType
    }

    /**
     * Text width alone, with no allowance for the jump button.
     */
    override val danmakuWidth: Int get() {
        return getTextWidth(findViewById<YzTextView>(R.id.tv_danmaku_msg)).toInt()
    }

    /**
     * Fixed 120dp whatever the text length.
     */
    override val danmakuHeight: Int get() {
        return DensityUtil.dip2px(context, 120f)
    }

    /**
     * Row 0 is pinned to the top; other rows use the caller's default y.
     */
    override fun getStartY(rowHeight: Int, rowIndex: Int, defaultY: Int): Int {
        return if (rowIndex == 0) 0 else defaultY

    }

}
