/*
 * Stand-in for the Qiniu PLDroid player info callback, with the buffering codes the app checks.
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void onInfo(int what, int extra);
}
