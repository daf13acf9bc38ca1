/*
 * A process-wide facade over one IStreamer, created as a QiniuStreamer, that tracks flash and
 * beauty-filter state for the UI. Callers configure it with setConfigAndStartPreview, bind a
 * preview view and listeners with enterRoom, and then start streaming with a URL. They forward
 * pause and resume, and finish with exitRoom. exitRoom releases the streamer and clears the
 * singleton, so the next getInstance builds a fresh manager and streamer. A frame listener set at
 * any time is stored and applied again when enterRoom runs.
 */
package com.ixnetor.community.helper.live.streamer;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.IBeautyFilter;
import com.ixnetor.community.helper.live.filter.PGBeautyFilterWithSlimFace;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.PgFilterConfigWithBigEyesSlimFace;

public class StreamManager {

    public static final int VIDEO_RESOLUTION_360P = 0;
    public static final int VIDEO_RESOLUTION_480P = 1;
    public static final int VIDEO_RESOLUTION_540P = 2;
    public static final int VIDEO_RESOLUTION_720P = 3;

    /**
     * Created with the instance. It is set to null only by exitRoom, after which this object is
     * discarded.
     */
    private IStreamer<GLSurfaceView> iStreamer = new QiniuStreamer();
    private static StreamManager instance;
    private IBeautyFilter beautyFilter;
    private boolean flashLightOn = false;
    private RespLiveConfig.ConfigBean config;
    private IStreamer.OnFrameAvailableListener onFrameAvailableListener;
    private boolean isBeautyFilterOn;

    private void log(String msg) {
    }

    /**
     * Resets flashLightOn on every call, not only on creation, so each caller starts from the
     * flash-off state.
     */
    public static StreamManager getInstance() {
        if (instance == null) {
            instance = new StreamManager();
        }
        instance.flashLightOn = false;
        return instance;
    }

    /**
     * Always returns null. The capture is only triggered here.
     */
    public Bitmap captureCurrentImage() {
        if (null != iStreamer) {
            iStreamer.captureCurrentImage();
        }
        return null;
    }

    /**
     * Reapplies the stored frame listener, so one set before the room was entered still takes
     * effect after init.
     */
    public void enterRoom(GLSurfaceView cameraPreviewFrameView, IStreamer.StreamerStateListener streamingListener) {
        iStreamer.init(cameraPreviewFrameView);
        iStreamer.setStreamingListener(streamingListener);
        iStreamer.setOnFrameAvailableListener(onFrameAvailableListener);
    }

    public void setOnFrameAvailableListener(IStreamer.OnFrameAvailableListener onFrameAvailableListener) {
        this.onFrameAvailableListener = onFrameAvailableListener;
        if (null != iStreamer) {
            iStreamer.setOnFrameAvailableListener(onFrameAvailableListener);
        }
    }

    public void setWaitToRelease(boolean isWaitToRelease) {
        if (iStreamer != null) {
            iStreamer.setWaitToRelease(isWaitToRelease);
        }
    }

    /**
     * Has an effect only while the streamer is a QiniuStreamer; otherwise the config is ignored.
     */
    public void setBeauty(AbsFilterConfig config) {
        if (iStreamer instanceof QiniuStreamer) {
            ((QiniuStreamer) iStreamer).setBeautyFilterConfig(config);
        }
    }

    public IBeautyFilter getBeautyFilter() {
        return beautyFilter;
    }

    /**
     * config must be non-null. Each call builds a new beauty filter whose key is enabled only when
     * isbeautyfilter equals 1, and the stream URL is passed as null.
     */
    public void setConfigAndStartPreview(RespLiveConfig.ConfigBean config) {
        this.config = config;
        PGFilterKey pgFilterKey = new PGFilterKey(this.config.beautyfilterkey, this.config.isbeautyfilter == 1);
        beautyFilter = new PGBeautyFilterWithSlimFace(new PgFilterConfigWithBigEyesSlimFace());
        beautyFilter.setBeautyConfig(pgFilterKey);
        iStreamer.setBeautyFiler(beautyFilter);
        iStreamer.setConfig(this.config.fps, this.config.targetbitrate,
                this.config.autobitratemode, this.config.maxbitrate, this.config.minbitrate,
                this.config.resolution,this.config.codecmode, null);
    }

    public void start(String url) {
        // A null or empty URL is ignored silently.
        if (iStreamer != null && StringUtils.isNotEmpty(url)) {
            iStreamer.startStreaming(url);
        }
    }

    public void resumeAndStart() {
        if (null != iStreamer) {
            iStreamer.onResumeAndStartStream();
        }
    }

    /**
     * After this, switchCamera, getVideoWidth/Height, setBeautyFilter and enterRoom would
     * dereference the null streamer. Only a new instance from getInstance should be used.
     */
    public void exitRoom() {
        if (iStreamer != null) {
            iStreamer.stopAndRelease();
        }
        iStreamer = null;
        instance = null;
    }

    public void onPause() {
        if (iStreamer != null) {
            iStreamer.onPause();
        }
    }

    /**
     * Set by pause() and cleared by resume(). While it is set, lifecycle onResume() calls do not
     * resume the streamer, but onPause() still pauses it.
     */
    private boolean isPause;

    public void pause() {
        isPause = true;
        onPause();
    }

    public void stopStream() {
        if (iStreamer != null) {
            iStreamer.stopStream();
        }

    }

    public void resume() {
        isPause = false;
        onResume();
    }

    public void onResume() {
        if (iStreamer != null && !isPause) {
            iStreamer.onResume();
        }
    }

    /**
     * Turns the flash off before switching, so the state is never carried over to the other
     * camera.
     */
    public boolean switchCamera() {
        flashLightOn = false;
        iStreamer.setFlashLight(false);
        return iStreamer.switchCamera();
    }

    public int getVideoWidth() {
        return iStreamer.getVideoWidth();
    }

    public int getVideoHeight() {
        return iStreamer.getVideoHeight();
    }

    public boolean isFlashLightOn() {
        return flashLightOn;
    }

    public void setBeautyFilter(boolean bool) {
        isBeautyFilterOn = bool;
        iStreamer.setUseBeautyFilter(bool);
    }

    public boolean isBeautyFilterOn() {
        return isBeautyFilterOn;
    }

    /**
     * Returns true with no streamer and leaves flashLightOn unchanged.
     */
    public boolean setFlashLight(boolean open) {
        if (iStreamer == null) {
            return true;
        }
        // Traced: open=true with result false leaves flashLightOn false. open=false with result
        // false keeps it true, because the light is taken to still be on.
        boolean result = iStreamer.setFlashLight(open);
        //之前没有亮，操作成功后就亮了。
        if (open) {
            flashLightOn = result;
        } else {    //之前亮着，操作成功后就不亮了。
            if (result) {
                flashLightOn = false;
            } else {    //关闭失败，视为仍亮着
                flashLightOn = true;
            }
        }
        return result;
    }
}
