/*
 * Builds and owns a live-streaming session around LiveCore. The constructor wires a log-upload
 * callback into the builder, verifies the license and rethrows on failure, then creates the core
 * and wraps it in publisher, recorder, video-capture and audio-capture facades. LiveCore info and
 * error callbacks arrive through onInfo and onError and are translated into calls on those
 * facades. A dedicated HandlerThread polls stream statistics about once a second and feeds them to
 * the publisher until release quits its looper. License details are fetched lazily and cached for
 * attaching to log events.
 */
package com.prirovio.ttsdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.env.Env;
import com.prirovio.live.DefaultAppLogMonitor;
import com.prirovio.ttlicense.Auth;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.livestreamv2.ILiveStream;
import com.ss.avframework.livestreamv2.LiveStreamReport;
import com.ss.avframework.livestreamv2.core.LiveCore;
import com.ss.avframework.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推流引擎
 */

class LiveEngine extends BaseLiveEngine implements ILiveStream.ILiveStreamInfoListener, ILiveStream.ILiveStreamErrorListener {

    private static final String TAG = "LiveEngine";
    private LiveCore mLiveCore;             //推流核心
    private Publisher mPubliser;            //推流管理
    private IRecorder mRecorder;          //推流录制
    private VideoProcesser mVideoEffect;     //视频特效处理
    private VideoCapturer mVideoCapture;     //视频采集管理
    private AudioCapturer mAudioCapture;     //音频采集管理

    private IAppLogEngine mILogMonitor;    //数据上报
    /**
     * Posts to the ReportTaskThread looper; release quits that looper through this handler.
     */
    private Handler mPeriodReportTaskThreadHander; //后台任务上报线程
    private Runnable mPeriodReportTask;
    private LiveStreamReport mLiveStreamReport;

    /**
     * Routes every AVLog line to the console; installed first in the constructor and detached in
     * release.
     */
    AVLog.ILogFilter logFilter = new AVLog.ILogFilter() {
        @Override
        public void print(int level, String tag, String text, Throwable e) {
            AVLog.logToConsole(level, tag, text, e);
        }
    };

    public LiveEngine(LiveEngineBuilder parameter) {
        AVLog.setupLogIODevice(logFilter);
        mILogMonitor = Env.getAppLogClient();
        // The default monitor is used only when Env supplies no client and
        // DefaultAppLogMonitor.isValid() is true; in this branch events are uploaded unchanged,
        // without license_info or module_id.
        if (mILogMonitor == null && DefaultAppLogMonitor.isValid()) {
            mILogMonitor = new DefaultAppLogMonitor();
            parameter.setLogMonitor(new LiveCore.Builder.ILogMonitor() {
                @Override
                public void onLogMonitor(String event_type, JSONObject jsonObject) {
                    mILogMonitor.onUpload(event_type, jsonObject);
                }
            });
        } else {
            // Here mILogMonitor may still be null, when Env gave none and the default monitor was
            // not valid, so the callback checks it on every event and drops the event when it is
            // absent.
            parameter.setLogMonitor(new LiveCore.Builder.ILogMonitor() {
                @Override
                public void onLogMonitor(final String event_type, final JSONObject jsonObject) {
                    if (mILogMonitor != null) {
                        try {
                            if (jsonObject != null) {
                                // Every non-null payload gets license_info and module_id 2 before
                                // upload; a null payload is still uploaded as it is.
                                appendLicenseInfo(jsonObject);
                                jsonObject.put("module_id", 2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mILogMonitor.onUpload(event_type, jsonObject);
                    }
                }
            });
        }
        AVLog.iod(TAG, "TTSDK Version: " + Env.getVersion());
        AVLog.iod(TAG, "TTSDK VersionCode: " + Env.getVersionCode());
        AVLog.iod(TAG, "TTSDK AppId: " + Env.getAppID());
        AVLog.iod(TAG, "TTSDK Flavor: " + Env.getFlavor());
        AVLog.iod(TAG, "TTSDK License: " + Env.getLicenseDir() + "/" + Env.getLicenseFileName());
        AVLog.iod(TAG, "TTSDK AppLog: " + (mILogMonitor == null ? "null" : mILogMonitor));
        if (mILogMonitor != null) {
            AVLog.iod(TAG, "TTSDK UUID: " + mILogMonitor.getUUID());
            AVLog.iod(TAG, "TTSDK DID: " + mILogMonitor.getDeviceID());
        }
        // The check runs before LiveCore or the report thread exist, so a failure aborts
        // construction with nothing else created.
        try {
            checkLicense();
        }catch (Exception e) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("auth","error");
                // On failure the log still carries whatever the native token reports, for example
                // {"auth":"error","license_info":"{...}"}.
                appendLicenseInfo(jsonObject);
                Log.e(TAG,jsonObject.toString());
                AVLog.ioe(TAG, "License info " + jsonObject.toString());
            } catch (JSONException ie) {

            }
            e.printStackTrace();
            AVLog.ioe(TAG, "License exception.", e);
            // The rethrow compiles without a throws clause because checkLicense only throws
            // RuntimeException.
            throw e;
        }

        // On success the same license summary is logged with "auth":"done"; any exception from
        // building it is swallowed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("auth","done");
            appendLicenseInfo(jsonObject);
            AVLog.ioe(TAG, "License info " + jsonObject.toString());
        }catch (Exception e) {
            //ignore
        }

        // The effect processor must be set on the builder before create() so the created core uses
        // it.
        mVideoEffect = new VideoProcesser();
        parameter.setVideoEffectProcessor(mVideoEffect);
        mLiveCore = parameter.create();
        //默认关闭内置回声消除
        mLiveCore.getADM().enableBuiltInAEC(false);
        //默认不启用回声模式
        mLiveCore.getADM().enableEchoMode(false);
        //默认关闭混音
        mLiveCore.enableMixer(false,false);
        //默认开启视频滤镜
        mLiveCore.getVideoFilterMgr().enable(true);
        // The facades are built from the created core and exist before the listeners are
        // registered below, because onInfo and onError dereference them.
        mRecorder = new Recorder(mLiveCore.getRecorderMgr());
        mPubliser = new Publisher(mLiveCore);
        mVideoCapture = new VideoCapturer(mLiveCore);
        mAudioCapture = new AudioCapturer(mLiveCore);
        mLiveCore.setInfoListener(this);
        mLiveCore.setErrorListener(this);

        // The task re-posts itself from onPeriodReportTaskThread, so one post keeps the loop
        // running.
        mPeriodReportTask = new Runnable() {
            @Override
            public void run() {
                onPeriodReportTaskThread();
            }
        };
        // The thread is started before its looper is read, and the first report runs immediately.
        HandlerThread thread = new HandlerThread("ReportTaskThread");
        thread.start();
        mPeriodReportTaskThreadHander = new Handler(thread.getLooper());
        mPeriodReportTaskThreadHander.post(mPeriodReportTask);
    }

