/*
 * Stand-in for the GSYVideoPlayer bridge between a player view and the media player manager
 * behind it: the view hands it the source to play.
 */
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    void prepare(String url);
}
