/*
 * Creates the view for one danmaku message from the message type and the DanmakuView that will
 * hold it.
 */
package com.ixtevo.danmuku.core

import com.ixtevo.danmaku.widget.DanmakuView
import com.ixtevo.danmaku.widget.IDanmakuItemView

/**
 * 按弹幕类型创建弹幕条，未知类型返回 null
 */
interface IDanmakuItemViewFactory {
    fun create(danmakuType: Int, danmakuView: DanmakuView): IDanmakuItemView?
}
