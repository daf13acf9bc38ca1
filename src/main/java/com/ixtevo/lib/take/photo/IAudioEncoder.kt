package com.ixtevo.lib.take.photo

/** An audio encoder, started with the format of the samples it will get (mono 44.1 kHz by default). */
interface IAudioEncoder : IEncoder {
    fun start(audioBitrate: Int = 64000, audioChanelCount: Int = 1, audioSimpleRate: Int = 44100, bufferSize: Int): Boolean
}
