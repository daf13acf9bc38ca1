/*
 * Keeps per-task-type completion flags in a shared-preference store and lists the deep-link
 * strings that tasks jump to. Each task type is stored under its decimal string key with a Boolean
 * value. receivedTaskComplete and refreshTasksComplete set flags to true, and taskClearUnread sets
 * one to false. hasNewCompleteTask reads one key or scans them all. refreshTasksComplete wipes the
 * store first, so it replaces earlier flags rather than adding to them.
 */
package com.ixnetor.common.helper

object TaskHelper {

    const val BIND_PHONE = "ixnetor://_bind_phone"
    const val LIVE_START = "ixnetor://_live_started"
    const val H5_SHARE = "ixnetor://_h5_share"
    const val ROOM_SHARE = "ixnetor://_room_share"
    const val ROOM_CHAT = "ixnetor://_room_chat"
    const val ROOM_CHIP = "ixnetor://_room_chip"
    const val BIND_INVIT_CODE = "ixnetor://_bind_invitecode"
    const val INVITE_H5_SHARE = "ixnetor://_invite_h5_share"
    const val CHECK_IN = "ixnetor://_check_in"
    const val JUMP_URL = "ixnetor://_jump_url"
    const val APP_SHARE = "ixnetor://_app_share"
    const val ROOM_CHAT_PANEL = "ixnetor://_room_chat_panel"
    const val ROOM_GIFT_PANEL = "ixnetor://_room_gift_panel"
    const val ROOM_SHARE_PANEL = "ixnetor://_room_share_panel"
    const val ROOM_RECHARGE = "ixnetor://_room_recharge"
    const val JUMP_SETTING = "ixnetor://_account_set"
    const val APP_STORE_REVIEW = "ixnetor://_app_store_review"
    /**
     * Each POSITION value is the index of the matching link in TaskJump, e.g. POSITION_CHECK_IN 8
     * picks CHECK_IN. The panel, recharge, setting and review links have no position and are not
     * in that array.
     */
    const val POSITION_BIND_PHONE = 0
    const val POSITION_LIVE_START = 1
    const val POSITION_H5_SHARE = 2
    const val POSITION_ROOM_SHARE = 3
    const val POSITION_ROOM_CHAT = 4
    const val POSITION_ROOM_CHIP = 5
    const val POSITION_BIND_INVIT_CODE = 6
    const val POSITION_INVITE_H5_SHARE = 7
    const val POSITION_CHECK_IN = 8
    const val POSITION_JUMP_URL = 9
    const val POSITION_APP_SHARE = 10
    const val TASK_TYPE_NEWER = 0
    const val TASK_TYPE_DAILY = 1
    const val TASK_TYPE_ANCHOR = 3
    //任务列表为空
    const val CODE_DATA_TASK_IS_NULL = -60001
    const val CODE_DATA_TASK_DONE = -60002
    const val CODE_DATA_TASK_NOT_DONE = -60003
    //任务已领取
    const val CODE_DATA_TASK_HAS_RECEIVE = -60004
    /**
     * Built on first access, so the store is only created when a flag is first read or written.
     */
    private val sharedPreferenceHelper : YzSharedPreferenceHelper by lazy { YzSharedPreferenceHelper("task_helper") }
    fun receivedTaskComplete(taskType: Int) {
        sharedPreferenceHelper.write(getTaskKey(taskType),true)
    }
    /**
     * Clears every stored entry, not just task keys, then marks each given type true; with no
     * types the store is left empty.
     */
    fun refreshTasksComplete(vararg taskTypes: Int){
        sharedPreferenceHelper.clear()
        for (type in taskTypes) {
            sharedPreferenceHelper.write(getTaskKey(type),true)
        }
    }
    /**
     * With a type, reads that one key. With null, returns true if any Boolean entry in the whole
     * store is true and skips non-Boolean values, e.g. keys "0"=false and "1"=true give true.
     */
    fun hasNewCompleteTask(taskType: Int?=null):Boolean{
        var result = false
        if (taskType!=null){
            result = sharedPreferenceHelper.getBoolean(getTaskKey(taskType))
        }else{
            val sharePreference = sharedPreferenceHelper.sharePreference
            sharePreference.all.entries.forEach {
                if (it.value is Boolean){
                    if (it.value as Boolean){
                        result = true
                    }
                }
            }
        }
        return result
    }
    fun taskClearUnread(taskType: Int) {
        sharedPreferenceHelper.write(getTaskKey(taskType),false)
    }

    /**
     * Task type 3 becomes key "3", so distinct types never share a key.
     */
    private fun getTaskKey(taskType: Int): String {
        return taskType.toString()
    }

    private val TaskJump: Array<String> = arrayOf(
            BIND_PHONE,
            LIVE_START,
            H5_SHARE,
            ROOM_SHARE,
            ROOM_CHAT,
            ROOM_CHIP,
            BIND_INVIT_CODE,
            INVITE_H5_SHARE,
            CHECK_IN,
            JUMP_URL,
            APP_SHARE
    )


    fun getTaskJump(): Array<String> {
        return TaskJump
    }
}
