/*
 * Stand-in for the Qiniu PLDroid player callback: playback completion.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
