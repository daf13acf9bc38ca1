package com.ixnetor.community.helper

/**
 * The app's view of the task store kept by the common TaskHelper: the task jump links and the
 * unread flags of completed tasks.
 */
object TaskHelper {
    @JvmField
    val TaskJump: Array<String> = com.ixnetor.common.helper.TaskHelper.getTaskJump()

    val taskJump: Array<String>
        get() = TaskJump

    @JvmStatic
    fun hasNewCompleteTask(taskType: Int? = null): Boolean =
        com.ixnetor.common.helper.TaskHelper.hasNewCompleteTask(taskType)

    @JvmStatic
    fun taskClearUnread(taskType: Int) = com.ixnetor.common.helper.TaskHelper.taskClearUnread(taskType)
}
