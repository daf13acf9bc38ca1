/*
 * Converts an Int dp value to pixels through the Float version.
 */
package com.ixtevo.ext

fun Int.toDp() = this.toFloat().toDp()
