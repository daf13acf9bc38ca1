/*
 * Holds an image URL with its width and height, both zero by default.
 */
package com.ixtevo.entity.moments

data class Photo(
    var url: String = "",
    var wide: Int=0,
    var high: Int=0
)
