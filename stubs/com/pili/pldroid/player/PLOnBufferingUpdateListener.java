/*
 * Stand-in for the Qiniu PLDroid player callback: buffering progress.
 */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
