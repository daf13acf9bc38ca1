/*
 * Adapts the engine wrapper to IBeautyFilter for the type 3 PG config with eye and face shaping.
 * It keeps the key, the latest config and one CameraInfo so that resumeFilter can build a new
 * engine wrapper with the same settings after releaseFilterOrPause. Frames are processed only
 * while the filter is not marked released.
 */
package com.ixnetor.community.helper.live.filter;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;

import us.renbenix.prettifyengine.entity.CameraInfo;

/**
 * 美颜美型工具类 （prettySDK ，易图秀）
 *
 */

public class PGBeautyFilterWithSlimFace implements IBeautyFilter<PGFilterKey, PgFilterConfigWithBigEyesSlimFace> {

    private PGFilterKey filterKey;
    private PGSkinUtilsWithSlimFace skinUtils;  // 美颜引擎
    /**
     * Set by releaseFilterOrPause whatever its argument, and cleared only by resumeFilter. It
     * guards processFrame and getBeautyFrame.
     */
    private boolean isRelease;  // 是否释放了

    private PgFilterConfigWithBigEyesSlimFace pgFilterConfig;
    private CameraInfo cameraInfo;  // prettySDK整个美颜的维度信息

    @Override
    public int getFilterType() {
        return AbsFilterConfig.FILTER_TYPE_PG_WITH_SLIM_FACE_BIG_EYES;
    }

    public PGBeautyFilterWithSlimFace(PgFilterConfigWithBigEyesSlimFace filterConfig) {
        pgFilterConfig = filterConfig;
        skinUtils = new PGSkinUtilsWithSlimFace(BaseApplication.getAppContext());
        log("PGBeautyFilter");
    }

    @Override
    public void setBeautyConfig(PGFilterKey key) {
        filterKey = key;
        skinUtils.setKey(key.getBeautyFilterKey());
        log("setBeautyConfig");
    }

    // 美颜是否释放完
    @Override
    public boolean isRelease() {
        return isRelease;
    }

    public void setResolution(int width, int height) {
    }

    private void log(String msg) {
        LogUtils.i("PGBeautyFilter:" + msg);
    }

    /**
     * One CameraInfo is created on the first call and mutated afterwards. skinUtils keeps the same
     * reference, so changes made here and in switchCamera are seen by the wrapper too.
     */
    public void setCameraInfo(int w, int h, int screenOri, int cameraOri, boolean isFront) {
        if (cameraInfo == null) {
            cameraInfo = new CameraInfo(w, h, screenOri, cameraOri, isFront);
        }
        cameraInfo.previewWidth = w;
        cameraInfo.previewHeight = h;
        cameraInfo.cameraOri = cameraOri;
        cameraInfo.screenOri = screenOri;
        cameraInfo.isFront = isFront;
        skinUtils.setCameraInfo(cameraInfo);
    }

    public void getOutputToScreen(int width, int height) {
        skinUtils.GetOutputToScreen(width, height);
    }

    /**
     * Needs setCameraInfo to have run first. The front camera gets orientation 270 and the back
     * camera 90.
     */
    public void switchCamera(boolean isFront) {
        cameraInfo.isFront = isFront;
        cameraInfo.cameraOri = isFront ? 270 : 90;
        skinUtils.onSwitchCamera(cameraInfo);
    }


    @Override
    public void setUseBigEyeSlimFace(int eye, int slim) {
        // skinUtils takes (shape, eye), so slim goes first here.
        skinUtils.setFaceShapingParam(slim, eye);
    }

    @Override
    public void processFrame(boolean isSqueezed, byte[] data, int mTextureId, boolean isFront) {
        if (!isRelease) {
            // frameProcess's third parameter is its init flag. So isSqueezed here decides whether
            // the engine is initialised on this frame, and the engine's squeeze flag is passed as
            // false.
            skinUtils.frameProcess(data, mTextureId, isSqueezed, false, isFront);
        }
    }

    @Override
    public void processFrame(byte[] data, int mTextureId, boolean isSqueeze, boolean isPlayingVideo, boolean isFront) {
        if (!isRelease) {
            // Same mapping as above: isSqueeze becomes the init flag and isPlayingVideo becomes
            // the squeeze flag.
            skinUtils.frameProcess(data, mTextureId, isSqueeze, isPlayingVideo, isFront);
        }
    }


    public boolean canUseFilter() {
        return filterKey != null && filterKey.isBeautyFilter();
    }

    @Override
    public void setFilterConfig(PgFilterConfigWithBigEyesSlimFace filterConfig) {
        pgFilterConfig = filterConfig;

        // Percent values become engine ratios; for example, pink 60 gives 0.6f. softLength is
        // passed as it is.
        float mPinkValue = pgFilterConfig.pink / 100f;  // 粉嫩程度
        float mReddenValue = pgFilterConfig.red / 100f;  // 红润的程度

        float mWhitenValue = pgFilterConfig.white / 100f;  // 美白

        int mSoftenValue = pgFilterConfig.softLength;  // 磨皮范围

        // Color and soften only mark values for the next frameProcess, while face shaping reaches
        // the SDK at once.
        skinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);
        skinUtils.SetSkinSoftenStrength(mSoftenValue);

        int slimFace = filterConfig.slimFace;
        int bigEyes = filterConfig.bigEyes;

        skinUtils.setFaceShapingParam(slimFace, bigEyes);
    }

    public void releaseFilterOrPause(boolean isRelease) {
        LogUtils.debug("PGSkinUtilsWithSlimFace releaseFilterOrPause:" + isRelease);
        if (skinUtils != null) {
            skinUtils.pause();
        }
        // The filter counts as released after a pause too. With true, the wrapper is also dropped,
        // so getBeautyTexId returns 0 until resumeFilter runs.
        this.isRelease = true;
        if (isRelease) {
            skinUtils = null;
        }
    }

    @Override
    public void resumeFilter() {
        LogUtils.debug("PGSkinUtilsWithSlimFace resumeFilter");
        float mPinkValue = pgFilterConfig.pink / 100f;//粉嫩程度
        float mWhitenValue = pgFilterConfig.white / 100f;//美白
        float mReddenValue = pgFilterConfig.red / 100f;
        int mSoftenValue = pgFilterConfig.softLength;//磨皮范围

        int eyes = pgFilterConfig.bigEyes;
        int slim = pgFilterConfig.slimFace;

        // Builds a new wrapper from the stored config instead of reusing the paused one, so
        // pgFilterConfig must be set. The key and camera info are reapplied when they are known.
        skinUtils = new PGSkinUtilsWithSlimFace(BaseApplication.getAppContext(), mPinkValue,
                mWhitenValue, mReddenValue, mSoftenValue, eyes, slim);
        if (filterKey != null) {
            skinUtils.setKey(filterKey.getBeautyFilterKey());
        }
        if (cameraInfo != null) {
            skinUtils.setCameraInfo(cameraInfo);
        }
        skinUtils.onresume();
        isRelease = false;
    }

    public byte[] getBeautyFrame() {
        // Null while released; otherwise a fresh copy of the engine's output buffer.
        return isRelease ? null : skinUtils.getSkinSoftenByte();
    }

    public int getBeautyTexId() {
        // Returns 0 only after a full release. After a pause alone, the engine is still asked for
        // its texture.
        return skinUtils == null ? 0 : skinUtils.getSkinSoftenTextureId();
    }


    /**
     * Same call as getOutputToScreen.
     */
    public void GetOutputToScreen(int width, int height) {
        skinUtils.GetOutputToScreen(width, height);
    }
}
