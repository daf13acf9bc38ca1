/*
 * Holds build-derived values; the Google Play check uses isSetGooglePlay when set, otherwise the
 * flavor channel.
 */
package com.ixtevo

/**
 * 用于获取BuildConfig里的常量
 */
object BuildConfigUtils {

    var isSetGooglePlay: Boolean? = null

    //未手动设置时按渠道判断
    fun isGooglePlay(): Boolean = isSetGooglePlay ?: (BuildConfig.FLAVOR_channel == "A_GOOGLE_PLAY")

    fun getPkg(): String {
        return "android.footseen"
    }

    fun getBuildTime(): String {
        return BuildConfig.BUILD_TIME
    }

}
