/*
 * Inflates the view_zone_custom_item layout into this ConstraintLayout on construction and adds no
 * behavior of its own.
 */
package com.ixtevo.zone.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtevo.zone.R

class ZoneCustomItemView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_zone_custom_item, this)
    }
}