    /**
     * Cached on the first appendLicenseInfo call; because Auth.getLicenseInfo never returns null,
     * the native query runs at most once per engine, even when the token is empty.
     */
    private Auth.LicenseInfo mLicenseInfo;

    /**
     * Adds license_info as a JSON string rather than a nested object, for example
     * "license_info":"{\"appid\":...,\"expired\":false}"; a JSONException from the inner object is
     * printed and license_info is left out.
     */
    private void  appendLicenseInfo(JSONObject jsonObject) {
        JSONObject json = new JSONObject();
        if (mLicenseInfo == null) {
            mLicenseInfo = Auth.getLicenseInfo();
        }
        if (mLicenseInfo != null) {
            try {
                json.put("appid", mLicenseInfo.appid);
                json.put("pkgName", mLicenseInfo.packageName);
                json.put("startTime", mLicenseInfo.startTime);
                json.put("endTime", mLicenseInfo.endTime);
                json.put("expired", mLicenseInfo.expired);
                json.put("test", mLicenseInfo.test);
                json.put("version", mLicenseInfo.licenseVersion);
                json.put("activeHours", mLicenseInfo.activeTimeHour);
                json.put("platform", mLicenseInfo.platform);
                json.put("modules", mLicenseInfo.modules != null ? mLicenseInfo.modules : "null");
                jsonObject.put("license_info", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on ReportTaskThread: it removes any pending copy of itself so only one is queued, fills
     * the single reused LiveStreamReport, hands it to the publisher and then reschedules itself
     * 1000 ms later.
     */
    private void onPeriodReportTaskThread() {
        mPeriodReportTaskThreadHander.removeCallbacks(mPeriodReportTask);
        synchronized (this) {
            if (mLiveCore != null) {
                if(mLiveStreamReport == null){
                    mLiveStreamReport = new LiveStreamReport();
                }
                mLiveCore.getLiveStreamInfo(mLiveStreamReport);
                if(mPubliser != null){
                    mPubliser.pushReport(mLiveStreamReport);
                }
            }
        }
        // Reposting happens even when mLiveCore is null, so the loop keeps ticking until the
        // looper quits.
        mPeriodReportTaskThreadHander.postDelayed(mPeriodReportTask, 1000);
    }

    @Override
    public IPublisher getPublisher() {
        return mPubliser;
    }

    @Override
    public IRecorder getRecord() {
        return mRecorder;
    }

    @Override
    public IVideoProcesser getVideoEffect() {
        return mVideoEffect;
    }

    @Override
    public IVideoCapture getVideoCapture() {
        return mVideoCapture;
    }

    @Override
    public IAudioCapture getAudioCapture() {
        return mAudioCapture;
    }


    /**
     * Clears the log device first, then quits the looper, which discards the pending report task
     * and ends the polling loop, then releases and clears the core.
     */
    @Override
    public void release() {
        AVLog.setupLogIODevice(null);
        logFilter = null;
        mPeriodReportTaskThreadHander.getLooper().quit();
        synchronized (this) {
            mLiveCore.release();
            mLiveCore = null;
        }
    }

    @Override
    public void pause() {
        mLiveCore.pause();
    }

    @Override
    public void resume() {
        mLiveCore.resume();
    }

    @Override
    public LiveCore getLiveCore() {
        return mLiveCore;
    }

    /**
     * Translates LiveCore info codes into facade callbacks; codes not listed are ignored.
     */
    @Override
    public void onInfo(int type, int arg1, int arg2) {
        switch (type) {
            case 5:
                mVideoCapture.onVideoCaptureStart();    //视频采集开始
                break;
            case 6:
                mVideoCapture.onVideoCaptureStop();    //视频采集停止
                break;
            case 8:
                mAudioCapture.onAudioCaptureStart();    //音频采集开始
                break;
            case 9:
                mAudioCapture.onAudioCaptureStop();    //音频采集停止
                break;

            case 2:
                mPubliser.onPublisherStarted(); //已经推流
                break;
            case 3:
                mPubliser.onPublisherStop();            //已经停止推流
                break;
            case 15:
                // Both arguments from LiveCore are passed on unchanged as publisher info kind 1.
                mPubliser.onPublisherInfo(1,arg1,arg2,null);
                break;
            case 17:
                mAudioCapture.onAudioCaptureInfo(1,1L,null);
                break;
            case 13:
                mPubliser.onPublisherInfo(5,0,0L,null);
                break;
            case 16:
                parsePublishFormatChange(arg1,arg2);
                break;
            default:
                break;
        }
    }

    /**
     * Remaps arg1 by type and reports it as publisher info kind 4. For example, type 5 with arg1 2
     * reports 3, type 5 with arg1 5 reports 2, type 2 always reports 4, type 4 reports nothing,
     * and any other type passes arg1 through unchanged.
     */
    private void parsePublishFormatChange(int type, int arg1) {
        switch (type) {
            case 2:
                arg1 = 4;
                break;
            case 4:
                return;
            case 5:
                if (arg1 == 2) {
                    arg1 = 3;
                } else if (arg1 == 5) {
                    arg1 = 2;
                }
                break;
            default:
                break;
        }
        mPubliser.onPublisherInfo(4,arg1,0L,null);
    }


    /**
     * Maps LiveCore error types to facade error callbacks with their own kind numbers; other types
     * are ignored.
     */
    @Override
    public void onError(int type,int val, Exception reason) {
        switch (type) {
            case 2:
                mVideoCapture.onVideoCaptureError(1,reason);
                break;

            case 3:
                mAudioCapture.onAudioCaptureError(1,reason);
                break;

            case 4:
                onRtmpError(val,reason);
                break;

            case 5:
                mPubliser.onPublisherError(1,reason);
                break;
            case 6:
                mPubliser.onPublisherError(2,reason);
                break;
            default:break;
        }
    }

    /**
     * The code argument is not forwarded; every such error reaches the publisher as error kind 3
     * with its exception.
     */
    private void onRtmpError(int code, Exception reason) {
        mPubliser.onPublisherError(3,reason);
    }

    /**
     * Returns only when MediaEngineFactory.checkLicense yields exactly 1, so the result is always
     * OK; any other value, such as 0 or -1, throws with that value in the message.
     */
    public static Auth.AuthResult checkLicense() throws RuntimeException {
        int ret = MediaEngineFactory.checkLicense(Env.getApplicationContext(), Env.getLicenseDir(), Env.getLicenseFileName(), Env.getAppID());
        if(ret!=1){
            throw new RuntimeException("License invalid with ret " + ret);
        }
        return Auth.AuthResult.OK;
    }

}
