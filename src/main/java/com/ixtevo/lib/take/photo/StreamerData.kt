/*
 * Immutable holder for stream encoding settings: frame rate, bitrate targets and limits,
 * resolution and codec mode.
 */
package com.ixtevo.lib.take.photo

data class StreamerData(
        val fps: Int,
        val targetBitrate: Int,
        val autobitrate: Int,
        val maxbitrate: Int,
        val minbitrate: Int,
        val resolution: Int,
        val codecmode: Int
)
