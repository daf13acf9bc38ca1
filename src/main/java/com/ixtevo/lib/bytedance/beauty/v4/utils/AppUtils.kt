package com.ixtevo.lib.bytedance.beauty.v4.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object AppUtils {
    /** Whether the app runs on a television (whose camera image needs no turning). */
    @JvmStatic
    fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
