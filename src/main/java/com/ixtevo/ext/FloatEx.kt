/*
 * Converts dp to whole pixels via the application's display metrics.
 */
package com.ixtevo.ext

import android.util.TypedValue

fun Float.toDp() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    ExManager.application?.resources?.displayMetrics
).toInt()
