/*
 * Shows a one-line text danmaku with an optional "go" button. When a message is bound, it builds
 * styled text whose builder depends on the barrage type. The button is shown only for jumpable
 * messages when the viewer is not the anchor and fromRoom differs from toUid. A click passes the
 * bound message to danmuGoCallBack. Duration and width are worked out from the measured text, and
 * the width also depends on whether the button is showing.
 */
package com.ixnetor.community.ui.biz.live.widget.danmaku

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtevo.danmuku.core.IDanmakuMessage
import com.ixtevo.utils.DensityUtil
import com.ixnetor.common.base.BaseView
import com.ixnetor.community.R
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage
import com.ixnetor.community.helper.SpanTextHelper2
import kotlinx.android.synthetic.main.view_danmaku_normal.view.*

class DanmakuEasyItemView : AbstractDanmakuItemView {

    // Set by the owner and called with the bound message when the go button is tapped.
    var danmuGoCallBack : ((TextRoomMessage) -> Unit)? = null
    // Only the three-argument constructor sets this; it is dereferenced with !! during binding.
    var isAnchor : Boolean? = false
    var baseView : BaseView? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_normal, this)
        initContentTextView(tv_danmaku_msg)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_normal, this)
        initContentTextView(tv_danmaku_msg)
    }

    constructor(context: Context, baseView: BaseView, isAnchor : Boolean) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_danmaku_normal, this)
        initContentTextView(tv_danmaku_msg)
        this.baseView = baseView
        this.isAnchor = isAnchor
    }

    override fun createAnimator(onAnimationStartAction: (() -> Unit), onAnimationEndAction: (() -> Unit)): Animator {
        return createTranXDanmakuAnimation(onAnimationStartAction, onAnimationEndAction)
    }

    override val duration: Long get() {
        // (container width + text width) * 1000 / 160, e.g. (1080 + 360) * 1000 / 160 = 9000 ms;
        // danmakuView must already be set and be a ViewGroup, or the cast fails.
        return ((danmakuView as ViewGroup).width + tv_danmaku_msg.paint.measureText(tv_danmaku_msg.text, 0, tv_danmaku_msg.text.length).toLong()) * 1000 / pxPerSecond
    }

    override fun onDanmakuMessageInit(danmakuMessage: IDanmakuMessage?) {
        if (danmakuMessage is TextRoomMessage) {
            // NORMAL messages use the normal builder; every other type uses the content builder
            // with argument 1.
            if(danmakuMessage.barrageType == DanmakuItemViewFactory.DanmakuType.NORMAL.barrageType){
                tv_danmaku_msg.text = SpanTextHelper2.getNormalBarrageText(tv_danmaku_msg, danmakuMessage, null)
            }else{
                tv_danmaku_msg.text = SpanTextHelper2.getDanmuContentSpanned(tv_danmaku_msg,1, danmakuMessage, null)
            }
            easy_go.visibility = if(danmakuMessage.isJump == TextRoomMessage.DANMAKU_JUMP_TYPE_YES && (!isAnchor!! && danmakuMessage.fromRoom != danmakuMessage.toUid)) View.VISIBLE else View.GONE
            // Replaced on each bind, so a tap always sends the latest message.
            easy_go.setOnClickListener{
                danmuGoCallBack?.invoke(danmakuMessage)
            }
        }

    }

    override val danmakuType: Int get() {
        return DanmakuItemViewFactory.DanmakuType.NORMAL.barrageType
    }

    override val danmakuWidth: Int get() {
        // Reads easy_go's visibility, so it is only accurate after a message is bound: the text
        // gets 47dp extra with the button and 20dp without it.
        return if(easy_go.visibility == View.VISIBLE) getTextWidth(tv_danmaku_msg).toInt() + DensityUtil.dip2px(context,47f) else
            getTextWidth(tv_danmaku_msg).toInt() +  DensityUtil.dip2px(context, 20f)
    }

    override val danmakuHeight: Int get() {
        return DensityUtil.dip2px(context, 29f)
    }

}
