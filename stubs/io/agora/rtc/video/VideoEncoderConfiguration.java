/*
 * Stand-in for the Agora RTC video encoder settings.
 */
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    /**
     * Each enum has only one value, whereas Agora's list several frame rates and orientation
     * modes.
     */
    public enum FRAME_RATE {FRAME_RATE_FPS_30}

    public enum ORIENTATION_MODE {ORIENTATION_MODE_FIXED_PORTRAIT}

    public static class VideoDimensions {
        public final int width;
        public final int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final VideoDimensions dimensions;
    public final FRAME_RATE frameRate;
    public final int bitrate;
    public final ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
