/*
 * The H.264 encoder SimpleSurfaceView keeps for its camera preview: a MediaCodec "video/avc"
 * encoder configured for the view's size, frame rate and bit rate, taking NV21-style
 * semi-planar frames. close() stops and releases it; SimpleSurfaceView calls it when its surface
 * is destroyed.
 */
package com.ixnetor.community.helper.beauty;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.ixtevo.utils.LogUtils;

public class AvcEncoder {
    private static final String MIME_TYPE = "video/avc";
    private static final int I_FRAME_INTERVAL_SECONDS = 1;

    private MediaCodec mediaCodec;

    public AvcEncoder(int width, int height, int framerate, int bitrate) {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_SECONDS);
            mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
        } catch (Exception e) {
            // A device without an AVC encoder leaves the encoder unset; close() is then a no-op.
            LogUtils.e("AvcEncoder init failed: " + e);
            release();
        }
    }

    public void close() {
        if (mediaCodec == null) {
            return;
        }
        try {
            mediaCodec.stop();
        } catch (Exception e) {
            LogUtils.e("AvcEncoder stop failed: " + e);
        }
        release();
    }

    private void release() {
        if (mediaCodec != null) {
            mediaCodec.release();
            mediaCodec = null;
        }
    }
}
