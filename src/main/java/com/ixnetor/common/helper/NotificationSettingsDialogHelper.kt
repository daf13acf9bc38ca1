/*
 * Decides whether to prompt the user to enable notifications, shows the prompt and can open the
 * system notification settings. showNotificationSettingDialogIfNeed is the entry point: it checks
 * the system setting, updates per-type counters in shared preferences and calls
 * showNoticeSettingDialog. That method records the showing and builds the dialog, whose button
 * calls goNotificationSettings. The counters are stored under the companion keys, so they outlive
 * any one instance, and enabling notifications wipes them through clearAll.
 */
package com.ixnetor.common.helper

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils

import androidx.core.app.NotificationManagerCompat

import com.ixtevo.constants.DialogID
import com.ixtevo.lib.ui.dialog.SingleButtonWithIcon
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.R
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ResourceUtils

class NotificationSettingsDialogHelper(private val baseView: BaseView) {

    private val sharedPreferenceHelper = YzSharedPreferenceHelper.buildCommonDefault(baseView.context)

    /**
     * Records the showing before the dialog is built: LIVE sets its flag to 1 so it is not shown
     * again until cleared, and other types raise the shared daily count and stamp the time used to
     * tell whether that count is from today.
     */
    private fun showNoticeSettingDialog(type: MomentNotificationDialogType, todayShowCount: Int = 0) {
        if (type == MomentNotificationDialogType.LIVE) {
            sharedPreferenceHelper.write(type.shareKey, 1)
        } else {
            sharedPreferenceHelper.write(SHARE_KEY_INT_MOMENT_NOTIFICATION_TIPS_TIME_TODAY, todayShowCount + 1)
            sharedPreferenceHelper.write(SHARE_KEY_LONG_SHOW_NOTIFICATION_LAST_TIME, System.currentTimeMillis())
        }
        // For LIVE the fourth argument is null, and for moment types it is a lambda that yields
        // the turn-on label; the confirm action opens the settings screen and closes the common
        // dialog.
        val dialog = SingleButtonWithIcon(baseView.context,
                R.mipmap.icon_notification_settings_dialog,
                ResourceUtils.getString(if (type == MomentNotificationDialogType.LIVE) {
                    R.string.live_notification_settings_tips
                } else {
                    R.string.moment_notification_settings_tips
                }), if (type == MomentNotificationDialogType.LIVE) {
            null
        } else {
            { ResourceUtils.getString(R.string.turn_on_notification) }
        }, ResourceUtils.getString(R.string.notification_settings_dialog_title), {
            goNotificationSettings()
            baseView.cancelDialog(DialogID.COMMON)
        })
        baseView.showDialog(dialog, DialogID.COMMON)
    }

    private fun log(msg: String) {
        LogUtils.i("NotificationSettingsDialogHelper->${msg}")
    }

