package com.ixnetor.common.helper

import android.content.Context
import android.content.SharedPreferences
import com.ixnetor.common.base.BaseApplication
import com.ixtevo.center.data.AccountInfoUtils

/**
 * One named preferences file: the current user's own, the app-wide one, or one a caller names.
 * write stores a String, Int, Long, Float or Boolean by its type; null removes the key.
 */
class YzSharedPreferenceHelper @JvmOverloads constructor(
    name: String,
    context: Context? = null
) {
    val sharePreference: SharedPreferences =
        (context ?: BaseApplication.getAppContext()).getSharedPreferences(name, Context.MODE_PRIVATE)

    fun write(key: String, value: Any?) {
        val editor = sharePreference.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getString(key: String): String? = sharePreference.getString(key, null)

    fun getString(key: String, defValue: String): String = sharePreference.getString(key, defValue) ?: defValue

    @JvmOverloads
    fun getInt(key: String, defValue: Int = 0): Int = sharePreference.getInt(key, defValue)

    @JvmOverloads
    fun getLong(key: String, defValue: Long = 0L): Long = sharePreference.getLong(key, defValue)

    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sharePreference.getBoolean(key, defValue)

    fun remove(key: String) {
        sharePreference.edit().remove(key).apply()
    }

    fun clear() {
        sharePreference.edit().clear().apply()
    }

    companion object {
        /**
         * The signed-in user's own settings.
         */
        @JvmStatic
        fun buildUserDefault(context: Context?) =
            YzSharedPreferenceHelper("user_default_" + AccountInfoUtils.getCurrentUid(), context)

        /**
         * The settings of the app, whoever is signed in.
         */
        @JvmStatic
        fun buildCommonDefault(context: Context?) = YzSharedPreferenceHelper("common_default", context)

        /**
         * The signed-in user's first-chat marks.
         */
        @JvmStatic
        fun buildFistToChat(context: Context?) =
            YzSharedPreferenceHelper("first_to_chat_" + AccountInfoUtils.getCurrentUid(), context)
    }
}
