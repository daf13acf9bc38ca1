/*
 * Stand-in for the Qiniu PLDroid player callback: video size.
 */
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
