/*
 * Captures mono 16-bit PCM audio from the microphone at 44100 Hz and delivers it in chunks to a
 * registered callback. The call order is init, then startRecording, then stopRecording. init
 * builds the AudioRecord. startRecording sets the shared running flag and launches a GlobalScope
 * coroutine that keeps reading while that flag is true. stopRecording clears the flag and releases
 * the recorder, so init has to run again before the next start.
 */
package com.ixtevo.lib.take.photo

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.SystemClock
import com.ixtevo.lib.take.glutils.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 录音
 */
class AudioAcquireHelper : IAudioAcquirer {

    private val sampleRateInHz = 44100// 采样率
    private val chanelConfig = AudioFormat.CHANNEL_IN_MONO // 声道设置:单声道
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT // 采样精度

    /**
     * Twice the platform minimum, so one read gets more headroom than the smallest buffer
     * AudioRecord accepts; audioBuffer is sized from this value.
     */
    private var bufferSize: Int =
        AudioRecord.getMinBufferSize(sampleRateInHz, chanelConfig, audioFormat) * 2// 缓冲区大小
    private val audioBuffer = ByteArray(bufferSize)

    private lateinit var audioRecord: AudioRecord
    private var callback: IAudioAcquirer.RecordingCallback? = null
    private var recordingJob: Job? = null
    @Volatile
    private var running: Boolean = false

    /**
     * Builds a new recorder on every call. startRecording and stopRecording both touch
     * audioRecord, so calling either before init throws, because the lateinit property is not yet
     * set.
     */
    override fun init() {
        audioRecord =
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRateInHz,
                chanelConfig,
                audioFormat,
                bufferSize
            )
    }

    override fun startRecording() {
        running = true
        audioRecord.startRecording()
        startRecordingTask()
    }

    override fun stopRecording() {
        recordingJob?.cancel()
        // The recorder is stopped and released only when a recording is running. A second
        // stopRecording, or one made without a start, leaves it untouched.
        if (running) {
            running = false
            audioRecord.stop()
            audioRecord.release()
        }
        running = false
    }

    override fun setOnRecordingCallback(callback: IAudioAcquirer.RecordingCallback) {
        this.callback = callback
    }

    override fun getBufferSize(): Int {
        return bufferSize
    }

    private fun startRecordingTask() {
        recordingJob?.cancel()
        recordingJob = GlobalScope.launch {
            // The loop checks running on each pass, so it ends after stopRecording clears the
            // flag.
            while (running) {
                val start = audioRecord.read(audioBuffer, 0, bufferSize)
                if (start == AudioRecord.ERROR_INVALID_OPERATION ||
                    start == AudioRecord.ERROR_BAD_VALUE ||
                    start == AudioRecord.ERROR_DEAD_OBJECT ||
                    start == AudioRecord.ERROR
                ) {
                    // After an error code the loop logs and reads again straight away, without the
                    // 10 ms pause.
                    LogUtils.i("AudioAcquireHelper->音频采集错误-$start")
                } else {
                    // The same audioBuffer is refilled on every pass, so the callback must finish
                    // with the bytes or copy them before it returns. The timestamp is
                    // System.nanoTime() converted to microseconds.
                    callback?.onDataAvailable(audioBuffer, System.nanoTime() / 1000)
                    // 每次读取后短暂休眠
                    SystemClock.sleep(10)
                }
            }
        }
    }

}
