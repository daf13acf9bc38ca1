/*
 * Wraps a PGPrettifySDK instance for camera beautification with eye enlarging and face slimming.
 * Most setters only store a value and raise a change flag; frameProcess applies the flagged values
 * to the SDK before running it, so settings made between frames take effect on the next frame. The
 * key, the CameraInfo and the stored values feed initEngine, which runs on a frame whose init flag
 * is true, so setKey and setCameraInfo must come before that frame. pause and onresume release and
 * re-prepare the same SDK object. Results come back as a copied byte array or an output texture
 * id.
 */
package com.ixnetor.community.helper.live.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.R;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.PGPrettifySDK;
import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.utils.FileReadUtils;

/**
 * PG美颜引擎工具类（带大眼瘦脸）
 *
 */

public class PGSkinUtilsWithSlimFace {

    private final String LOG_TAG = "PGSkinUtils";

    private PGPrettifySDK mPGSkinUtils;
    private CameraInfo mCameraInfo;


    //美颜值
    private float mPinkValue = 0.5f;
    private float mWhitenValue = 0.5f;
    private float mReddenValue = 0.5f;
    /**
     * Defaults used by initEngine unless the valued constructor or the setters replace them.
     */
    private int mSoftenValue = 70;

    private PGSkinPrettifyEngine.PG_SoftenAlgorithm mAlgorithm;

    //滤镜值
    private String mFilterName = "";
    private int mFilterStrength = 100;

    /**
     * Change flags: each is set by its setter and cleared once frameProcess has sent the value to
     * the SDK.
     */
    private boolean mAlgorithmChange;
    private boolean mSkinChange;
    private boolean mSoftenChange;
    private boolean mFilterChange;
    private boolean mFilterStrengthChange;

    private Context mContext;
    private int mFlag = 0;

    /**
     * Sent to the SDK after every RunEngine in frameProcess, not only when changed.
     */
    private int bigEyes;
    private int slimFace;
    private boolean bigEyesAndSlimFaceChange;

    public PGSkinUtilsWithSlimFace(Context context) {
        mContext = context;
        mPGSkinUtils = new PGPrettifySDK(mContext, false);
    }


    // 带参数的
    public PGSkinUtilsWithSlimFace(Context context, float mPinkValue, float mWhitenValue, float mReddenValue, int mSoftenValue, int bigEyes, int slimFace) {
        // Chains to the one-argument constructor first so the SDK object exists, then overrides
        // the defaults that initEngine will use.
        this(context);
        this.mPinkValue = mPinkValue;
        this.mWhitenValue = mWhitenValue;
        this.mReddenValue = mReddenValue;
        this.mSoftenValue = mSoftenValue;

        this.bigEyes = bigEyes;
        this.slimFace = slimFace;
    }


    //初始化摄像头信息
    public void setCameraInfo(CameraInfo info) {
        mPGSkinUtils.setCameraInfo(info);
        // The reference is kept, not copied. initEngine and frameProcess read the preview size
        // from it.
        mCameraInfo = info;
    }

