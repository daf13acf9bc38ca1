package com.ixtevo.lib.take.photo

/** A video encoder: configured with the frame size and rates, then started. */
interface IVideoEncoder : IEncoder {
    fun initConfig(bitrate: Int, fps: Int = 30, keyframe: Int = 1, width: Int, height: Int, orientation: Int)

    fun start(): Boolean
}
