/*
 * Row contract: a left drawable setter plus its left TextView.
 */
package com.ixnetor.community.ui.widget.yazhaimsg

import android.widget.TextView

interface RowItem {
    fun setLeftDrawable(res: Int)

    val leftText: TextView
}
