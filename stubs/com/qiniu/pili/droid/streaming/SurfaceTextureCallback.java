/*
 * Stand-in for the Qiniu PLDroid streamer callback of the preview texture, which the app may
 * replace with a processed one.
 */
package com.qiniu.pili.droid.streaming;

public interface SurfaceTextureCallback {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    int onDrawFrame(int texId, int width, int height, float[] transformMatrix);
}
