/*
 * Shows a two-line danmaku with an avatar, nickname and content, plus a level-driven animation.
 * Binding a message loads the avatar, builds the nickname and content text, picks the animation
 * level from the VIP flag, and mirrors parts of the layout in right-to-left layouts. Duration
 * depends on the content width plus a fixed 180dp extra. Width is the wider of the two text lines
 * plus fixed padding.
 */
package com.ixnetor.community.ui.biz.live.widget.danmaku

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixtevo.danmuku.core.IDanmakuMessage
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.utils.DensityUtil
import com.ixnetor.common.util.UiTool
import com.ixnetor.community.R
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage
import com.ixnetor.community.helper.SpanTextHelper2
import kotlinx.android.synthetic.main.view_danmaku_fluorescence.view.*

class DanmakuFluorescenceItemView : AbstractDanmakuItemView {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_fluorescence, this)
        initContentTextView(tv_danmu_nickname, tv_danmu_content)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_fluorescence, this)
        initContentTextView(tv_danmu_nickname, tv_danmu_content)
    }

    override fun onDanmakuMessageInit(danmakuMessage: IDanmakuMessage?) {
        if (danmakuMessage is TextRoomMessage) {
            FrescoImageLoader.showImageWithAttribute(iv_danmu_head, ResourceUrlGetter.getSrcPic(danmakuMessage.face))
            tv_danmu_nickname.text = SpanTextHelper2.getDanmuNickNameSpanned(tv_danmu_nickname, danmakuMessage, null, DanmakuItemViewFactory.DanmakuType.FLUORESCENCE.barrageType)
            tv_danmu_content.text = SpanTextHelper2.getDanmuContentSpanned(tv_danmu_content, 0, danmakuMessage, null)
            // VIP senders get their own level for the animation; everyone else gets level 1.
            if (danmakuMessage.privilege.vip) {
                light_rich_anim.richLevel = danmakuMessage.level
            } else {
                light_rich_anim.richLevel = 1
            }
            // A 180° rotation about Y mirrors the container and end animation; it is only applied
            // here, when the layout is right-to-left.
            if (UiTool.isRTL(context)) {
                constrain_fluorescence.rotationY = 180f
                light_end_anim.rotationY = 180f
            }
        }
    }

    override val danmakuType: Int get() {
        return DanmakuItemViewFactory.DanmakuType.FLUORESCENCE.barrageType
    }

    override fun createAnimator(onAnimationStartAction: (() -> Unit), onAnimationEndAction: (() -> Unit)): Animator {
        return createTranXDanmakuAnimation(onAnimationStartAction, onAnimationEndAction)
    }

    override val duration: Long get() {
        // (container width + content width + 180dp) * 1000 / 160; e.g. 1080 + 300 + 540 (if 180dp
        // is 540px) = 1920, giving 12000 ms. The nickname is not measured here.
        return ((danmakuView as ViewGroup).width + tv_danmu_content.paint.measureText(tv_danmu_content.text, 0, tv_danmu_content.text.length).toLong() + DensityUtil.dip2px(context, 180f)) * 1000 / pxPerSecond
    }

    override val danmakuWidth: Int get() {
        // Wider text line plus 34dp and 36dp; e.g. content 250 and nickname 180 give 250 + 70dp of
        // padding.
        return getTextWidth(tv_danmu_content).coerceAtLeast(getTextWidth(tv_danmu_nickname)).toInt() + DensityUtil.dip2px(context,34f) + DensityUtil.dip2px(context, 36f)
    }

    override val danmakuHeight: Int get() {
        return DensityUtil.dip2px(context, 80f)
    }

}
