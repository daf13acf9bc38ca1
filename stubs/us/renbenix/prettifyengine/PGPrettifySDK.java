/*
 * Stand-in for the PG beauty SDK (skin soften, colour filter, face shaping, stickers). Its
 * engine only starts with a licence key that it verifies; this stand-in can verify none, so
 * InitialiseEngine always refuses and the engine stays off: it keeps the settings the app makes,
 * but renders nothing, so frames pass through unchanged (no result buffer, the input texture as
 * output) and image input and output report failure.
 */
package us.renbenix.prettifyengine;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;

public class PGPrettifySDK {
    private CameraInfo cameraInfo;
    private PGSkinPrettifyEngine.PG_Orientation inputOrientation;
    private PGSkinPrettifyEngine.PG_Orientation outputOrientation;
    private PGSkinPrettifyEngine.PG_PixelFormat outputFormat;
    private PGSkinPrettifyEngine.PG_SoftenAlgorithm softenAlgorithm;
    private int inputWidth;
    private int inputHeight;
    private int screenWidth;
    private int screenHeight;
    private int inputTexture;
    private float pink;
    private float whiten;
    private float redden;
    private int softenStrength;
    private String colorFilter = "";
    private int colorFilterStrength = 100;
    private String sticker;
    private boolean sticker2DWH;
    private boolean bigEyeSlimFace;
    private int bigEyes;
    private int slimFace;

    public PGPrettifySDK(Context context, boolean useFaceDetect) {
    }

    /** Verifies the licence key: no key can be verified here, so the engine never starts. */
    public boolean InitialiseEngine(String key, boolean squeezed, byte[] faceModel) {
        return false;
    }

    public void setCameraInfo(CameraInfo info) {
        cameraInfo = info;
    }

    public void onCameraOriChanged(int cameraOri, boolean isFront) {
        if (cameraInfo != null) {
            cameraInfo.cameraOri = cameraOri;
            cameraInfo.isFront = isFront;
        }
    }

    public void onSreenOriChanged(int screenOri, boolean isFront) {
        if (cameraInfo != null) {
            cameraInfo.screenOri = screenOri;
            cameraInfo.isFront = isFront;
        }
    }

    public void SetOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientation) {
        inputOrientation = orientation;
    }

    public void SetSizeForAdjustInput(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void SetOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat format) {
        outputFormat = format;
    }

    public void SetOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation) {
        outputOrientation = orientation;
    }

    public void SetSkinColor(float pink, float whiten, float redden) {
        this.pink = pink;
        this.whiten = whiten;
        this.redden = redden;
    }

    public void SetSkinSoftenStrength(int strength) {
        softenStrength = strength;
    }

    public void SetSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algorithm) {
        softenAlgorithm = algorithm;
    }

    public void SetColorFilterByName(String name) {
        colorFilter = name;
    }

    public void SetColorFilterStrength(int strength) {
        colorFilterStrength = strength;
    }

    public void Switch2DStickerWH(boolean on) {
        sticker2DWH = on;
    }

    public void setSticker(String path) {
        sticker = path;
    }

    public void removeSticker() {
        sticker = null;
    }

    /** Draws the sticker into the frame; with the engine off the frame stays as it is. */
    public void renderSticker(byte[] frame) {
    }

    public void setUseBigEyeSlimFace(boolean on) {
        bigEyeSlimFace = on;
    }

    public void SetFaceShapingParam(int bigEyes, int slimFace) {
        this.bigEyes = bigEyes;
        this.slimFace = slimFace;
    }

    public void SetInputFrameByTexture(int textureId, int width, int height) {
        inputTexture = textureId;
        inputWidth = width;
        inputHeight = height;
    }

    /** Renders the input with the current settings; with the engine off nothing is rendered. */
    public void RunEngine() {
    }

    public void GetOutputToScreen(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /** The processed frame, or null while the engine is off. */
    public ByteBuffer SkinSoftenGetResult() {
        return null;
    }

    /** The processed texture; while the engine is off, the input texture itself. */
    public int GetOutputTextureID() {
        return inputTexture;
    }

    /** Image input and output need the engine, which is off: they fail. */
    public boolean SetInputImageByJpegPath(String path, int scale) {
        return false;
    }

    public boolean SetInputImageByPngPath(String path) {
        return false;
    }

    public boolean SetInputImageByBitmap(Bitmap bitmap) {
        return false;
    }

    public boolean SetInputImageByJpegBuffer(byte[] buffer, int scale) {
        return false;
    }

    public boolean GetOutputToJpegPath(String path, int quality) {
        return false;
    }

    public boolean GetOutputToPngPath(String path, boolean withAlpha) {
        return false;
    }

    public boolean GetOutputToBitmap(Bitmap bitmap) {
        return false;
    }

    /** Stops the engine and frees it; prePare makes it ready to be initialised again. */
    public void release() {
        inputTexture = 0;
    }

    public void prePare() {
    }
}
