/*
 * Plugs into LiveCore as an IVideoEffectProcessor and also serves SDK users as an IVideoProcesser.
 * Frames passed to process reach a caller-supplied Processer only while the enable flag is on and
 * a processor is set; both are set independently. Almost every other effect, composer, gesture and
 * detection method does nothing and returns 0, false or null, so those calls look successful
 * without changing any frame.
 */
package com.prirovio.ttsdk;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.ss.avframework.buffer.RoiInfo;
import com.ss.avframework.effect.IVideoEffectProcessor;
import com.ss.avframework.engine.AudioDeviceModule;

import java.nio.ByteBuffer;
import java.util.Map;

import org.json.JSONObject;

class VideoProcesser implements IVideoEffectProcessor, IVideoProcesser{

    private Processer mProcesser;
    /**
     * Starts false, so frames are not processed until setEnable(true) is called.
     */
    private boolean mEnable = false;

    @Override
    public boolean valid() {
        // Always true, whether or not a processor has been set.
        return true;
    }

    @Override
    public String name() {
        return "TTSDKLiveVideoProcessor";
    }

    @Override
    public int process(int textureId, int textureWidth, int textureHeight, int oes, int rotationDegree, RoiInfo roiInfo, long timestamp_ns, boolean flipx, long sync_timestamp) {
        boolean status = false;
        if(mEnable && mProcesser != null){
             status = mProcesser.process(textureId, null, textureWidth, textureHeight, oes, null, timestamp_ns);
        }
        return status?0:-1;
    }

    @Override
    public int process(int type, int format, int texture_id, int width, int height, long timestamp_ns, boolean flip) {
        // Routed through the nine-argument overload, so the same enable and processor rules apply
        // and the result is 0 or -1.
        return  process(texture_id,width,height,type,0,null,timestamp_ns,flip,0);
    }

    @Override
    public float getFilterIntensity(String name) {
        // Reports 0 for every name.
        return 0;
    }

    @Override
    public void release() {
        // Only drops the processor reference; mEnable is kept, so a later setProcessor resumes
        // processing if the flag is still on.
        mProcesser = null;
    }

    @Override
    public String getEffectVersion() {
        return "1.0";
    }

    @Override
    public void configEffect(int FeatureType, int FeatureValue, String Filepath, String value, boolean addUiAdjustParam, boolean isApplyToAllItems, String tipsStr) {

    }

    @Override
    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public void setEnable(boolean flag) {
        // Read on each process call, so a change applies from the next frame.
        mEnable = flag;
    }

    @Override
    public void setProcessor(Processer processer) {
       // Null is accepted and makes process return -1.
       mProcesser = processer;
    }

    @Override
    public int setAssetManager(AssetManager asset_mgr) {
        return 0;
    }

    @Override
    public int setResourceFinder(Object resfinder) {
        return 0;
    }

    @Override
    public int sendEffectMsg(int key, int n, int m, String info) {
        return 0;
    }

    @Override
    public void setEffectMsgListener(EffectMsgListener listener) {
    }

    /**
     * The beautify, reshape, custom-effect, effect and filter setters below all return 0 without
     * applying anything.
     */
    @Override
    public int setBeautify(String resPath, float level, float in_params_level) {
        return 0;
    }

    @Override
    public int setBeautify(String resPath, float level, float rate, float blurLevel) {
        return 0;
    }

    @Override
    public int setReshape(String resPath, float level, float rate)
    {
        return 0;
    }

    @Override

    public int setCustomEffect(String resPath, String configPath) {
        return 0;
    }

    @Override

    public int setCustomEffectOrientation(String resPath,int huoxAngle) {
        return 0;
    }
    @Override
    public int setEffect(String resPath, boolean disableDynamicEffect) {
        return 0;
    }

    @Override
    public int setEffect(String resPath) {
        return 0;
    }

    @Override
    public int setFilter(String resPath, float intensity, boolean disableFilter) {
        return 0;
    }

    @Override
    public int setFilter(String resPath, String lutPath, float intensity, float fadeRatio, float safeZoneWidthRatio, boolean disableFilter) {
        return 0;
    }

    @Override
    public int setFilter(String resPath, float intensity) {
        return 0;
    }

