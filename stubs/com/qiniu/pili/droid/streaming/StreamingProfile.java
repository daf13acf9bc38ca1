/*
 * Stand-in for the Qiniu PLDroid streamer profile: publish address, audio and video encoding,
 * bitrate control, encoding size and status reporting settings.
 */
package com.qiniu.pili.droid.streaming;

import com.qiniu.android.dns.DnsManager;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    public enum BitrateAdjustMode {Auto, Manual, Disable}

    public enum EncoderRCModes {QUALITY_PRIORITY, BITRATE_PRIORITY}

    public static class AudioProfile {
        public final int sampleRate;
        public final int bitrate;

        public AudioProfile(int sampleRate, int bitrate) {
            this.sampleRate = sampleRate;
            this.bitrate = bitrate;
        }
    }

    public static class VideoProfile {
        public final int fps;
        public final int bitrate;
        public final int maxKeyFrameInterval;
        public final boolean avcBaselineProfile;

        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, boolean avcBaselineProfile) {
            this.fps = fps;
            this.bitrate = bitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.avcBaselineProfile = avcBaselineProfile;
        }
    }

    public static class AVProfile {
        public final VideoProfile video;
        public final AudioProfile audio;

        public AVProfile(VideoProfile video, AudioProfile audio) {
            this.video = video;
            this.audio = audio;
        }
    }

    /** How often (seconds) the stream status is reported. */
    public static class StreamStatusConfig {
        public final int intervalSeconds;

        public StreamStatusConfig(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }

    public static class SendingBufferProfile {
        public final float lowThreshold;
        public final float highThreshold;
        public final float durationLimit;
        public final long lowThresholdTimeout;

        public SendingBufferProfile(float lowThreshold, float highThreshold, float durationLimit, long lowThresholdTimeout) {
            this.lowThreshold = lowThreshold;
            this.highThreshold = highThreshold;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    /** Sending rates of the stream, in bits per second. */
    public static class StreamStatus {
        public final int videoBitrate;
        public final int audioBitrate;

        StreamStatus(int videoBitrate, int audioBitrate) {
            this.videoBitrate = videoBitrate;
            this.audioBitrate = audioBitrate;
        }
    }

    public static class VideoEncodingSize {
        public final int width;
        public final int height;

        VideoEncodingSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Encoding sizes (16:9, portrait) of levels 0..3. */
    private static final int[][] LEVEL_SIZES = {{240, 424}, {480, 848}, {544, 960}, {720, 1280}};

    private URI publishUrl;
    private AVProfile avProfile;
    private int minBitrate;
    private int maxBitrate;
    private BitrateAdjustMode bitrateAdjustMode = BitrateAdjustMode.Disable;
    private EncoderRCModes encoderRCMode = EncoderRCModes.QUALITY_PRIORITY;
    private DnsManager dnsManager;
    private StreamStatusConfig streamStatusConfig = new StreamStatusConfig(3);
    private SendingBufferProfile sendingBufferProfile;
    private int encodingSizeLevel = 2;
    private VideoEncodingSize preferredSize;

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        publishUrl = new URI(url);
        return this;
    }

    /**
     * The publish address is only stored and checked for null here; nothing connects to it, unlike
     * the Qiniu streamer, which publishes the stream there.
     */
    URI getPublishUrl() {
        return publishUrl;
    }

    public StreamingProfile setAVProfile(AVProfile avProfile) {
        this.avProfile = avProfile;
        return this;
    }

    AVProfile getAVProfile() {
        return avProfile;
    }

    /**
     * This stub only stores the range, mode and related settings and never changes the bitrate;
     * the Qiniu streamer adapts the video bitrate within this range.
     */
    public StreamingProfile setVideoAdaptiveBitrateRange(int minBitrate, int maxBitrate) {
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setDnsManager(DnsManager dnsManager) {
        this.dnsManager = dnsManager;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        streamStatusConfig = config;
        return this;
    }

    StreamStatusConfig getStreamStatusConfig() {
        return streamStatusConfig;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        sendingBufferProfile = profile;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = Math.max(0, Math.min(LEVEL_SIZES.length - 1, level));
        preferredSize = null;
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        preferredSize = new VideoEncodingSize(width, height);
        return this;
    }

    /** The size the video is encoded at: the preferred size if one was set, else the level's. */
    public VideoEncodingSize getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO ratio) {
        if (preferredSize != null) {
            return preferredSize;
        }
        int[] size = LEVEL_SIZES[encodingSizeLevel];
        return new VideoEncodingSize(size[0], size[1]);
    }
}
