/*
 * Stand-in for the Agora RTC external video frame: pixel data and its layout.
 */
package io.agora.rtc.video;

public class AgoraVideoFrame {
    public int format;
    public long timeStamp;
    public int stride;
    public int height;
    public int rotation;
    public byte[] buf;
}
