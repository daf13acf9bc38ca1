/*
 * Keeps a player-backed surface view informed of its own laid-out size and of the video size
 * reported by PlayerManager, checking both on every layout pass.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;

import com.ixnetor.community.helper.live.player.PlayerManager;

/**
 * 观众端播放直播画面的 SurfaceView：按播放器给出的视频尺寸铺满父布局
 */
public class ViewerSurfaceView extends PlayerSurfaceView {
    private PlayerManager manager;
    private int videoWidth;
    private int videoHeight;
    private int viewWidth;
    private int viewHeight;

    public ViewerSurfaceView(Context context) {
        super(context);
    }

    public void setManager(PlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // Sizes are cached so the setter runs only when a dimension actually changes, not on every
        // layout.
        if (r - l != viewWidth || b - t != viewHeight) {
            viewWidth = r - l;
            viewHeight = b - t;
            setViewWidthAndHeight(viewWidth, viewHeight);
        }
        // Video size is pushed only once the manager reports both dimensions above 0; until then
        // the previous size stays in place.
        if (manager != null && manager.getVideoWidth() > 0 && manager.getVideoHeight() > 0
                && (manager.getVideoWidth() != videoWidth || manager.getVideoHeight() != videoHeight)) {
            videoWidth = manager.getVideoWidth();
            videoHeight = manager.getVideoHeight();
            setSurfaceWidthAndHeight(videoWidth, videoHeight);
        }
        // Runs after both setters so the base layout sees the updated sizes.
        super.layout(l, t, r, b);
    }
}
