/*
 * Logs info and error messages under one fixed tag.
 */
package com.ixtevo.lib.take.glutils

import android.util.Log

object LogUtils {

    fun i(msg:String) {
        Log.i("呵呵",msg)
    }

    fun e(msg:String) {
        Log.e("呵呵",msg)
    }

}
