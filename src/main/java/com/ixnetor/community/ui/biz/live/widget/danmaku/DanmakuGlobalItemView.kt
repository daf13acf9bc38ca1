/*
 * Shows one site-wide chat danmaku: the layout holds an avatar, a nickname, content text, a jump
 * button and effect animations, and onDanmakuMessageInit fills them from a TextRoomMessage. The
 * danmaku engine then reads duration, danmakuWidth, danmakuHeight and getStartY to place and
 * scroll the item. The size and duration getters measure whatever text the views hold, so they
 * reflect the message only after onDanmakuMessageInit has run. The jump-button check reads
 * isanchor with a non-null assertion. danmuGoCallback is assigned by the factory after
 * construction.
 */
package com.ixnetor.community.ui.biz.live.widget.danmaku

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.ixtevo.danmaku.widget.IDanmakuItemView
import com.ixtevo.danmuku.core.IDanmakuMessage
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.utils.DensityUtil
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.ui.widget.RichWidget
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.UiTool
import com.ixnetor.community.R
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage
import com.ixnetor.community.helper.SpanTextHelper2

class DanmakuGlobalItemView : AbstractDanmakuItemView, IDanmakuItemView {

    var listener: View.OnClickListener? = null
    var baseView: BaseView? = null
    /**
     * 是否是主播身份
     */
    var isanchor: Boolean? = false// 是否是房主
    var danmuGoCallback: ((TextRoomMessage) -> Unit)? = null

    /**
     * Inflation constructor: baseView stays null and isanchor keeps its default false, so jump
     * buttons follow the viewer rule.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_global, this)
        initContentTextView(
            findViewById<View>(R.id.tv_danmu_nickname) as YzTextView,
            findViewById<View>(R.id.tv_danmu_content) as YzTextView
        )
    }

    constructor(context: Context, baseView: BaseView, isAnchor: Boolean) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_global, this)
        initContentTextView(
            findViewById<View>(R.id.tv_danmu_nickname) as YzTextView,
            findViewById<View>(R.id.tv_danmu_content) as YzTextView
        )
        this.baseView = baseView
        this.isanchor = isAnchor
    }

    /**
     * Any other message type, including null, leaves the inflated layout unchanged.
     */
    override fun onDanmakuMessageInit(danmakuMessage: IDanmakuMessage?) {
        if (danmakuMessage is TextRoomMessage) {
            FrescoImageLoader.showImageWithAttribute(
                findViewById<View>(R.id.iv_danmu_head) as FrescoImageView,
                ResourceUrlGetter.getSrcPic(danmakuMessage.face)
            )
            findViewById<YzTextView>(R.id.tv_danmu_nickname).text = SpanTextHelper2.getDanmuNickNameSpanned(
                findViewById(R.id.tv_danmu_nickname), danmakuMessage, null, DanmakuItemViewFactory.DanmakuType.GLOBAL.barrageType
            )
            findViewById<YzTextView>(R.id.tv_danmu_content).text = SpanTextHelper2.getDanmuContentSpanned(
                findViewById(R.id.tv_danmu_content), 0, danmakuMessage, null
            )

            // The jump button is only shown to viewers for messages from another room
            findViewById<ImageView>(R.id.iv_danmu_go).run {
                // Besides the other-room rule, the message must also be flagged as a jump message;
                // the !! throws if isanchor was ever set to null.
                visibility = if (danmakuMessage.isJump == TextRoomMessage.DANMAKU_JUMP_TYPE_YES && (!isanchor!!
                        && danmakuMessage.fromRoom != danmakuMessage.toUid)
                ) {
                    View.VISIBLE
                } else View.GONE
            }

            // The listener is attached even when the button is GONE, and the callback is read at
            // click time, so a callback assigned later still applies.
            findViewById<ImageView>(R.id.iv_danmu_go).setOnClickListener {
                danmuGoCallback?.invoke(danmakuMessage)
            }

            // Non-VIP senders always get rich level 1, whatever their own level is.
            if (danmakuMessage.privilege.vip)
                findViewById<RichWidget>(R.id.rich_anim).richLevel = danmakuMessage.level
            else findViewById<RichWidget>(R.id.rich_anim).richLevel = 1

            // RTL mirrors three effect views while LTR mirrors only middle_flash, so each
            // direction flips a different set of views.
            if (UiTool.isRTL(context)) {
                findViewById<WebpAnimationView2>(R.id.webp_danmu_firefly).rotationY = 180f
                findViewById<View>(R.id.view_quanzhai_holder).rotationY = 180f
                findViewById<WebpAnimationView2>(R.id.end_anim).rotationY = 180f
            } else {
                findViewById<WebpAnimationView2>(R.id.middle_flash).rotationY = 180f
            }
        }
    }

    override val danmakuType: Int get() {
        return DanmakuItemViewFactory.DanmakuType.GLOBAL.barrageType
    }

    override fun createAnimator(
        onAnimationStartAction: () -> Unit,
        onAnimationEndAction: () -> Unit
    ): Animator {
        return createTranXDanmakuAnimation(onAnimationStartAction, onAnimationEndAction)
    }

    /**
     * Milliseconds to cross at 140 px per second over container width, content text width and
     * 400dp. For example, at density 3 with a 1080 px container and 500 px of text: (1080 + 500 +
     * 1200) * 1000 / 140 = 19857 ms after integer division.
     */
    override val duration: Long get() {
        return ((danmakuView as ViewGroup).width.toLong()
                + findViewById<YzTextView>(R.id.tv_danmu_content).paint.measureText(
            findViewById<YzTextView>(R.id.tv_danmu_content).text,
            0,
            findViewById<YzTextView>(R.id.tv_danmu_content).text.length
        ).toLong()
                + DensityUtil.dip2px(context, 400f)) * 1000L / 140L
    }

    /**
     * The wider of the two text lines plus two fixed allowances of 110dp and 67dp for the avatar
     * and decorations.
     */
    override val danmakuWidth: Int get() {
        return Math.max(
            getTextWidth(findViewById<YzTextView>(R.id.tv_danmu_nickname)),
            getTextWidth(findViewById<YzTextView>(R.id.tv_danmu_content))
        ).toInt() + DensityUtil.dip2px(context, 110f) + DensityUtil.dip2px(context, 67f)
    }

    override val danmakuHeight: Int get() {
        return DensityUtil.dip2px(context, 120f)
    }

    /**
     * The first row starts at y 0; later rows use the position supplied by the caller.
     */
    override fun getStartY(rowHeight: Int, rowIndex: Int, defaultY: Int): Int {
        return if (rowIndex == 0) 0 else defaultY
    }


}
