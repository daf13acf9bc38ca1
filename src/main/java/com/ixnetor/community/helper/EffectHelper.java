package com.ixnetor.community.helper;

import com.bytedance.labcv.effectsdk.BytedEffectConstants;
import com.ixnetor.community.helper.live.EffectManager;
import com.ixtevo.lib.bytedance.beauty.v4.effect.EffectInterface;

import java.nio.ByteBuffer;

/**
 * The beauty effect engine of a camera preview, as the call's camera view drives it on its GL
 * thread. The effect SDK itself is not in this host: the helper keeps what it is told (type,
 * nodes, surface size, camera side), reports itself ready on init, and hands back no processed
 * texture (-1) and no captured pixels, so nothing is drawn or passed on.
 */
public class EffectHelper {
    private EffectInterface.OnEffectListener onEffectListener;
    private EffectManager.EffectType effectType;
    private String[] composeNodes = new String[0];
    private boolean frontCamera;
    private boolean initialized;
    private final Capture capture = new Capture();

    public static EffectHelper create() {
        return new EffectHelper();
    }

    /** One captured frame: its pixels (null while none) and size. */
    public static class Capture {
        public ByteBuffer byteBuffer;
        public int width;
        public int height;
    }

    public void setOnEffectListener(EffectInterface.OnEffectListener listener) {
        this.onEffectListener = listener;
    }

    public void setEffectType(EffectManager.EffectType type) {
        this.effectType = type;
    }

    public void init() {
        initialized = true;
        if (onEffectListener != null) {
            onEffectListener.onEffectInitialized();
        }
    }

    public void onSurfaceChanged(int width, int height) {
        capture.width = width;
        capture.height = height;
    }

    public void setCameraPosition(boolean front) {
        this.frontCamera = front;
    }

    /** The features the engine offers, written into features; it offers none here. */
    public void getAvailableFeatures(String[] features) {
    }

    public void setComposeNodes(String[] nodes) {
        this.composeNodes = nodes == null ? new String[0] : nodes;
    }

    public int processTexture(int srcTexture, BytedEffectConstants.TextureFormat format, int width, int height, int cameraOrientation,
                              boolean front, BytedEffectConstants.Rotation rotation, long timestamp) {
        return -1;
    }

    public void drawFrame(int texture, BytedEffectConstants.TextureFormat format, int width, int height, int rotation, boolean flipHorizontal, boolean flipVertical) {
    }

    public Capture capture() {
        return capture;
    }

    public void destroy() {
        initialized = false;
        onEffectListener = null;
    }
}