    private fun goNotificationSettings() {
        val intent = Intent()
        // From Android O the app's own notification page is opened through the package extra;
        // earlier versions open the app details page addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", baseView.context.packageName)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", baseView.context.packageName, null)
        }
        baseView.startActivity(intent)
    }

    private fun isTurnOnNotification(): Boolean {
        return NotificationManagerCompat.from(baseView.context).areNotificationsEnabled()
    }

    fun showNotificationSettingDialogIfNeed(type: MomentNotificationDialogType) {
        // Enabled notifications reset all counters, so counting starts over if the user turns them
        // off later.
        if (isTurnOnNotification()) {
            log("用户已经开启了通知权限，移除所有的标志位重新计算")
            clearAll()
            return
        }
        // Null for LIVE, which has no entry in triggerMap.
        val triggerTime = triggerMap[type]
        var curShowTime: Int = 1
        var todayShowCount: Int = 0
        when (type) {
            MomentNotificationDialogType.LIVE -> {
                // LIVE is shown on any call while its flag isn't 1; curShowTime stays 1 and there
                // is no trigger entry, so the check below then returns.
                if (sharedPreferenceHelper.getInt(type.shareKey, 0) != 1) {
                    log("用户关注，展示未开启通知权限的dialog")
                    showNoticeSettingDialog(type)
                }
            }
            else -> {
                // The stored value is the number of the current call: it starts at 1 and is
                // rewritten as one more even when no dialog follows, so for MOMENT_DETAIL the 7th,
                // 16th and 30th calls match arrayOf(7, 16, 30) and later calls never match.
                curShowTime = sharedPreferenceHelper.getInt(type.shareKey, 1)
                todayShowCount = sharedPreferenceHelper.getInt(SHARE_KEY_INT_MOMENT_NOTIFICATION_TIPS_TIME_TODAY)
                // A count stamped on another day no longer counts against today's limit.
                if (!DateUtils.isToday(sharedPreferenceHelper.getLong(SHARE_KEY_LONG_SHOW_NOTIFICATION_LAST_TIME))) {
                    todayShowCount = 0
                }
                // Once the daily limit is reached, the call returns before the trigger counter
                // moves, so blocked calls are not counted.
                if (todayShowCount >= SHOW_TIME_ONE_DAY) {
                    log("今天已经展示了${todayShowCount} 此次不在展示通知未打开的提醒")
                    return
                }
                log("已经第${curShowTime} 次触发")
                sharedPreferenceHelper.write(type.shareKey, curShowTime + 1)
            }
        }
        if (triggerTime != null && triggerTime.contains(curShowTime)) {
            log("触发打开")
        } else {
            return
        }
        showNoticeSettingDialog(type, todayShowCount)
    }

    private fun clearAll() {
        sharedPreferenceHelper.remove(SHARE_KEY_INT_LIVE_NOTIFICATION_SETTING)
        sharedPreferenceHelper.remove(SHARE_KEY_INT_MOMENT_DETAIL_NOTIFICATION_SETTING)
        sharedPreferenceHelper.remove(SHARE_KEY_INT_MOMENT_NEW_MESSAGE_NOTIFICATION_SETTING)
        sharedPreferenceHelper.remove(SHARE_KEY_INT_MOMENT_MOMENT_LIST_NOTIFICATION_SETTING)
        sharedPreferenceHelper.remove(SHARE_KEY_INT_MOMENT_NOTIFICATION_TIPS_TIME_TODAY)
        sharedPreferenceHelper.remove(SHARE_KEY_LONG_SHOW_NOTIFICATION_LAST_TIME)
    }

    enum class MomentNotificationDialogType(val shareKey: String) {
        LIVE(SHARE_KEY_INT_LIVE_NOTIFICATION_SETTING),
        MOMENT_LIST(SHARE_KEY_INT_MOMENT_MOMENT_LIST_NOTIFICATION_SETTING),
        MOMENT_DETAIL(SHARE_KEY_INT_MOMENT_DETAIL_NOTIFICATION_SETTING),
        MOMENT_NEW_MESSAGE(SHARE_KEY_INT_MOMENT_NEW_MESSAGE_NOTIFICATION_SETTING)
    }

    companion object {
        const val SHARE_KEY_INT_LIVE_NOTIFICATION_SETTING = "live_notification_settings"
        const val SHARE_KEY_INT_MOMENT_DETAIL_NOTIFICATION_SETTING = "moment_detail_notification_settings"
        const val SHARE_KEY_INT_MOMENT_MOMENT_LIST_NOTIFICATION_SETTING = "moment_moment_list_notification_settings"
        const val SHARE_KEY_INT_MOMENT_NEW_MESSAGE_NOTIFICATION_SETTING = "moment_new_message_notification_settings"
        const val SHARE_KEY_INT_MOMENT_NOTIFICATION_TIPS_TIME_TODAY = "moment_moment_tips_time_today_notification_settings"
        const val SHARE_KEY_LONG_SHOW_NOTIFICATION_LAST_TIME = "moment_notification_show_last_time"
        val triggerMap: Map<MomentNotificationDialogType, Array<Int>> = mapOf(
                Pair(MomentNotificationDialogType.MOMENT_DETAIL, arrayOf(7, 16, 30)),
                Pair(MomentNotificationDialogType.MOMENT_NEW_MESSAGE, arrayOf(3, 8, 15)),
                Pair(MomentNotificationDialogType.MOMENT_LIST, arrayOf(10, 20, 30))
        )
        /**
         * 一天最多展示多少次提醒通知没有打开
         */
        const val SHOW_TIME_ONE_DAY = 3
    }
}
