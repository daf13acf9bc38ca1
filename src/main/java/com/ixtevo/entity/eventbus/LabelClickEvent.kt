/*
 * Event that carries the Label which was clicked.
 */
package com.ixtevo.entity.eventbus

import com.ixtevo.entity.main.list.Label

data class LabelClickEvent(
    val label: Label
)
