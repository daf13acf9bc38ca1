/*
 * Logs info and error messages, each prefixed with the receiver's simple class name and "->".
 */
package com.ixtevo.ext

import com.ixtevo.utils.LogUtils

/**
 * Description:正式包日志管理器
 */
fun Any.log(msg: String) {
    LogUtils.i(this.javaClass.simpleName + "->" + msg)
}

fun Any.logError(msg: String) {
    LogUtils.e(this.javaClass.simpleName + "->" + msg)
}
