/*
 * Builds the danmaku item view for a numeric type code. create picks a view class by comparing the
 * code with each DanmakuType.barrageType, passing it the host view, the anchor flag and the jump
 * callback. It then attaches the DanmakuView the item will run in. The callback is copied at
 * creation, so changing danmuGoCallback affects only views created afterwards.
 */
package com.ixnetor.community.ui.biz.live.widget.danmaku

import com.ixtevo.danmaku.widget.DanmakuView
import com.ixtevo.danmaku.widget.IDanmakuItemView
import com.ixtevo.danmuku.core.IDanmakuItemViewFactory
import com.ixnetor.common.base.BaseView
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage

class DanmakuItemViewFactory(
        private val baseView: BaseView,
        private val isAchor: Boolean
    ) : IDanmakuItemViewFactory {

    /**
     * Codes are compared by barrageType, not ordinal, so the declaration order, which differs from
     * the numeric order, does not matter.
     */
    enum class DanmakuType(val barrageType: Int) {
        // 弹幕聊天
        NORMAL(101),
        // 全站弹幕
        GLOBAL(103),
        // 全站荧光棒
        FLUORESCENCE(102),
        //系统滚动公告
        SYSTEM_GLOBAL(1)
        ;
    }

    var danmuGoCallback: ((TextRoomMessage) -> Unit)? = null

    override fun create(danmakuType: Int, danmakuView: DanmakuView): IDanmakuItemView? {
        var result: AbstractDanmakuItemView? = null
        // Unknown codes fall through and return null.
        if (danmakuType == DanmakuType.GLOBAL.barrageType) {
            result =
                    DanmakuGlobalItemView(danmakuView.context, baseView, isAchor).also {
                        it.danmuGoCallback = danmuGoCallback
                    }
        } else if (danmakuType == DanmakuType.SYSTEM_GLOBAL.barrageType) {
            result = DanmakuSystemGlobalItemView(
                danmakuView.context,
                baseView,
                isAchor
            ).also {
                it.danmuGoCallBack = danmuGoCallback
            }
        } else if (danmakuType == DanmakuType.NORMAL.barrageType) {
            result = DanmakuEasyItemView(danmakuView.context, baseView, isAchor).also {
                it.danmuGoCallBack = danmuGoCallback
            }
        } else if (danmakuType == DanmakuType.FLUORESCENCE.barrageType) {
            // Fluorescence views get no host view, anchor flag or jump callback.
            result =
                    DanmakuFluorescenceItemView(danmakuView.context)
        }
        // Assigned after construction, so the views' constructors cannot use danmakuView; duration
        // getters read it later.
        result?.danmakuView = danmakuView
        return result
    }

}
