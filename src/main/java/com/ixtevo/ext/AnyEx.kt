/*
 * Writes a debug log tagged with the receiver's simple class name. Anonymous classes have an empty
 * simple name, so they fall back to a fixed tag.
 */
package com.ixtevo.ext

import com.ixtevo.utils.LogUtils

/**
 * Description: DEBUG模式下的日志打印
 */
fun Any.logDebugI(msg: String) {
    LogUtils.debug(if (javaClass.simpleName.isNullOrEmpty()) "呵呵" else javaClass.simpleName, msg)
}
