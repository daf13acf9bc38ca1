/*
 * Shared MediaCodec handling for encoders. Subclasses supply the MIME type and read each encoded
 * buffer in obtainData; the codec itself comes through setMediaCodec. onDataAvailable copies input
 * into a free codec buffer on the caller's thread, and it does nothing until setRunning(true). A
 * separate thread started by startProcessOutputTask drains output while running stays true. Both
 * sides copy mediaCodec into a local and stop quietly when it is null or throws
 * IllegalStateException. destroy clears running, waits briefly for the output thread, then stops
 * and releases the codec.
 */
package com.ixtevo.lib.take.photo;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * The MediaCodec plumbing of the encoders: finds a codec for the subclass's MIME type, feeds it
 * the raw input given to onDataAvailable and, on the output task's thread, hands each encoded
 * buffer to obtainData (the format change to the callback) until stopped.
 */
public abstract class AbsAndroidEncoder implements IEncoder {
    /**
     * This 10 ms limit applies both to waiting for a free input buffer and to each poll for
     * output, so the output loop checks running again after each poll.
     */
    private static final long TIMEOUT_US = 10_000;

    private MediaCodec mediaCodec;
    /**
     * running is volatile because the output thread reads it while other threads set it.
     */
    private volatile boolean running;
    private boolean addKeyFrame;
    private IEncoder.VideoEncoderCallback callback;
    private Thread outputTask;

    public abstract String getMimeType();

    /** Handles one encoded buffer; false ends the output task (end of stream). */
    public abstract boolean obtainData(int outputBufferIndex, MediaCodec mediaCodec, ByteBuffer outputBuffer,
                                       MediaCodec.BufferInfo bufferInfo, IEncoder.VideoEncoderCallback callback);

    public abstract void log(String msg);

    /** An encoder of this MIME type (a hardware one when there is one), or null. */
    public MediaCodecInfo buildMediaCodecInfo() {
        MediaCodecInfo fallback = null;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(getMimeType())) {
                    // The first hardware encoder found is returned at once; a software match is
                    // kept only as the first fallback.
                    if (info.isHardwareAccelerated()) {
                        return info;
                    }
                    if (fallback == null) {
                        fallback = info;
                    }
                }
            }
        }
        return fallback;
    }

    public MediaCodec getMediaCodec() {
        return mediaCodec;
    }

    public void setMediaCodec(MediaCodec mediaCodec) {
        this.mediaCodec = mediaCodec;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    /** Whether the first key frame has been passed on (video waits for it). */
    public boolean isAddKeyFrame() {
        return addKeyFrame;
    }

    public void setAddKeyFrame(boolean addKeyFrame) {
        this.addKeyFrame = addKeyFrame;
    }

    @Override
    public void setOnVideoBufferOutCallback(IEncoder.VideoEncoderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDataAvailable(byte[] data, long timestampUs) {
        MediaCodec codec = mediaCodec;
        if (!running || codec == null) {
            return;
        }
        try {
            // If no buffer frees up within the timeout, this unit of input is dropped rather than
            // blocking the producer.
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index < 0) {
                return;
            }
            ByteBuffer input = codec.getInputBuffer(index);
            if (input == null) {
                return;
            }
            input.clear();
            // Data larger than the buffer is cut to fit: 5000 bytes into 4096 remaining queues
            // only the first 4096.
            int size = Math.min(data.length, input.remaining());
            input.put(data, 0, size);
            codec.queueInputBuffer(index, 0, size, timestampUs, 0);
        } catch (IllegalStateException e) {
            log("input dropped: " + e);
        }
    }

    /** Starts the thread that drains the codec's output. */
    public void startProcessOutputTask() {
        outputTask = new Thread(() -> {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (running) {
                MediaCodec codec = mediaCodec;
                if (codec == null) {
                    break;
                }
                try {
                    int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                    // A new output format goes to the callback, where a muxer can add its track.
                    // Other negative indices, such as try-again-later, just loop again.
                    if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat format = codec.getOutputFormat();
                        if (callback != null) {
                            callback.videoFormatChange(format);
                        }
                    } else if (index >= 0) {
                        ByteBuffer output = codec.getOutputBuffer(index);
                        // A null buffer is skipped but still released; otherwise obtainData
                        // decides whether the loop goes on.
                        boolean goOn = output == null || obtainData(index, codec, output, info, callback);
                        codec.releaseOutputBuffer(index, false);
                        if (!goOn) {
                            break;
                        }
                    }
                } catch (IllegalStateException e) {
                    log("output stopped: " + e);
                    break;
                }
            }
        }, getClass().getSimpleName());
        outputTask.start();
    }

    @Override
    public void destroy() {
        // Clearing running first lets the output loop leave at its next check.
        running = false;
        if (outputTask != null) {
            try {
                // The wait lasts at most 500 ms, so destroy doesn't block for long; the interrupt
                // flag is restored if the wait is cut short.
                outputTask.join(500);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            outputTask = null;
        }
        if (mediaCodec != null) {
            try {
                // stop throws when the codec was never started, and release follows either way.
                mediaCodec.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            mediaCodec.release();
            mediaCodec = null;
        }
    }
}
