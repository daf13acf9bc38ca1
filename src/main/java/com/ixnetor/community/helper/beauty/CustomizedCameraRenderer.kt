/*
 * Adds only setBeautyFilterConfig to VChatSurfaceView. The node list is chosen on the calling
 * thread and applied through queueEvent.
 */
package com.ixnetor.community.helper.beauty

import android.content.Context
import com.ixnetor.community.helper.live.filter.AbsFilterConfig
import com.ixnetor.community.ui.biz.live.widget.BeautyFilterSettingsPopupView

/**
 * 通话中带美颜的摄像头预览：VChatSurfaceView 的预览流程，加上滤镜管理类下发的美颜配置。
 * 美颜等级为0时不加美颜节点，否则使用直播的美颜、美型节点。
 */
class CustomizedCameraRenderer(context: Context, width: Int, height: Int) : VChatSurfaceView(context, width, height) {

    fun setBeautyFilterConfig(config: AbsFilterConfig) {
        // Level 0 still makes the call, with an empty array.
        val nodes = if (config.beautyFilterLevel == 0) arrayOf<String>()
        else arrayOf(BeautyFilterSettingsPopupView.NODE_BEAUTY_LIVE, BeautyFilterSettingsPopupView.NODE_RESHAPE_LIVE)
        queueEvent { getEffectHelper().setComposeNodes(nodes) }
    }
}
