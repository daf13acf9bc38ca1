package com.ixtevo.gsyplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * The video manager all GsyPlayerViews share (one playback at a time, apart from the player
 * library's default manager): it keeps the application context and the source being played.
 */
public class GSYVideoManager2 implements GSYVideoViewBridge {
    private static GSYVideoManager2 instance;
    private Context context;
    private String playingUrl;

    public static synchronized GSYVideoManager2 instance() {
        if (instance == null) {
            instance = new GSYVideoManager2();
        }
        return instance;
    }

    public void initContext(Context context) {
        this.context = context;
    }

    @Override
    public void prepare(String url) {
        playingUrl = url;
    }
}
