/*
 * Wraps text in a SpannableString that carries itself as one exclusive-exclusive span over its
 * full length.
 */
package com.ixnetor.community.helper.atfunction

import android.text.Spannable
import android.text.SpannableString

object SpannableDataUtil {
    fun getSpannabelData(source: CharSequence): Spannable {
        return SpannableString.valueOf(source).apply {
            setSpan(this, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