    /**
     * Uses the same input orientation rule as initEngine: the front camera rotates input right 90
     * and the back camera right 270.
     */
    public void onSwitchCamera(CameraInfo info) {
        mPGSkinUtils.setCameraInfo(info);
        mCameraInfo = info;

        mPGSkinUtils.onCameraOriChanged(info.cameraOri, info.isFront);

        if (info.isFront) {
            mPGSkinUtils.SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate90);
        } else {
            mPGSkinUtils.SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate270);
        }

        mPGSkinUtils.SetSizeForAdjustInput(info.previewWidth, info.previewHeight);

    }

    public void setKey(String key) {
        // Read by initEngine, so it must be set before the first frame with init true.
        this.key = key;
    }


    public void SetColorFilterStrength(int strength) {
        mFilterStrengthChange = true;
        mFilterStrength = strength;
    }


    public void SetSkinColor(float pink, float white, float red) {
        mSkinChange = true;
        mPinkValue = pink;
        mWhitenValue = white;
        mReddenValue = red;
    }


    public void SetSkinSoftenStrength(int strength) {
        mSoftenChange = true;
        mSoftenValue = strength;
    }


    public void SetColorFilterByName(String name) {
        mFilterChange = true;
        mFilterName = name;
    }


    public void setSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algorithm) {
        mAlgorithmChange = true;
        mAlgorithm = algorithm;
    }


    public void setSticker(String path) {
        mPGSkinUtils.setSticker(path);
    }


    public void GetOutputToScreen(int w, int h) {
        mPGSkinUtils.GetOutputToScreen(w, h);
    }


    public void onScreenOriChanged(int screenOri) {
        // Ignored until setCameraInfo has stored a camera.
        if (mCameraInfo != null)
            mPGSkinUtils.onSreenOriChanged(screenOri, mCameraInfo.isFront);
    }


    /**
     * Takes (shape, eye), but the SDK call takes (eye, shape). The stored values are also resent
     * on every frame by frameProcess.
     */
    public void setFaceShapingParam(int mShapeRatio, int mEyeRatio) {
        this.slimFace = mShapeRatio;
        this.bigEyes = mEyeRatio;
        mPGSkinUtils.SetFaceShapingParam(mEyeRatio, mShapeRatio);
    }

    public void removeSticker() {
        mPGSkinUtils.removeSticker();
    }

    private String key;

    /**
     * Starts the SDK with the key, the squeeze flag and a face model read from raw resources,
     * logging the result and the preview size. It then sets the input size and orientation, NV21
     * output rotated 270, and the stored skin color and soften strength. The soften algorithm is
     * fixed to Denoise here; a pending setSkinSoftenAlgorithm still wins, because frameProcess
     * applies flags after init.
     */
    private void initEngine(boolean isSqueezed, boolean isFront) {
        LogUtils.debug("\u7f8e\u989c\u6570\u636e\u5f15\u64ce\u521d\u59cb\u5316\uff1a" + mPGSkinUtils.InitialiseEngine(key, isSqueezed, FileReadUtils.getFileContent(mContext, R.raw.megviifacepp_0_5_2_model)) + " \u5206\u8fa8\u7387\uff1a" + mCameraInfo.previewWidth + " X " + mCameraInfo.previewHeight);

        mPGSkinUtils.SetSizeForAdjustInput(mCameraInfo.previewWidth, mCameraInfo.previewHeight);

        if (isFront) {
            LogUtils.i("\u6821\u6b63\uff1a90");
            mPGSkinUtils.SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate90);
        } else {
            LogUtils.i("\u6821\u6b63\uff1a270");
            mPGSkinUtils.SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate270);
        }
        mPGSkinUtils.SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat.PG_Pixel_NV21);

        mPGSkinUtils.SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation.PG_OrientationRightRotate270);

        mPGSkinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);

        mPGSkinUtils.Switch2DStickerWH(true);

        mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);

        mPGSkinUtils.SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm.PG_SoftenAlgorithmDenoise);

    }

    /**
     * The third parameter is the init flag; the fourth is passed to InitialiseEngine as the
     * squeeze flag. Order of work: optional init, flagged settings, texture input, stickers on the
     * raw data, RunEngine, then face shaping.
     */
    public void frameProcess(byte[] data, int textureId, boolean init, boolean isSqueezed, boolean isFront) {
        if (init) {
            initEngine(isSqueezed, isFront);
        }

        if (mFilterChange) {
            mPGSkinUtils.SetColorFilterByName(mFilterName);
            mFilterChange = false;
        }

        if (mFilterStrengthChange) {
            mPGSkinUtils.SetColorFilterStrength(mFilterStrength);
            mFilterStrengthChange = false;
        }

        if (mSoftenChange) {
            mPGSkinUtils.SetSkinSoftenStrength(mSoftenValue);
            mSoftenChange = false;
        }

        if (mSkinChange) {
            mPGSkinUtils.SetSkinColor(mPinkValue, mWhitenValue, mReddenValue);
            mSkinChange = false;
        }

        if (mAlgorithmChange) {
            mPGSkinUtils.SetSkinSoftenAlgorithm(mAlgorithm);
            mAlgorithmChange = false;
        }

        // An id of 0 or below skips texture input for this frame.
        if (textureId > 0) {
            mPGSkinUtils.SetInputFrameByTexture(textureId, mCameraInfo.previewWidth, mCameraInfo.previewHeight);
        }

        if (data != null) {
            mPGSkinUtils.renderSticker(data);
        }

        mPGSkinUtils.RunEngine();

        mPGSkinUtils.setUseBigEyeSlimFace(true);

        mPGSkinUtils.SetFaceShapingParam(bigEyes, slimFace);

    }

    public ByteBuffer SkinSoftenGetResult() {
        return mPGSkinUtils.SkinSoftenGetResult();
    }


    public byte[] getSkinSoftenByte() {
        ByteBuffer buffer = mPGSkinUtils.SkinSoftenGetResult();
        if (buffer == null) {
            return null;
        }
        // clear() resets position to 0 and limit to capacity, so the whole buffer is copied
        // whatever its earlier position. A null buffer from the SDK gives null.
        buffer.clear();
        byte[] by = new byte[buffer.capacity()];
        buffer.get(by, 0, by.length);
        return by;
    }

    public byte[] changeByteBuffer2Bytes(ByteBuffer buffer) {
        // Copies the full capacity of any buffer; afterwards the buffer's position sits at its
        // capacity.
        buffer.clear();
        byte[] by = new byte[buffer.capacity()];
        buffer.get(by, 0, by.length);
        return by;
    }

    public int getSkinSoftenTextureId() {
        return mPGSkinUtils.GetOutputTextureID();
    }


    /**
     * 美颜引擎暂停
     */
    public void pause() {
        LogUtils.debug("\u91ca\u653e\u5f15\u64ce");
        // Releases the SDK's resources but keeps the object, so onresume can prepare it again.
        mPGSkinUtils.release();
    }

    /**
     * 美颜引擎恢复
     */
    public void onresume() {
        LogUtils.debug("\u6062\u590d\u5f15\u64ce");
        // After prePare, the filter name and strength are flagged so the next frame resends them.
        mPGSkinUtils.prePare();

        // 会导致重新设置颜色滤镜
        mFilterChange = true;
        mFilterStrengthChange = true;

    }


    /**
     * This and the input and output helpers below forward to the SDK and return its success flag.
     */
    public boolean setInputImageByJpegPath(String path, int value) {
        return mPGSkinUtils.SetInputImageByJpegPath(path, value);
    }


    public boolean setInputImageByPngPath(String path) {
        return mPGSkinUtils.SetInputImageByPngPath(path);
    }


    public boolean setInputImageByBitmap(Bitmap bitmap) {
        return mPGSkinUtils.SetInputImageByBitmap(bitmap);
    }


    public boolean setInputImageByJpegBuffer(byte buffer[], int value) {
        return mPGSkinUtils.SetInputImageByJpegBuffer(buffer, value);
    }


    public boolean getOutputToJpegPath(String path, int value) {
        return mPGSkinUtils.GetOutputToJpegPath(path, value);
    }


    public boolean getOutputToPngPath(String path, boolean flag) {
        return mPGSkinUtils.GetOutputToPngPath(path, flag);
    }


    public boolean getOutputToBitmap(Bitmap bitmap) {
        return mPGSkinUtils.GetOutputToBitmap(bitmap);
    }
}
