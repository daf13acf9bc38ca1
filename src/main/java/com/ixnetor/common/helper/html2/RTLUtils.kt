/*
 * Wraps text in a pair of invisible direction marks, right-to-left (U+200F) when the app layout is
 * RTL and left-to-right (U+200E) otherwise, so the text follows the app's direction.
 */
package com.ixnetor.common.helper.html2

import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.util.UiTool

object RTLUtils {
    private const val ZERO_WIDTH_RTL = "\u200F"
    private const val ZERO_WIDTH_LTR = "\u200E"

    fun forceRtl(text: String): String {
        // 确定使用哪一个标记
        val mark = if (UiTool.isRTL(BaseApplication.getAppContext())) ZERO_WIDTH_RTL else ZERO_WIDTH_LTR
        return "$mark$text$mark"
    }

}
