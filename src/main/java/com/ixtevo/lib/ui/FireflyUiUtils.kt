package com.ixtevo.lib.ui

import android.content.Context

object FireflyUiUtils {
    /** dp to whole pixels for the context's screen. */
    @JvmStatic
    fun dipToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
