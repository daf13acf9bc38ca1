/*
 * Stand-in for the Qiniu PLDroid player callback: captured frame (JPEG bytes).
 */
package com.pili.pldroid.player;

public interface PLOnImageCapturedListener {
    void onImageCaptured(byte[] data);
}
