package com.ixtevo.ext

import android.app.Application
import com.ixtevo.Basic

/** Holds the application for the extension functions (dp conversions need its resources). */
object ExManager {
    var application: Application? = null
        set(value) {
            field = value
            Basic.context = value
        }
}