    @Override
    public int setFilter(String resPath, String lutPath, float intensity, float fadeRatio, float safeZoneWidthRatio) {
        return 0;
    }

    @Override
    public boolean isAudioRecognizeAvailable() {
        return false;
    }

    @Override
    public int startAudioRecognize(ByteBuffer samples, int numSamples, int sampleRate, int channel) {
        return 0;
    }

    @Override
    public int setAudioRecognizeDict(Map<String, String[]> dictionaries) {
        return 0;
    }

    @Override
    public AudioDeviceModule.AudioRenderSink getEffectAudioRender() {
        // No audio render sink is provided.
        return null;
    }

    @Override
    public int setEffectLicense(String license) {
        return 0;
    }

    @Override
    public int setEffectABInfo(JSONObject effectAb, String modelABPath) {
        return 0;
    }

    @Override
    public int enableMockFace(boolean enable) {
        return 0;
    }

    @Override
    public void processLongPressEvent(float x, float y) {
    }

    @Override
    public void processDoubleClickEvent(float x, float y) {
    }

    @Override
    public void processPanEvent(float offsetX, float offsetY, float velocityX, float velocityY, float intensity) {
    }

    @Override
    public void processScaleEvent(float intensity, float direction) {
    }

    @Override
    public void processRotationEvent(float direction, float intensity) {
    }

    @Override
    public void processTouchEvent(float x, float y) {
    }

    @Override
    public void setDoubleViewRect(double top, double bottom, double top1, double bottom1) {
    }

    @Override
    public void processTouchDownEvent(float x, float y, int pointerId) {
    }

    @Override
    public void processTouchUpEvent(float x, float y, int pointerId) {
    }

    @Override
    public void setExpressionDetectListener(ExpressionDetectListener listener) {
    }

    @Override
    public void enableExpressionDetect(boolean EnableEyeBlink, boolean enableMouthAh, boolean enableHeadYaw, boolean enableHeadPitch, boolean enableBrow, boolean EnableEyeLeftRight) {
    }

    @Override
    public void setAlgorithmAB( boolean enable) {

    }


    @Override
    public void setFaceDetectListener(FaceDetectListener listener) {
    }

    @Override
    public void setMicrophoneDetectListener(MicrophoneDetectListener listener) {
    }

    @Override
    public int resumeEffect() {
        return 0;
    }

    @Override
    public int startEffectAudio() {
        return 0;
    }

    @Override
    public int pauseEffect() {
        return 0;
    }

    @Override
    public int setFaceAttribute(boolean enable) {
        return 0;
    }


    @Override
    public boolean detectFaceFromBitMap(Bitmap faceBitMap) {
        return false;
    }

    @Override
    public void releaseContetDetector() {
    }


    @Override
    public void setMusicNodeFilePath(String path) {

    }

    @Override
    public void setRenderCacheString(String resPaths, String param) {

    }

    @Override
    public int stopEffectAudio() {
        return 0;
    }

    @Override
    public int composerSetNodes(String[] nodes, int modificationFlag) {
        return 0;
    }

    @Override
    public int composerSetNodesWithTags(String[] nodes, int modificationFlag, String[] appendedPoints) {
        return 0;
    }

    @Override
    public int composerUpdateNode(String node, String key, float intensity) {
        return 0;
    }

    @Override
    public int composerAppendNodes(String[] nodes, int modificationFlag) {
        return 0;
    }

    @Override
    public int composerAppendNodesWithTags(String[] nodes, int modificationFlag, String[] appendedPoints) {
        return 0;
    }

    @Override
    public int composerReplaceNodesWithTags(String[] nodes, int modificationFlag, String[] appendedPoints, int startItemIndex, String[] srcTags) {
        return 0;
    }

    @Override
    public int composerReloadNodes(String[] nodes, int modificationFlag) {
        return 0;
    }

    @Override
    public int composerReloadNodesWithTags(String[] nodes, int modificationFlag, String[] appendedPoints) {
        return 0;
    }

    @Override
    public int composerRemoveNodes(String[] nodes, int modificationFlag) {
        return 0;
    }

    @Override
    public int composerSetMode(int mode, int modificationFlag) {
        return 0;
    }
}
