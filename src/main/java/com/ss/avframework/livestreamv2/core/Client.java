/*
 * Runs one LiveRtcEngine co-hosting session: it configures the engine from an InteractConfig,
 * pushes local video textures and PCM audio into it, feeds remote video frames and audio into
 * per-user sinks, and turns engine callbacks into numbered info and error messages for a Listener.
 * Setup runs either through start() alone or through initRtcEngine(), joinChannel() and startV2()
 * in that order. stop() tears everything down and waits briefly for the leave callback; dispose()
 * afterwards only drops references. Engine callbacks may arrive on any thread, so work that
 * touches view sinks, the mix layout or the listener is reposted to the handler in the config. For
 * anchors, the guest list and talking states feed a StreamMixer whose string goes out as SEI and,
 * under server mixing, as the transcoding layout.
 */
package com.ss.avframework.livestreamv2.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.livestreamv2.IDualGameEngine;
import com.ss.avframework.livestreamv2.core.interact.audio.AudioCallback;
import com.ss.avframework.livestreamv2.core.interact.audio.AudioClient;
import com.ss.avframework.livestreamv2.core.interact.audio.AudioClientFactory;
import com.ss.avframework.livestreamv2.core.interact.audio.AudioSink;
import com.ss.avframework.livestreamv2.core.interact.audio.AudioSinkFactory;
import com.ss.avframework.livestreamv2.core.interact.model.Config;
import com.ss.avframework.livestreamv2.core.interact.model.Region;
import com.ss.avframework.livestreamv2.core.interact.statistic.InteractLogService;
import com.ss.avframework.livestreamv2.core.interact.statistic.LocalUserStatistics;
import com.ss.avframework.livestreamv2.core.interact.statistic.ProcInfoStatistics;
import com.ss.avframework.livestreamv2.core.interact.statistic.RemoteUserStatistics;
import com.ss.avframework.livestreamv2.core.interact.video.VideoCallback;
import com.ss.avframework.livestreamv2.core.interact.video.VideoClient;
import com.ss.avframework.livestreamv2.core.interact.video.VideoClientFactory;
import com.ss.avframework.livestreamv2.core.interact.video.VideoSink;
import com.ss.avframework.livestreamv2.core.interact.video.VideoSinkFactory;
import com.ss.avframework.mixer.VideoMixer;
import com.ss.avframework.opengl.RendererCommon;
import com.ss.avframework.opengl.VideoColorRange;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.LibraryLoader;
import com.ss.avframework.utils.TimeUtils;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.audio.IOnerAudioFrameObserver;
import com.ss.video.rtc.oner.audio.OnerAudioFrame;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.live.LiveInfo;
import com.ss.video.rtc.oner.perf.SourceWantedData;
import com.ss.video.rtc.oner.scene.cohost.LiveRTCExtInfo;
import com.ss.video.rtc.oner.scene.cohost.LiveRtcEngine;
import com.ss.video.rtc.oner.stats.LocalAudioStats;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.utils.LibraryLoaderHelper;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoPreset;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.microedition.khronos.egl.EGLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Client {
    private static final String TAG = Client.class.getName();

    /**
     * 推流成功启动
     */
    public static final int MSG_INFO_START_SUCCEED = 4;
    /**
     * 停流成功完成
     */
    public static final int MSG_INFO_END_SUCCEED = 5;
    /**
     * 实时码率(kbps)通知
     */
    public static final int MSG_INFO_PUSH_STREAM_QUALITY_UPDATE = 2;
    /**
     * 日志监控
     */
    public static final int MSG_INFO_LOG_MONITOR_MSG = 3;
    /**
     * 延时回调
     */
    public static final int MSG_INFO_STREAM_DELAY = 1;
    /**
     * 运行时通知类消息（文本）
     */
    public static final int MSG_INFO_MSG = 6;
    /**
     * 当有远端用户加入频道通知（远端用户指本地客户端之外）
     * <p>
     * params[0]: 用户ID
     */
    public static final int MSG_INFO_USER_JOINED = 7;
    /**
     * 当有远端用户离开频道时通知
     * <p>
     * params[0]: 用户ID
     */
    public static final int MSG_INFO_USER_LEAVED = 8;
    /**
     * 说话状态的改变，数据格式：
     * <p>
     * params[0]: 用户列表（User ID集合）
     * params[1]: 用户说话状态，与用户列表一一对应
     * params[2]: 用户音量，与用户列表一一对应
     */
    public static final int MSG_INFO_TALKING_STATUS_UPDATE = 9;
    /**
     * 首次收到远端音频通知
     * <p>
     * params[0]: 用户ID
     * params[1]: 音频轨道名
     */
    public static final int MSG_INFO_FIRST_REMOTE_AUDIO = 10;
    /**
     * 首次收到远端视频通知
     * <p>
     * params[0]: 用户ID
     * params[1]: view 首次收到远端的视频（渲染前用来初始化用户用）
     * params[2]: 用户ID
     * params[3]: RTC ID
     * params[4]: width 远端分辨率
     * params[5]: height
     */
    public static final int MSG_INFO_FIRST_REMOTE_VIDEO = 11;
    /**
     * 推流启动失败
     */
    public static final int MSG_ERROR_START_FAIL = -1;
    /**
     * 停流失败
     */
    public static final int MSG_ERROR_END_FAIL = -2;
    /**
     * 错误信息的回调
     */
    public static final int MSG_ERROR_MESSAGE = -3;

    /**
     * 网络质量上报
     * <p>
     * params[0]: 用户ID
     * params[1]: 上行网络质量
     * params[2]: 下行网络质量
     */
    public static final int MSG_INFO_NETWORK_QUALITY_UPDATE = 12;
    /**
     * 性能告警，告警类型通过 code2 传递
     * <p>
     * params[0]: sourceWanted 的宽
     * params[1]: sourceWanted 的高
     * params[2]: sourceWanted 的帧率
     */
    public static final int MSG_INFO_PERFORMANCE_ALARM = 13;
    /**
     * 监听重连成功,目前只有zego会出现
     */
    public static final int MSG_INFO_PUBLISH_STREAM_RETRY_SUCCESS = 101;
    /**
     * Pull-side counterpart of the publish retry message, raised from onRemoteVideoStateChanged
     * only when the vendor is ZEGO and the reported error is 1; params[0] carries the state
     * string.
     */
    public static final int MSG_INFO_PULL_STREAM_RETRY_SUCCESS = 102;
    /**
     * 临时断开连接
     */
    public static final int MSG_INFO_PUBLISH_STREAM_TEMP_DISCONNECT = 103;
    /**
     * Pull-side temporary disconnect, raised from onRemoteVideoStateChanged only for the ZEGO
     * vendor when the reported error is 2; params[0] carries the state string.
     */
    public static final int MSG_INFO_PULL_STREAM_TEMP_DISCONNECT = 104;
    /**
     * 推流成功通知
     * <p>
     * params[0]: streamID
     */
    public static final int MSG_INFO_STREAM_PUBLISH_SUCCESS = 105;


    /**
     * Optional tap on the engine's audio frames, installed through setAudioFrameObserver. The
     * internal observer asks the matching want method on every frame and only wraps and forwards
     * the samples when it returns true. Timestamps handed to it are System.currentTimeMillis() at
     * delivery, not capture time.
     */
    public interface IAudioFrameObserver {
        boolean wantRecordAudioFrame();

        boolean wantPlaybackAudioFrame();

        boolean wantMixedAudioFrame();

        /**
         * 本地麦克风音频数据
         *
         * @param data 音频数据
         * @param samplesNum 采样数
         * @param samplesPerSec 采样率
         * @param channels 通道数
         * @param ts 时间戳，ms
         */
        void onRecordAudioFrame(ByteBuffer data, int samplesNum, int samplesPerSec, int channels, long ts);

        void onPlaybackAudioFrame(ByteBuffer data, int samplesNum, int samplesPerSec, int channels, long ts);

        void onMixedAudioFrame(ByteBuffer data, int samplesNum, int samplesPerSec, int channels, long ts);
    }

    /**
     * Receives every message built from the MSG_ constants. Calls always pass through
     * mInternalListener first, which reposts them to the config handler's thread, so
     * implementations run on that thread whenever a handler is configured.
     */
    public interface Listener {
        void onInfo(Client core, int what, long msg, Object... params);

        void onError(Client core, int what, long msg, Exception e);
    }

    /**
     * Called from invokeMixStream whenever the layout or talking state changes, and from the video
     * callback when talking-state SEI is due; the regions always list the local user first, then
     * guests in join order.
     */
    public interface StreamMixer {
        /**
         * mix stream callback
         *
         * @param mixedWidth Width of mixed canvas
         * @param mixedHeight Height of mixed canvas
         * @param regions List of regions to mix
         * @return SEI string
         */
        String mixStream(int mixedWidth, int mixedHeight, List<Region> regions);
    }

    /**
     * Pull-mode sink for the mixed playback stream, used only when the engine takes an external
     * audio source. A dedicated thread asks the engine for one interval of PCM at a time and
     * passes it to a single AudioSink created with a null key, pacing itself against the wall
     * clock.
     */
    private class AudioSinkWrapper {
        private boolean inited;
        private boolean started;
        private long mStartTimeMs;
        private long mFetchCount;
        private Thread thread;
        /**
         * Fallback values only; the constructor overwrites all three from mAudioSinkFactory before
         * the thread can start.
         */
        private int mSampleRate = 16000;
        private int mChannelCount = 1;
        private int mIntervalMs = 10;

        /**
         * Throttle for the trace in FetchAudioFrame: calls are counted and one log line with the
         * count is written at most every 10 seconds.
         */
        long lastTime = 0;
        int repeatTimes = 0;

        private AudioSink mAudioSinkInternal;
        private byte[] mBuffer;
        private boolean bBufferCleared;

        /**
         * Reads the pull format from the factory once, so a factory whose rate or channel count
         * changes later has no effect on an existing wrapper. The sink is created with a null key
         * to set it apart from the per-user sinks keyed by uid in AudioSinkWrapper2.
         */
        public AudioSinkWrapper() {
            AVLog.debugTrace();
            mSampleRate = mAudioSinkFactory.getSampleRate();
            mChannelCount = mAudioSinkFactory.getChannelCount();
            mIntervalMs = mAudioSinkFactory.getIntervalMs();
            mAudioSinkInternal = mAudioSinkFactory.create(null);
            inited = true;
        }

        /**
         * Only the first call after construction starts a thread; started guards against a second
         * thread, and after release() inited is false so start() does nothing.
         * onJoinChannelSuccess calls this on the handler thread.
         */
        public void start() {
            AVLog.debugTrace();
            if (inited && !started) {
                started = true;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Tick k is due at mStartTimeMs + k * mIntervalMs. With a 10 ms interval,
                        // ticks fall at start, start+10, start+20 and so on, and each tick pulls
                        // exactly one interval of audio, so the pull rate matches real time on
                        // average.
                        while (inited && started) {
                            long ms = System.currentTimeMillis();
                            // msDt is when the current tick should have happened; on the first
                            // pass mStartTimeMs is 0, so the gap is huge and the branch below
                            // resets the timer to now.
                            long msDt = mStartTimeMs + mFetchCount * mIntervalMs;
                            long dt = Math.abs(ms - msDt);
                            // If real time has drifted more than 500 ms from the schedule in
                            // either direction, for example after the process was stalled, the
                            // schedule restarts at now instead of pulling a burst of frames to
                            // catch up.
                            if (dt > 500) {
                                mStartTimeMs = ms;
                                mFetchCount = 0;
                                AVLog.logToIODevice2(5, TAG,
                                        "Reset the fetch audio timer at " + ms, null,
                                        "Client.AudioSinkWrapper$?run",
                                        10000);
                            } else {
                                // Within tolerance, the frame is stamped with its scheduled time
                                // rather than the actual time, so timestamps stay an exact
                                // multiple of the interval apart even if the thread wakes late.
                                ms = msDt;
                            }

                            FetchAudioFrame(ms);

                            mFetchCount++;

                            // Recomputes the next due time after the pull. If the pull itself
                            // overran, ms2 is zero or negative and the loop runs again at once,
                            // letting a late thread catch up within the 500 ms window.
                            ms = System.currentTimeMillis();
                            msDt = mStartTimeMs + mFetchCount * mIntervalMs;

                            long ms2 = msDt - ms;

                            if (ms2 > 0) {
                                try {
                                    Thread.sleep(ms2);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

                thread.setName("OnerAudioSinkThread");
                thread.start();
            }
        }

        /**
         * Clearing started makes the loop exit at its next check; join waits at most 300 ms, so a
         * pull blocked inside the engine can outlive this call. The thread reference is dropped
         * either way, and start() may then create a new one.
         */
        public void stop() {
            AVLog.debugTrace();
            if (inited && started) {
                started = false;
                try {
                    thread.join(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                thread = null;
            }
        }

        /**
         * Ends the loop through both flags and waits up to 300 ms for the thread. Called by stop()
         * on the outer class right after stop(), so the thread is usually already gone here.
         */
        public void release() {
            AVLog.debugTrace();
            inited = false;
            started = false;
            if (thread != null) {
                try {
                    thread.join(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                thread = null;
            }
            AudioSink audioSinkInternal = mAudioSinkInternal;
            mAudioSinkInternal = null;
            if (mAudioSinkFactory != null && audioSinkInternal != null) {
                mAudioSinkFactory.destroy(audioSinkInternal);
            }
        }

        /**
         * Pulls one interval of mixed playback from the engine into mBuffer and hands it on with
         * the given scheduled timestamp.
         */
        private void FetchAudioFrame(long ts) {
            repeatTimes++;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= 10000) {
                lastTime = currentTime;
                AVLog.debugTrace(ts, " (repeat " + repeatTimes + " times)");
                repeatTimes = 0;
            }

            // Example: 16000 Hz, 10 ms and 2 channels give 160 samples per channel and 160 * 2 * 2
            // = 640 bytes of 16-bit PCM.
            int samplesNum = mSampleRate * mIntervalMs / 1000;
            int bytes = samplesNum * mChannelCount * 2;
            // The array only grows; a smaller later format reuses the larger array, and the sink
            // still receives a wrap of the whole array.
            if (mBuffer == null || mBuffer.length < bytes) {
                mBuffer = new byte[bytes];
                bBufferCleared = true;
            }

            // 拿到混音后数据
            mRtcEngine.pullPlaybackAudioFrame(mBuffer, samplesNum);

            bBufferCleared = false;

            // Read into a local once so a concurrent release cannot null the field between the
            // check and the call.
            AudioSink audioSinkInternal = mAudioSinkInternal;
            if (audioSinkInternal != null) {
                // 调用外部接口处理音频数据
                audioSinkInternal.onPlaybackAudioFrame(ByteBuffer.wrap(mBuffer), samplesNum, mSampleRate, mChannelCount, ts);
            }
        }
    }

    /**
     * Per-remote-user audio sinks for the case where the engine uses its own audio source but an
     * external sink factory exists. Sinks are created on user join, destroyed on leave or release,
     * and fed from the playback frames of the internal audio observer, keyed by the frame's uid.
     */
    private class AudioSinkWrapper2 {
        private HashMap<String, AudioSink> mInternalAudioSinkMap = new HashMap<>();
        private final Object mAudioSinkMapFence = new Object();

        AudioSinkWrapper2() {
        }

        /**
         * Destroys every sink and empties the map under the same lock as joins and frames, so no
         * frame is routed to a destroyed sink afterwards.
         */
        void release() {
            synchronized (mAudioSinkMapFence) {
                if (mAudioSinkFactory != null) {
                    Iterator<Map.Entry<String, AudioSink>> iterator = mInternalAudioSinkMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, AudioSink> entry = iterator.next();
                        mAudioSinkFactory.destroy(entry.getValue());
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Duplicate joins for the same uid keep the existing sink rather than creating a second
         * one.
         */
        void onUserJoined(String roomToken) {
            synchronized (mAudioSinkMapFence) {
                if (mAudioSinkFactory != null) {
                    if (!mInternalAudioSinkMap.containsKey(roomToken)) {
                        mInternalAudioSinkMap.put(roomToken, mAudioSinkFactory.create(roomToken));
                    }
                }
            }
        }

        /**
         * Removes the uid's sink from the map and passes what was removed to the factory's
         * destroy.
         */
        void onUserLeaved(String roomToken) {
            synchronized (mAudioSinkMapFence) {
                if (mAudioSinkFactory != null) {
                    AudioSink audioSink = mInternalAudioSinkMap.remove(roomToken);
                    mAudioSinkFactory.destroy(audioSink);
                }
            }
        }

        /**
         * Only the lookup runs under the lock; the sink callback runs outside it so a slow sink
         * does not hold up joins and leaves. Frames whose uid has no sink, such as before
         * onUserJoined has run on the handler, are dropped.
         */
        void onRemoteAudioFrame(OnerAudioFrame audioFrame) {
            AudioSink audioSink = null;
            synchronized (mAudioSinkMapFence) {
                audioSink = mInternalAudioSinkMap.get(audioFrame.uid);
            }
            if (audioSink == null) {
                return;
            }
            audioSink.onPlaybackAudioFrame(ByteBuffer.wrap(audioFrame.samples),
                    audioFrame.numOfSamples,
                    audioFrame.samplesPerSec,
                    audioFrame.channels,
                    System.currentTimeMillis());
        }
    }

    /**
     * Per-remote-user render target handed to the engine through setupRemoteVideoRender. It tells
     * the engine whether it wants textures or YUV bytes, converts incoming frames into direct,
     * 8-aligned I420 buffers where needed and forwards them to a VideoSink from mVideoSinkFactory,
     * while feeding stall, render and colour-range statistics.
     */
    private class VideoSinkWrapper implements IOnerVideoSink {
        /**
         * Values returned to the engine from getBufferType and getPixelFormat; the AGORA_ set is
         * used when the vendor is AGORA and the plain set otherwise.
         */
        private static final int BYTE_BUFFER = 0;
        private static final int TEXTURE = 1;
        private static final int BYTE_ARRAY = 1;
        private static final int TEXTURE_FRAME = 2;
        private static final int BYTE_ARRAY_SPILT = 3;
        private static final int AGORA_BYTE_BUFFER = 1;
        private static final int AGORA_BYTE_ARRAY = 2;
        private static final int YUV = 0;
        private static final int AGORA_I420 = 1;
        private static final int AGORA_TEXTURE = 3;
        private static final int AGORA_NV21 = 3;
        private static final int AGORA_RGBA = 4;
        private static final int AGORA_TEXTURE_2D = 10;
        private static final int AGORA_TEXTURE_OES = 11;

        /**
         * Shared by all four consume methods: counts frames and writes one trace line with the
         * count at most every 10 seconds.
         */
        long lastTime = 0;
        int repeatTimes = 0;

        // 内部逻辑值
        private boolean mIsStart;
        /**
         * True only for the AGORA vendor; when false, both EGL getters return none, so the engine
         * is told to deliver byte buffers.
         */
        private boolean supportTexture;
        /**
         * Reused direct buffer for toDirectByteBuffer; it only grows and is shared across frames,
         * so a returned slice is valid only until the next conversion.
         */
        private ByteBuffer mYuvBuffer;
        private VideoSink mVideoSink;
        private RenderVideoStallStatistics mRenderVideoStallStatistics;
        private String mInteractId;
        /**
         * Once set by release(), onStart can no longer restart delivery and all consume methods
         * drop frames.
         */
        private boolean isRelease;
        /**
         * Reset in onStart so the first frame after each start is logged as first remote render
         * again.
         */
        private boolean isFirstRenderFrame = true;

        private boolean mHasSetDualGameCallback = false;

        /**
         * Built on the handler thread from onUserJoined. Stall statistics start at construction,
         * before any frame, and run until release().
         */
        public VideoSinkWrapper(String interactId) {
            AVLog.debugTrace();
            mInteractId = interactId;
            supportTexture = mRtcExtInfo.vendor == Config.Vendor.AGORA.getValue();
            boolean useTextureView = mConfig.getViewType() == Config.ViewType.TEXTURE_VIEW;
            mVideoSink = mVideoSinkFactory.create(interactId, supportTexture, useTextureView);
            mRenderVideoStallStatistics = new RenderVideoStallStatistics(mInteractId);
            mRenderVideoStallStatistics.startStatistics();
            isRelease = false;
        }

        /**
         * Synchronized and guarded by isRelease so repeated calls from stop, onUserOffline and
         * onJoinChannelSuccess release the sink and stop statistics only once.
         */
        public synchronized void release() {
            AVLog.debugTrace();
            if (!isRelease) {
                isRelease = true;
                mIsStart = false;
                destroyVideoSink();
                mRenderVideoStallStatistics.stopStatistics();
                AVLog.iow(TAG, VideoSinkWrapper.this + " stopped from outside");
            }
        }

        /**
         * The field is cleared before destroy so frame callbacks that copy mVideoSink into a local
         * see null and skip the sink instead of using it while it is destroyed.
         */
        private void destroyVideoSink() {
            AVLog.debugTrace();
            VideoSink videoSink = mVideoSink;
            mVideoSink = null;
            if (videoSink != null) {
                mVideoSinkFactory.destroy(videoSink);
            }
        }

        /**
         * Returns null once the sink is destroyed; onUserJoined uses a null here together with a
         * null texture view to reject a wrapper that has no view.
         */
        public SurfaceView getSurfaceView() {
            AVLog.debugTrace();
            VideoSink videoSink = mVideoSink;
            return videoSink != null ? videoSink.getSurfaceView() : null;
        }

        public TextureView getTextureView() {
            AVLog.debugTrace();
            VideoSink videoSink = mVideoSink;
            return videoSink != null ? videoSink.getTextureView() : null;
        }

        @Override
        public boolean onInitialize() {
            AVLog.debugTrace();
            return true;
        }

        /**
         * Always reports success, but after release it leaves mIsStart false, so frames keep being
         * dropped.
         */
        @Override
        public boolean onStart() {
            AVLog.debugTrace();
            if (!isRelease) {
                mIsStart = true;
                isFirstRenderFrame = true;
            }
            return true;
        }

        @Override
        public void onStop() {
            AVLog.debugTrace();
            mIsStart = false;
        }

        @Override
        public void onDispose() {
            AVLog.debugTrace();
        }

        /**
         * Returning a context tells the engine that texture frames can be shared with the sink's
         * GL context; without texture support, or after the sink is gone, it returns null.
         */
        @Override
        public android.opengl.EGLContext getEGLContextHandle() {
            if (supportTexture) {
                VideoSink videoSink = mVideoSink;
                return videoSink != null ? videoSink.getEglContext() : null;
            }
            return null;
        }

        @Override
        public long getEGLContextHandleNative() {
            if (supportTexture) {
                VideoSink videoSink = mVideoSink;
                return videoSink != null ? videoSink.getEglContextNativeHandle() : 0;
            }
            return 0;
        }

        /**
         * For AGORA the choice rests on the native EGL handle, for other vendors on the Java EGL
         * context. Example: a non-AGORA wrapper never gets a context because supportTexture is
         * false, so it always answers BYTE_BUFFER.
         */
        @Override
        public int getBufferType() {
            if (mRtcExtInfo.vendor == Config.Vendor.AGORA.getValue()) {
                return getEGLContextHandleNative() != 0 ? AGORA_TEXTURE : AGORA_BYTE_BUFFER;
            }

            return getEGLContextHandle() != null ? TEXTURE : BYTE_BUFFER;
        }

        /**
         * Derived from getBufferType so buffer type and pixel format always agree; texture buffers
         * get the texture format and everything else is declared as I420.
         */
        @Override
        public int getPixelFormat() {
            if (mRtcExtInfo.vendor == Config.Vendor.AGORA.getValue()) {
                return getBufferType() == AGORA_TEXTURE ? AGORA_TEXTURE_2D : AGORA_I420;
            }

            return getBufferType() == TEXTURE ? TEXTURE_FRAME : YUV;
        }

        /**
         * Returns the input unchanged when it is already direct; otherwise copies its full
         * capacity into the shared direct buffer. Synchronized because that buffer is shared
         * across calls.
         */
        private synchronized ByteBuffer toDirectByteBuffer(final ByteBuffer buffer) {
            if (!buffer.isDirect()) {
                // Sized to the source's capacity, not its remaining bytes, because the whole
                // buffer is rewound and copied.
                if (mYuvBuffer == null || mYuvBuffer.capacity() < buffer.capacity()) {
                    mYuvBuffer = ByteBuffer.allocateDirect(buffer.capacity());
                }
                // Rewinding before the copy reads from the start; rewinding after leaves the
                // caller's buffer position where it found it. flip then limits the direct buffer
                // to the copied bytes, and slice returns a view starting at zero.
                buffer.rewind();
                mYuvBuffer.position(0);
                mYuvBuffer.limit(mYuvBuffer.capacity());
                mYuvBuffer.put(buffer);
                buffer.rewind();
                mYuvBuffer.flip();
                return mYuvBuffer.slice();
            }
            return buffer;
        }

        @Override
        public void consumeByteBufferFrame(ByteBuffer bufferY, ByteBuffer yuvBuffer, int type, int width, int height, int rotation, long ts) {
            repeatTimes++;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= 10000) {
                lastTime = currentTime;
                AVLog.debugTrace(bufferY, yuvBuffer, type, width, height, rotation, ts, " (repeat " + repeatTimes + " times)");
                repeatTimes = 0;
            }
            // Frames that arrive before onStart, after onStop or after release are discarded, and
            // no statistics are counted for them.
            if (!mIsStart || isRelease) {
                return;
            }
            VideoSink videoSink = mVideoSink;
            if (videoSink != null) {
                // The padded path below reads the source with relative get calls, so the read
                // position must start at zero.
                bufferY.position(0);
                // Widths that are multiples of 8 need no repacking; any other width goes through
                // the padding path.
                if (width % 8 == 0) {
                    ByteBuffer directBuffer = toDirectByteBuffer(bufferY);

                    // With a dual game engine set, the frame and its rotation go to the dual game
                    // path and the colour-range sampler is skipped; otherwise the range is sampled
                    // and the frame is forwarded with rotation 0.
                    if (mDualGameEngine != null) {
                        videoSink.onDualGameVideoFrame(directBuffer, convertVideoOutputFormat(), mColorRange, width, height, rotation, ts / 1000000, yuvBuffer);
                    } else {
                        mRemoteColorRange.onRemoteYuvFrame(directBuffer, width, height);
                        // Timestamps arrive in nanoseconds and are divided by 1,000,000 to give
                        // milliseconds for the sink.
                        videoSink.onByteBufferVideoFrame(directBuffer, convertVideoOutputFormat(), mColorRange, width, height, 0, ts / 1000000, yuvBuffer);
                    }
                } else {
                    // Pad each line to a width aligned to 8
                    final int alignedWidth = (width + 7) / 8 * 8;
                    final int alignedUVWidth = alignedWidth / 2;
                    // I420 at the padded width: alignedWidth * height bytes of Y plus the same
                    // amount again halved for U and V together; for 728 x 480 that is 728 * 480 *
                    // 3 / 2 = 524160 bytes.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(
                            alignedWidth * height * 3 / 2);
                    // Y
                    {
                        // lineCopy is the source width itself, since the aligned width is never
                        // smaller; for 722 each row copies 722 bytes and appends 6 padding bytes.
                        int lineCopy = Math.min(alignedWidth, width);
                        byte[] line = new byte[lineCopy];
                        byte[] remain = alignedWidth > lineCopy ? new byte[alignedWidth - lineCopy] : null;
                        // The extra Y columns are filled with the constant 16.
                        for (int i = 0; remain != null && i < alignedWidth - lineCopy; i++) {
                            remain[i] = 16;
                        }
                        // Copies height source rows of width bytes each, appending padding after
                        // every row so each output row is alignedWidth bytes.
                        for (int i = 0; i < height; i++) {
                            bufferY.get(line);
                            if (width > lineCopy) {
                                bufferY.position(bufferY.position() + (width - lineCopy));
                            }
                            buffer.put(line);
                            if (remain != null) {
                                buffer.put(remain);
                            }
                        }
                    }
                    // UV
                    {
                        // U and V each have height / 2 rows of width / 2 bytes, so together they
                        // form height rows of width / 2 bytes read in one loop; for 722 each row
                        // copies 361 bytes and appends 3 bytes of 0x80.
                        final int srcUVWidth = width / 2;
                        int lineCopy = Math.min(alignedUVWidth, srcUVWidth);
                        byte[] line = new byte[lineCopy];
                        byte[] remain = alignedUVWidth > lineCopy ? new byte[alignedUVWidth - lineCopy] : null;
                        for (int i = 0; remain != null && i < alignedUVWidth - lineCopy; i++) {
                            remain[i] = (byte) 0x80;
                        }
                        for (int i = 0; i < height; i++) {
                            bufferY.get(line);
                            if (srcUVWidth > lineCopy) {
                                bufferY.position(bufferY.position() + (srcUVWidth - lineCopy));
                            }
                            buffer.put(line);
                            if (remain != null) {
                                buffer.put(remain);
                            }
                        }
                    }

                    // Same routing as the aligned case, but the padded width is reported, so the
                    // sink sees a 728-wide frame for a 722-wide source.
                    if (mDualGameEngine != null) {
                        videoSink.onDualGameVideoFrame(buffer, convertVideoOutputFormat(), mColorRange, alignedWidth, height, rotation, ts / 1000000, yuvBuffer);
                    } else {
                        mRemoteColorRange.onRemoteYuvFrame(buffer, alignedWidth, height);
                        videoSink.onByteBufferVideoFrame(buffer, convertVideoOutputFormat(), mColorRange, alignedWidth, height, 0, ts / 1000000, yuvBuffer);
                    }
                }
            }
            // Reported once per start of delivery, after the frame has been handed to the sink.
            if (isFirstRenderFrame) {
                isFirstRenderFrame = false;
                mLogService.onFirstRemoteVideoRender(mInteractId);
            }

            // Counts the frame as rendered for stall detection and remote statistics; the flags
            // are rechecked because release can run on another thread while the frame was being
            // handled.
            if (mIsStart && !isRelease && mRenderVideoStallStatistics != null && mRemoteUserStatistics != null) {
                mRenderVideoStallStatistics.rendVideoFrame();
                mRemoteUserStatistics.onRemoteVideoRendered(mInteractId);
            }
        }

        @Override
        public void consumeByteArrayFrame(byte[] data, ByteBuffer yuvBuffer, int type, int width, int height, int rotation, long ts) {
            repeatTimes++;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= 10000) {
                lastTime = currentTime;
                AVLog.debugTrace(data, yuvBuffer, type, width, height, rotation, ts, " (repeat " + repeatTimes + " times)");
                repeatTimes = 0;
            }
            if (!mIsStart || isRelease) {
                return;
            }
            // A zero timestamp is replaced by the current time in nanoseconds so the later
            // division by 1,000,000 still gives a wall-clock millisecond value.
            if (ts == 0) {
                ts = currentTime * 1000 * 1000;
            }

            VideoSink videoSink = mVideoSink;
            if (videoSink != null) {
                if (width % 8 == 0) {
                    // The buffer is left positioned at its end after put; the range sampler and
                    // sink receive it as is.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
                    buffer.put(data);
                    mRemoteColorRange.onRemoteYuvFrame(buffer, width, height);
                    videoSink.onByteBufferVideoFrame(buffer, convertVideoOutputFormat(), mColorRange, width, height, 0, ts / 1000000, yuvBuffer);
                } else {
                    // Pad each line to a width aligned to 8
                    final int alignedWidth = (width + 7) / 8 * 8;
                    final int alignedUVWidth = alignedWidth / 2;
                    ByteBuffer buffer = ByteBuffer.allocateDirect(
                            alignedWidth * height * 3 / 2);
                    // Y
                    int offset = 0;
                    {
                        int lineCopy = Math.min(alignedWidth, width);
                        byte[] remain = alignedWidth > lineCopy ? new byte[alignedWidth - lineCopy] : null;
                        for (int i = 0; remain != null && i < alignedWidth - lineCopy; i++) {
                            remain[i] = 16;
                        }
                        // The source offset advances by the full source width per row while only
                        // lineCopy bytes are copied, and padding with 16 follows each row, as in
                        // the ByteBuffer path.
                        for (int i = 0; i < height; i++) {
                            buffer.put(data, offset, lineCopy);
                            offset += width;
                            if (remain != null) {
                                buffer.put(remain);
                            }
                        }
                    }
                    // UV
                    {
                        final int srcUVWidth = width / 2;
                        int lineCopy = Math.min(alignedUVWidth, srcUVWidth);
                        byte[] remain = alignedUVWidth > lineCopy ? new byte[alignedUVWidth - lineCopy] : null;
                        for (int i = 0; remain != null && i < alignedUVWidth - lineCopy; i++) {
                            remain[i] = (byte) 0x80;
                        }
                        // Chroma rows advance by width / 2 in the source; the offset continues
                        // straight on from the end of the Y plane, so U and V are read as one run
                        // of height rows.
                        for (int i = 0; i < height; i++) {
                            buffer.put(data, offset, lineCopy);
                            offset += srcUVWidth;
                            if (remain != null) {
                                buffer.put(remain);
                            }
                        }
                    }
                    mRemoteColorRange.onRemoteYuvFrame(buffer, alignedWidth, height);
                    videoSink.onByteBufferVideoFrame(buffer, convertVideoOutputFormat(), mColorRange, alignedWidth, height, 0, ts / 1000000, yuvBuffer);
                }
            }

            if (isFirstRenderFrame) {
                isFirstRenderFrame = false;
                mLogService.onFirstRemoteVideoRender(mInteractId);
            }

            if (mIsStart && !isRelease && mRenderVideoStallStatistics != null && mRemoteUserStatistics != null) {
                mRenderVideoStallStatistics.rendVideoFrame();
                mRemoteUserStatistics.onRemoteVideoRendered(mInteractId);
            }
        }

        @Override
        public void consumeTextureFrame(int textureID, ByteBuffer yuvBuffer, int type, int width, int height, int rotation, long ts, float[] transform) {
            repeatTimes++;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= 10000) {
                lastTime = currentTime;
                AVLog.debugTrace(textureID, yuvBuffer, type, width, height, rotation, ts, transform, " (repeat " + repeatTimes + " times)");
                repeatTimes = 0;
            }
            if (mIsStart && !isRelease) {
                if (getEGLContextHandle() == null) {
                    return;
                }

                VideoSink videoSink = mVideoSink;
                if (videoSink != null) {
                    if (mDualGameEngine != null) {
                        videoSink.onDualGameVideoFrame(textureID, width, height, transform, rotation, ts / 1000000, yuvBuffer);
                    } else {
                        // Submits pending GL commands on this thread before the texture id is
                        // handed to the sink, so work already issued for the texture is sent
                        // before the sink uses it.
                        GLES20.glFlush();
                        // The transform passed in is used only on the dual game path; the normal
                        // path always sends the matrix built from a new, identity
                        // android.graphics.Matrix.
                        float[] matrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(new Matrix());
                        videoSink.onTextureVideoFrame(textureID, convertVideoOutputFormat(), width, height, matrix, rotation, ts / 1000000, yuvBuffer);
                    }
                }

                if (isFirstRenderFrame) {
                    isFirstRenderFrame = false;
                    mLogService.onFirstRemoteVideoRender(mInteractId);
                }

                if (mIsStart && !isRelease && mRenderVideoStallStatistics != null && mRemoteUserStatistics != null) {
                    mRenderVideoStallStatistics.rendVideoFrame();
                    mRemoteUserStatistics.onRemoteVideoRendered(mInteractId);
                }
            }
        }

        @Override
        public void consumeYUVByteArrayFrame(byte[] dataY, byte[] dataU, byte[] dataV, int type, int width, int height, int rotation, int strideY, int strideU, long ts, ByteBuffer yuvBuffer) {
            repeatTimes++;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= 10000) {
                lastTime = currentTime;
                AVLog.debugTrace(type, width, height, rotation, strideY, strideU, ts, yuvBuffer, " (repeat " + repeatTimes + " times)");
                repeatTimes = 0;
            }
            if (!mIsStart || isRelease) {
                return;
            }
            VideoSink videoSink = mVideoSink;
            if (videoSink != null) {
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(dataY.length + dataU.length + dataV.length);
                byteBuffer.put(dataY);
                byteBuffer.put(dataU);
                byteBuffer.put(dataV);
                mRemoteColorRange.onRemoteYuvFrame(byteBuffer, width, height);
                videoSink.onByteBufferVideoFrame(byteBuffer, convertVideoOutputFormat(), mColorRange, width, height, 0, ts / 1000000, yuvBuffer);
            }

            if (isFirstRenderFrame) {
                isFirstRenderFrame = false;
                mLogService.onFirstRemoteVideoRender(mInteractId);
            }
            if (mIsStart && !isRelease && mRenderVideoStallStatistics != null && mRemoteUserStatistics != null) {
                mRenderVideoStallStatistics.rendVideoFrame();
                mRemoteUserStatistics.onRemoteVideoRendered(mInteractId);
            }
        }

        /**
         * Maps the current buffer type onto the sink's output format by comparing it with the
         * BYTE_BUFFER and TEXTURE values; any other value gives PIXEL_FORMAT_UNKNOWN. Example: a
         * non-AGORA wrapper reports BYTE_BUFFER and so yields PIXEL_FORMAT_I420.
         */
        private Config.VideoOutputFormat convertVideoOutputFormat() {
            if (getBufferType() == BYTE_BUFFER) {
                return Config.VideoOutputFormat.PIXEL_FORMAT_I420;
            }
            if (getBufferType() == TEXTURE) {
                return Config.VideoOutputFormat.TEXTURE_2D;
            }
            return Config.VideoOutputFormat.PIXEL_FORMAT_UNKNOWN;
        }

        /**
         * Forwards to the current sink; wrappers created after setDualGameEngine do not get the
         * engine from here, and the frame routing reads the outer mDualGameEngine directly.
         */
        void setDualGameEngine(IDualGameEngine engine) {
            VideoSink videoSink = mVideoSink;
            if (videoSink != null) {
                videoSink.setDualGameEngine(engine);
            }
        }

        /**
         * Called from Client.setFitMode on the handler thread; a destroyed sink makes this a
         * no-op.
         */
        public void setFitMode(boolean isFitMode) {
            VideoSink videoSink = mVideoSink;
            if (videoSink != null) {
                videoSink.setFitMode(isFitMode);
            }

        }

    }

    /**
     * Detects gaps in rendering for one remote user. Every rendered frame, and a check repeated
     * every 2000 ms on the config handler, measures the time since the last stamp and reports a
     * freeze to the log service when it exceeds 500 ms.
     */
    private class RenderVideoStallStatistics {
        /**
         * CHECK_DURATION is the repost period of the check in milliseconds; RENDER_FROZEN_TIME is
         * the smallest gap, in milliseconds, reported as frozen.
         */
        private static final int CHECK_DURATION = 2000;
        private static final int RENDER_FROZEN_TIME = 500;
        private long mLastTimeStamp = 0;
        private long mCurrentTimeStamp = 0;
        private boolean mHasReceivedFrame = false;
        private boolean mIsStart = false;
        private String mInteractId;
        private Runnable mRepeatCheckRenderVideoStall;

        public RenderVideoStallStatistics(String userId) {
            mInteractId = userId;
        }

        /**
         * Does nothing until the first frame arrives. Each call moves the stamp forward, so a long
         * stall is reported in pieces. Example: frames stop at t=0, the check at t=2000 reports
         * 2000 ms and resets, and a frame at t=2300 reports nothing because 300 ms is under 500.
         */
        private synchronized void rendVideoFrameInternal() {
            if (!mHasReceivedFrame) {
                return;
            }
            mCurrentTimeStamp = System.currentTimeMillis();
            long currentFrozenProtectedTime = mCurrentTimeStamp - mLastTimeStamp;
            if (currentFrozenProtectedTime > RENDER_FROZEN_TIME) {
                mLogService.onRemoteVideoFrozen(mInteractId, (int) (currentFrozenProtectedTime));
            }
            mLastTimeStamp = mCurrentTimeStamp;
        }

        /**
         * The first frame seeds both stamps with now so the first gap measured is zero, not the
         * time since construction.
         */
        public void rendVideoFrame() {
            if (!mHasReceivedFrame) {
                mHasReceivedFrame = true;
                mCurrentTimeStamp = System.currentTimeMillis();
                mLastTimeStamp = mCurrentTimeStamp;
            }

            rendVideoFrameInternal();
        }

        /**
         * Creates a runnable that reposts itself every 2000 ms while mIsStart holds and posts the
         * first run at once. Without a handler no periodic check runs and freezes are only
         * measured when frames arrive.
         */
        public synchronized void startStatistics() {
            mIsStart = true;
            mRepeatCheckRenderVideoStall = () -> {
                rendVideoFrameInternal();
                if (mIsStart && mConfig.getHandler() != null) {
                    mConfig.getHandler().postDelayed(mRepeatCheckRenderVideoStall, CHECK_DURATION);
                }
            };
            if (mConfig.getHandler() != null) {
                mConfig.getHandler().post(mRepeatCheckRenderVideoStall);
            }
        }

        /**
         * Clears the flag before removing the callback so a check already running will not post
         * another one.
         */
        public synchronized void stopStatistics() {
            // 在 mIsStart 赋值结束之后不再更新值了
            mIsStart = false;
            // 移除待执行的检查任务
            if (mConfig.getHandler() != null) {
                mConfig.getHandler().removeCallbacks(mRepeatCheckRenderVideoStall);
            }
        }
    }

    /**
     * Periodic reporter that sends local statistics, remote statistics and process information to
     * the log service, reposting itself on the config handler while started.
     */
    private class LogReportRunnable implements Runnable {
        private boolean started;

        /**
         * A run already queued when stop() was called returns at once because started is false.
         */
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AVLog.debugTrace(this);

            mLogService.onInteractStatus(mLocalUserStatistics.getStatisticResult(),
                    mRemoteUserStatistics.getStatisticResult(), mProcInfoStatistics.getProcInfo());

            if (started && mConfig.getHandler() != null) {
                // The interval is in seconds; for example, 5 posts the next report 5000 ms later.
                mConfig.getHandler().postDelayed(this, mConfig.getLogReportInterval() * 1000);
            }
        }

        /**
         * Posts the first report immediately; a second start while running is ignored, so at most
         * one report chain exists.
         */
        public void start() {
            AVLog.debugTrace(this, started);
            if (!started) {
                started = true;
                if (mConfig.getHandler() != null) {
                    mConfig.getHandler().post(this);
                }
            }
        }

        /**
         * Removing the callback cancels the pending repost; the started flag covers a run that is
         * executing at that moment.
         */
        public void stop() {
            AVLog.debugTrace(this, started);
            if (started) {
                started = false;
                if (mConfig.getHandler() != null) {
                    mConfig.getHandler().removeCallbacks(this);
                }
            }
        }
    }

    /**
     * Samples decoded remote YUV frames to learn their colour range for the leave-channel log. At
     * most one frame every 10 seconds and at most 10 frames in total are checked, and the time
     * spent checking is summed.
     */
    private class RemoteYuvColorRangeReporter {
        private int mRemoteVideoColorRange = -1;
        private long mLastFrameTimestamp = 0;
        private int mCheckedFrameCount = 0;
        private long mCostTimeSum = 0;

        /**
         * Synchronized because several VideoSinkWrapper instances call it from their frame
         * threads.
         */
        synchronized void onRemoteYuvFrame(/*YUV format*/ByteBuffer yuv, int yuvWidth, int yuvHeight) {
            // Once a frame has been classified as 0 (FullRange), no more frames are checked; a
            // result of 1 keeps sampling until the 10-frame limit.
            if (mRemoteVideoColorRange == 0) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Example: the first frame checks at once because the last stamp starts at 0; the next
            // check happens no earlier than 10 seconds later, and never after 10 checks.
            if (currentTimeMillis - mLastFrameTimestamp < 10 * 1000 || mCheckedFrameCount >= 10) {
                return;
            }
            mLastFrameTimestamp = currentTimeMillis;
            int colorRange = VideoColorRange.checkYuvFrameColorRange(yuv, yuvWidth, yuvHeight);
            // Results other than 0 or 1 still count as a check but leave the stored range
            // unchanged.
            if (colorRange == 0 || colorRange == 1) {
                mRemoteVideoColorRange = colorRange;
            }
            mCheckedFrameCount += 1;
            mCostTimeSum += System.currentTimeMillis() - currentTimeMillis;
        }

        /**
         * Average check cost in whole milliseconds, 0 when nothing was checked; stop() logs it
         * before leaving the channel.
         */
        long getAverageCheckCost() {
            int checkedFrameCount = mCheckedFrameCount;
            return checkedFrameCount > 0 ? mCostTimeSum / checkedFrameCount : 0;
        }

        String getRemoteYuvFrameColorRange() {
            return colorRangeToString(mRemoteVideoColorRange);
        }

        /**
         * Reports which range the YUV-to-RGB formula uses for the local mColorRange setting, as
         * opposed to what remote frames contained.
         */
        String getYuv2RgbFrameColorRange() {
            return colorRangeToString(VideoColorRange.checkYuv2RgbFormulaColorRange(mColorRange));
        }

        private String colorRangeToString(int r) {
            switch (r) {
                case 0:
                    return "FullRange";
                case 1:
                    return "VideoRange";
                default:
                    return "Unknown";
            }
        }
    }

    private final InteractEngine mInteractEngine;
    /**
     * The session configuration; it supplies the handler thread used for all reposted work, and
     * initRtcEngine and start write the engine's actual video quality back into it.
     */
    protected LiveCore.InteractConfig mConfig;
    /**
     * Remote uid to render wrapper, filled in onUserJoined and emptied on leave, join success and
     * stop. Besides being a concurrent map, compound check-then-put steps are guarded by
     * synchronizing on the map itself.
     */
    protected Map<String, VideoSinkWrapper> mVideoSinkMap = new ConcurrentHashMap<>();
    /**
     * Time of each remote user's first video frame; on leave or stop the elapsed time is added to
     * mPullStreamsDuration.
     */
    protected Map<String, Long> mFirstRemoteVideoFrameTimestamp = new ConcurrentHashMap<>();
    protected VideoClient mVideoClient;
    protected LiveRtcEngine mRtcEngine;
    private LiveRTCExtInfo mRtcExtInfo;
    protected AudioClient mAudioClient;
    /**
     * Present only when the engine takes external audio from mAudioClientFactory; created in
     * configAudioSourceAndAudioSink and started after the channel is joined.
     */
    protected AudioSinkWrapper mAudioSink;
    /**
     * Present only when the engine uses its own audio source and a sink factory exists; it also
     * keeps the internal audio observer registered.
     */
    protected AudioSinkWrapper2 mAudioSink2;
    /**
     * Read by onStreamPublished to decide whether the post-publish task may still run.
     */
    protected boolean clientStarted;
    protected InteractLogService mLogService;
    /**
     * Total milliseconds of remote video pulled across all users, reported once when leaving the
     * channel.
     */
    private AtomicLong mPullStreamsDuration = new AtomicLong();
    /**
     * stop() waits on this for the leave callback; onLeaveChannel signals it only for vendors
     * other than BYTE.
     */
    private final Object mLeaveChannelNotifier = new Object();
    /**
     * Remote uids in join order, without duplicates; guarded by synchronizing on the list and used
     * to build the mix layout.
     */
    protected List<String> mGuestList = new ArrayList<>();
    private Listener mListener;
    protected IAudioFrameObserver mExternalAudioFrameObserver;
    protected int mOutSampleRate;
    protected int mOutChannelCount;
    private LocalUserStatistics mLocalUserStatistics;
    private RemoteUserStatistics mRemoteUserStatistics;
    private LogReportRunnable mLogReportRunnable;
    protected VideoClientFactory mVideoClientFactory;
    protected AudioClientFactory mAudioClientFactory;
    protected VideoSinkFactory mVideoSinkFactory;
    protected AudioSinkFactory mAudioSinkFactory;
    protected AudioSink mLocalAudioFrameListener;
    /**
     * Last known talking flag per uid from the volume indication; users never reported count as
     * not talking.
     */
    private Map<String, Boolean> mTalkingStates = new ConcurrentHashMap<>();
    /**
     * Set from the volume callback and consumed either by the video callback, which embeds the SEI
     * in the next frame, or by the client-mix throttle.
     */
    private volatile boolean mNeedUpdateTalkingStateSei = false;
    private int mUpdateTalkingStateSeiDelayCount;
    private long mLastUpdateTalkingStateSeiTs = 0;
    /**
     * One-shot task run on the handler after the first onStreamPublished while started; cleared
     * after running.
     */
    protected Runnable mTaskOnStreamPublished;
    private boolean mServerMixStreamPublishedReceived;
    private InteractEventListener mEventListener;
    private OnerLiveTranscoding mLiveTranscoding;
    private ByteBuffer mInternalSeiBuffer;
    /**
     * Gate for both push callbacks; set true only at the end of start or startV2 and false in stop
     * and dispose, so frames from the capturers before that are refused.
     */
    protected boolean needPublishFrame;
    private IDualGameEngine mDualGameEngine = null;
    private RemoteYuvColorRangeReporter mRemoteColorRange;
    private ProcInfoStatistics mProcInfoStatistics;

    /**
     * 0 means full range and 1 video range; -1 only until the constructor decides from the
     * LiveCore builder. Passed with every YUV frame to the sinks.
     */
    private int mColorRange = -1;

    /**
     * Receives locally rendered textures from the VideoClient and pushes them into the engine as
     * external frames, attaching caller SEI or generated talking-state SEI and optional
     * supplementary data.
     */
    private VideoCallback rtcVideoCallback = new VideoCallback() {
        // Fixed 4x4 matrix attached as the transform of every pushed frame.
        private final float[] mTransform = new float[]{
                1.0F, 0.0F, 0.0F, 0.0F,
                0.0F, -1.0F, 0.0F, 0.0F,
                0.0F, 0.0F, -1.0F, 0.0F,
                0.0F, 1.0F, 0.0F, 1,
        };

        long lastTime = 0;
        int repeatTimes = 0;
        int videoPushFrameCnt = 0;

        // Returns false without pushing while publishing is off; otherwise returns the engine's
        // push result.
        @Override
        public boolean updateVideoFrame(EGLContext egl11, android.opengl.EGLContext egl14, int textureId, int w, int h, long ts, Object... params) {
            if (!needPublishFrame) {
                return false;
            }
            // Only the very first pushed frame of this callback instance is logged; the counter
            // never resets.
            if (videoPushFrameCnt == 0) {
                AVLog.ioi(TAG, "push first video frame");
            }
            videoPushFrameCnt++;
            repeatTimes++;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= 10000) {
                lastTime = currentTime;
                AVLog.debugTrace(egl11, egl14, textureId, w, h, ts, " (repeat " + repeatTimes + " times)");
                repeatTimes = 0;
            }

            mLogService.onFirstLocalExternalVideoFrame();

            ByteBuffer extendedData = null;
            ByteBuffer supplementaryInfo = null;
            // params[0] is caller SEI data; params[1] is supplementary data and is used only when
            // ROI is on in the config. Entries of any other type are ignored.
            if (params.length >= 1 && params[0] instanceof ByteBuffer) {
                extendedData = (ByteBuffer) params[0];
            }
            if (mConfig.getRoiOn() && params.length >= 2 && params[1] instanceof ByteBuffer) {
                supplementaryInfo = (ByteBuffer) params[1];
            }

            // Generated talking-state SEI applies only with the talk-SEI option on and server
            // mixing. Caller SEI takes priority: while frames carry their own data the update
            // waits, and the count of waiting frames is logged once it reaches 3 when the update
            // is finally sent.
            if (mConfig.getUpdateTalkSeiAB()
                    && mConfig.getMixStreamType() == Config.MixStreamType.SERVER_MIX
                    && mNeedUpdateTalkingStateSei) {
                if (extendedData != null) {
                    mUpdateTalkingStateSeiDelayCount++;
                } else {
                    if (mUpdateTalkingStateSeiDelayCount >= 3) {
                        AVLog.iow(TAG, "Updating talking state has been delayed " +
                                mUpdateTalkingStateSeiDelayCount + " frames.");
                    }
                    mUpdateTalkingStateSeiDelayCount = 0;
                    mLastUpdateTalkingStateSeiTs = currentTime;
                    mNeedUpdateTalkingStateSei = false;
                    // Construct talking state sei and set as videoFrameExtendedData
                    String seiText = "";
                    // The SEI text is JSON with app_data from the stream mixer and ts in
                    // milliseconds. If building it throws, an empty text is sent, but the pending
                    // flag is already cleared, so no retry happens until talking state changes
                    // again.
                    try {
                        int mixedW = mConfig.getMixStreamConfig().getVideoWidth();
                        int mixedH = mConfig.getMixStreamConfig().getVideoHeight();
                        String appData = mConfig.getStreamMixer().mixStream(mixedW, mixedH, formRegionList());
                        JSONObject jsonSei = new JSONObject();
                        jsonSei.put("app_data", appData);
                        jsonSei.put("ts", currentTime);
                        seiText = jsonSei.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The buffer is reused and grows to 16 bytes more than the text length when
                    // too small; the slice passed on stops at the written bytes.
                    if (mInternalSeiBuffer == null || mInternalSeiBuffer.capacity() < 16 + seiText.length()) {
                        mInternalSeiBuffer = ByteBuffer.allocateDirect(16 + seiText.length());
                    }
                    mInternalSeiBuffer.clear();
                    mInternalSeiBuffer.put(seiText.getBytes());
                    mInternalSeiBuffer.flip();
                    extendedData = mInternalSeiBuffer.slice();
                    AVLog.logToIODevice2(4, TAG, "Send talking state in rtc video SEI.", null,
                            "Client.start.VideoCallback.updateVideoFrame",
                            30 * 1000);
                }
            }

            // Every push builds a new frame object; only the SEI buffer and transform matrix are
            // shared between frames.
            OnerVideoFrame f = new OnerVideoFrame();
            f.format = 10;
            // The timestamp is taken now in nanoseconds, milliseconds times 1,000,000; the ts
            // argument from the caller is not used.
            f.timeStamp = System.currentTimeMillis() * TimeUnit.MILLISECONDS.toNanos(1);
            f.stride = w;
            f.height = h;
            f.eglContext11 = egl11;
            f.eglContext14 = egl14;
            f.textureID = textureId;
            f.syncMode = false;
            f.transform = mTransform;
            f.videoFrameExtendedData = extendedData;
            f.videoFrameSupplementaryInfo = supplementaryInfo;
            long startTime = System.currentTimeMillis();
            // The time spent inside the push is measured and passed with the frame size to local
            // statistics.
            boolean ok = mRtcEngine.pushExternalVideoFrame(f);
            mLocalUserStatistics.onVideoSourceFrame(w, h, System.currentTimeMillis() - startTime);
            return ok;
        }
    };
    /**
     * Receives local PCM from the AudioClient and pushes it into the engine as external audio,
     * accepting only direct 10 ms frames in 16-bit PCM.
     */
    private AudioCallback rtcAudioCallback = new AudioCallback() {
        long lastTime = 0;
        int repeatTimes = 0;
        int audioPushFrameCnt = 0;

        private byte[] mByteArray;

        @Override
        public boolean updateAudioFrame(java.nio.Buffer data, int samplesPerChannel, long ts) {
            if (!needPublishFrame) {
                return false;
            }

            if (mAudioClientFactory == null) return false;
            if (!(data instanceof ByteBuffer)) return false;

            if (audioPushFrameCnt == 0) {
                AVLog.ioi(TAG, "push first audio frame");
            }
            audioPushFrameCnt++;

            final int sampleRate = mAudioClientFactory.getSampleRate();
            final int channelCount = mAudioClientFactory.getChannelCount();

            // Only 10 ms frames are accepted: 44100 Hz requires 441 samples per channel and 48000
            // Hz requires 480; anything else is refused without pushing.
            if (samplesPerChannel * 100 != sampleRate) {
                return false;
            }

            // Sampling for log
            repeatTimes++;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime >= 10000) {
                lastTime = currentTime;
                AVLog.debugTrace(data, samplesPerChannel, ts, " (repeat " + repeatTimes + " times)");
                repeatTimes = 0;
            }

            final ByteBuffer buffer = (ByteBuffer) data;
            // 16-bit samples: two channels of 441 samples need 2 * 441 * 2 = 1764 bytes.
            final int totalBytes = channelCount * samplesPerChannel * 2;
            try {
                // The array is reallocated only when the frame size changes, so a steady format
                // reuses one array.
                if (mByteArray == null || mByteArray.length != totalBytes) {
                    mByteArray = new byte[totalBytes];
                }
                // Relative get advances the caller's buffer by totalBytes and throws if fewer
                // bytes remain.
                buffer.get(mByteArray, 0, totalBytes);
                int ret = mRtcEngine.pushExternalAudioFrame(mByteArray, ts, samplesPerChannel);
                // A nonzero engine result is logged at most every 10 seconds and reported as a
                // failed push.
                if (ret != 0) {
                    AVLog.logToIODevice2(6, TAG, "pushExternalAudioFrame error: " + ret, null, "Client.updateAudioFrame", 10 * 1000);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    };
    /**
     * Outside handler that receives almost every engine event unchanged, after or before the
     * internal handling; the default does nothing, and setDirectRtcEventCallback replaces it.
     */
    private OnerEngineHandler mRtcCallback = new OnerEngineHandler() {
    };

    /**
     * Wires the engine to this instance without starting anything. The engine's event handler and
     * extension info are set first, and the log service, statistics and reporter are created here
     * so later calls can rely on them.
     */
    public Client(LiveRtcEngine rtcEngine, LiveCore.InteractConfig config, VideoClientFactory videoClientFactory,
                  VideoSinkFactory videoSinkFactory, AudioClientFactory audioClientFactory, AudioSinkFactory audioSinkFactory,
                  AudioSink localAudioFrameListener, InteractEngine interactEngine) {
        AVLog.debugTrace();

        AVLog.ioi(TAG, "<init> " + this);

        mInteractEngine = interactEngine;
        mConfig = config;
        mRtcEngine = rtcEngine;
        // Installed before the engine is configured so no early callback is lost.
        mRtcEngine.setOnerEngineHandler(mInternalRtcCallback);
        mRtcEngine.setRtcExtInfo(mConfig.getRtcExtInfo());
        // The info is read back from the engine after setting it, and that copy is used for
        // vendor, ids and token everywhere else.
        mRtcExtInfo = mRtcEngine.getRtcExtInfo();
        // Engine log events go through onLogMonitor, which subclasses can override.
        mLogService = new InteractLogService(mRtcExtInfo, mConfig, this::onLogMonitor);
        mLocalUserStatistics = new LocalUserStatistics();
        mRemoteUserStatistics = new RemoteUserStatistics();
        mProcInfoStatistics = new ProcInfoStatistics(mConfig.getContext() != null ? mConfig.getContext().getApplicationContext() : null);
        mLogReportRunnable = new LogReportRunnable();

        mVideoClientFactory = videoClientFactory;
        mAudioClientFactory = audioClientFactory;
        mVideoSinkFactory = videoSinkFactory;
        mAudioSinkFactory = audioSinkFactory;
        mLocalAudioFrameListener = localAudioFrameListener;

        // Routes native library loading of the RTC layer through this project's loader.
        LibraryLoaderHelper.setLibraryLoader(new LibraryLoaderHelper.LibraryLoader() {
            @Override
            public void loadLibrary(String name) throws Exception {
                LibraryLoader.loadLibrary(name);
            }

            @Override
            public void loadLibraryFromPath(String fileName) throws Exception {
                LibraryLoader.loadLibraryFromPath(fileName);
            }
        });

        // 0: full range, 1: video range
        if (mColorRange == -1) {
            // Without a LiveCore or its builder the range defaults to 0 (full range); otherwise
            // the builder's video-range flag picks 1 or 0.
            if (mInteractEngine.getBuilder().getLiveCore() == null
                    || mInteractEngine.getBuilder().getLiveCore().getBuilder() == null) {
                mColorRange = 0;
            } else {
                mColorRange = mInteractEngine.getBuilder().getLiveCore().getBuilder().isVideoRangeInRTC() ? 1 : 0;
            }
        }

        // Created last because it reads mColorRange when reporting the formula range.
        mRemoteColorRange = new RemoteYuvColorRangeReporter();
    }

    public LiveRTCExtInfo getRtcExtInfo() {
        return mRtcExtInfo;
    }

    protected void setInteractEventListener(InteractEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Only the configured character decides this, not whether the user joined first.
     */
    public boolean isGuest() {
        return mConfig.getCharacter() == Config.Character.GUEST;
    }

    /**
     * First step of the split start path; joinChannel and startV2 must follow. Each failing engine
     * call reports MSG_ERROR_START_FAIL and returns, leaving later steps undone. Local audio stays
     * disabled here and is enabled by startV2.
     */
    public void initRtcEngine() {
        AVLog.ioi(TAG, "initRtcEngine() " + this);
        mLogService.setRtcSdkVersions(mRtcEngine.getSdkVersion(), LiveRtcEngine.getSubProviderVersion(mRtcExtInfo.vendorName));
        LiveRtcEngine.setDeviceId(mConfig.getDeviceId());
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(mConfig.getDefaultAudioRoutetoSpeakerphone());
        int r = mRtcEngine.setChannelProfile(
                mConfig.getChannelProfile());
        if (r < 0) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, r, new Exception("setChannelProfile failed"));
            return;
        }
        r = mRtcEngine.setClientRole(OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER);
        if (r < 0) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, r, new Exception("setClientRole failed"));
            return;
        }

        // Volume indication is only enabled for a positive interval; without it
        // onAudioVolumeIndication never fires and talking states stay empty.
        if (mConfig.getVolumeCallbackInterval() > 0) {
            r = mRtcEngine.enableAudioVolumeIndication(
                    mConfig.getVolumeCallbackInterval(), 3);
            if (r < 0) {
                mInternalListener.onError(this, MSG_ERROR_START_FAIL, r, new Exception("enableAudioVolumeIndication failed"));
                return;
            }
        }
        if (!TextUtils.isEmpty(mConfig.getLogFile())) {
            mRtcEngine.setLogFile(mConfig.getLogFile());
        }
        // Audio source and sink must be set up before the observer, because mAudioSink2 created
        // here decides whether the observer is registered.
        configAudioSourceAndAudioSink();
        setAudioFrameObserverInternal();
        mRtcEngine.enableLocalAudio(false);
        mRtcEngine.muteLocalAudioStream(false);
        mRtcEngine.muteAllRemoteAudioStreams(false);
        // Video sessions require an external capture factory and fail hard without one; audio-only
        // sessions disable local video.
        if (mConfig.getType() == Config.Type.VIDEO) {
            if (mVideoClientFactory == null) {
                throw new AndroidRuntimeException("External video capturer should be set.");
            }
            mRtcEngine.enableVideo();
            mRtcEngine.setExternalVideoSource(true, true, true, false);
            mVideoClient = mVideoClientFactory.create();
            mVideoClient.prepare(rtcVideoCallback);
        } else {
            mRtcEngine.enableLocalVideo(false);
        }
        // Client-side mixing configures the engine in canvas mode, signalled as 1 in LiveInfo.
        boolean isCanvasModel = getConfig() != null && getConfig().getMixStreamType() == Config.MixStreamType.CLIENT_MIX;
        mRtcEngine.configureEngine(new LiveInfo(isCanvasModel ? 1 : 0), mInternalRtcCallback);
        Config.VideoQuality videoQuality = mConfig.getVideoQuality();
        r = mRtcEngine.setLiveVideoResolution(
                videoQuality.getWidth(), videoQuality.getHeight(), videoQuality.getFps(), videoQuality.getBitrate());


        if (r < 0) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, r, new Exception("setVideoResolution failed"));
            return;
        }
        // If the engine settles on another resolution, the config is updated so later mixing uses
        // what is really sent; missing fps or bitrate fall back to the requested values.
        OnerVideoPreset realResolution = mRtcEngine.getRtcVideoResolution();
        if (realResolution != null && realResolution.getWidth() > 0 && realResolution.getHeight() > 0) {
            int fps = realResolution.getFps() > 0 ? realResolution.getFps() : videoQuality.getFps();
            int bitrate = realResolution.getBandwidth() > 0 ? realResolution.getBandwidth() : videoQuality.getBitrate();
            Config.VideoQuality realQuality = new Config.VideoQuality(realResolution.getWidth(),
                    realResolution.getHeight(), fps, bitrate);
            mConfig.setVideoQuality(realQuality);
        }

        // An unusable channel id is reported as a start failure, but setup continues.
        if (mRtcExtInfo.channelId == null || mRtcExtInfo.channelId.equals("0")) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, 0, new Exception("channel name illegal"));
        }
        if (mConfig.getForceGlobalAPIServer()) {
            mRtcEngine.setForceGlobalAPIServer(true);
        }
    }

    /**
     * Second step of the split path. The JSON parameters are only logged alongside the join
     * result; the engine is called with null.
     */
    public void joinChannel() {
        AVLog.ioi(TAG, "joinChannel() " + this);
        if (mRtcEngine == null) {
            AVLog.ioe(TAG, "joinChannel() " + this);
        }

        JSONObject params = new JSONObject();
        try {
            params.put("external_audio", mAudioClientFactory != null);
            if (!mConfig.isEnableAudioOnStart()) {
                params.put("enable_local_audio", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int result = mRtcEngine.joinChannel(null);
        mLogService.onJoiningChannel(result, mRtcExtInfo.token, mRtcExtInfo.appID, params.toString());
        if (result < 0) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, result, new Exception("joinChannel failed"));
        }
    }

    /**
     * Final step of the split path: enables local audio as configured, starts preview, mix
     * transcoding and periodic reports, then opens the push gates and sends an initial SEI layout.
     */
    public void startV2() {
        AVLog.ioi(TAG, "startV2() " + this);
        mLogService.onEngineAPICall("start", "" + this);
        boolean enableAudioOnStart = mConfig.isEnableAudioOnStart();
        AVLog.iow(TAG, "LiveRtcEngine.enableLocalAudio(" + enableAudioOnStart + ")");
        mRtcEngine.enableLocalAudio(enableAudioOnStart);
        mRtcEngine.startPreview();
        configMixTranscoding();
        mLogReportRunnable.start();
        InteractEventListener eventListener = mEventListener;
        if (eventListener != null) {
            eventListener.onInteractStart(this);
        }
        clientStarted = true;
        needPublishFrame = true;
        invalidateSei();
    }

    /**
     * One-call start that repeats the initRtcEngine setup, starts preview and transcoding, and
     * joins the channel. Unlike startV2 it enables local audio before joining and does not call
     * invalidateSei; the layout is first sent from onJoinChannelSuccess. clientStarted is set at
     * the top so onStreamPublished can act during setup.
     */
    public void start() {
        // Reset so the post-publish task can run once for this session.
        mServerMixStreamPublishedReceived = false;
        clientStarted = true;
        AVLog.debugTrace();
        AVLog.ioi(TAG, "start() " + this);
        mLogService.setRtcSdkVersions(mRtcEngine.getSdkVersion(), LiveRtcEngine.getSubProviderVersion(mRtcExtInfo.vendorName));
        mLogService.onEngineAPICall("start", "" + this);
        LiveRtcEngine.setDeviceId(mConfig.getDeviceId());
        LiveRtcEngine.setEnvironmentMode(convertRtcEnvironment(mConfig.getRtcEnvironment()));
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(mConfig.getDefaultAudioRoutetoSpeakerphone());
        int r = mRtcEngine.setChannelProfile(
                mConfig.getChannelProfile());
        if (r < 0) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, r, new Exception("setChannelProfile failed"));
            return;
        }
        r = mRtcEngine.setClientRole(OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER);
        if (r < 0) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, r, new Exception("setClientRole failed"));
            return;
        }

        if (mConfig.getVolumeCallbackInterval() > 0) {
            r = mRtcEngine.enableAudioVolumeIndication(
                    mConfig.getVolumeCallbackInterval(), 3);
            if (r < 0) {
                mInternalListener.onError(this, MSG_ERROR_START_FAIL, r, new Exception("enableAudioVolumeIndication failed"));
                return;
            }
        }
        if (!TextUtils.isEmpty(mConfig.getLogFile())) {
            mRtcEngine.setLogFile(mConfig.getLogFile());
        }
        configAudioSourceAndAudioSink();
        setAudioFrameObserverInternal();
        boolean enableAudioOnStart = mConfig.isEnableAudioOnStart();
        AVLog.iow(TAG, "LiveRtcEngine.enableLocalAudio(" + enableAudioOnStart + ")");
        mRtcEngine.enableLocalAudio(enableAudioOnStart);
        mRtcEngine.muteLocalAudioStream(false);
        mRtcEngine.muteAllRemoteAudioStreams(false);
        if (mConfig.getType() == Config.Type.VIDEO) {
            if (mVideoClientFactory == null) {
                throw new AndroidRuntimeException("External video capturer should be set.");
            }
            mRtcEngine.enableVideo();
            mRtcEngine.setExternalVideoSource(true, true, true, false);
            mVideoClient = mVideoClientFactory.create();
            mVideoClient.prepare(rtcVideoCallback);
        } else {
            AVLog.iow(TAG, "LiveRtcEngine.enableLocalVideo(false)");
            mRtcEngine.enableLocalVideo(false);
        }
        boolean isCanvasModel = getConfig() != null && getConfig().getMixStreamType() == Config.MixStreamType.CLIENT_MIX;
        mRtcEngine.configureEngine(new LiveInfo(isCanvasModel ? 1 : 0), mInternalRtcCallback);
        Config.VideoQuality videoQuality = mConfig.getVideoQuality();
        r = mRtcEngine.setLiveVideoResolution(
                videoQuality.getWidth(), videoQuality.getHeight(), videoQuality.getFps(), videoQuality.getBitrate());


        if (r < 0) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, r, new Exception("setVideoResolution failed"));
            return;
        }
        OnerVideoPreset realResolution = mRtcEngine.getRtcVideoResolution();
        if (realResolution != null && realResolution.getWidth() > 0 && realResolution.getHeight() > 0) {
            int fps = realResolution.getFps() > 0 ? realResolution.getFps() : videoQuality.getFps();
            int bitrate = realResolution.getBandwidth() > 0 ? realResolution.getBandwidth() : videoQuality.getBitrate();
            Config.VideoQuality realQuality = new Config.VideoQuality(realResolution.getWidth(),
                    realResolution.getHeight(), fps, bitrate);
            mConfig.setVideoQuality(realQuality);
        }
        // Preview and transcoding are set up before joining, so server mixing is configured when
        // the join succeeds.
        mRtcEngine.startPreview();
        configMixTranscoding();

        mLogService.onPublishStream(0);

        if (mRtcExtInfo.channelId == null || mRtcExtInfo.channelId.equals("0")) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, 0, new Exception("channel name illegal"));
        }
        if (mConfig.getForceGlobalAPIServer()) {
            mRtcEngine.setForceGlobalAPIServer(true);
        }
        JSONObject params = new JSONObject();
        try {
            params.put("external_audio", mAudioClientFactory != null);
            if (!enableAudioOnStart) {
                params.put("enable_local_audio", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int result = mRtcEngine.joinChannel(null);
        mLogService.onJoiningChannel(result, mRtcExtInfo.token, mRtcExtInfo.appID, params.toString());
        if (result < 0) {
            mInternalListener.onError(this, MSG_ERROR_START_FAIL, result, new Exception("joinChannel failed"));
        }
        mLogReportRunnable.start();
        InteractEventListener eventListener = mEventListener;
        if (eventListener != null) {
            eventListener.onInteractStart(this);
        }
        clientStarted = true;
        needPublishFrame = true;
    }

    /**
     * Chooses between two audio paths. With external-source support and both factories, the engine
     * takes PCM from an AudioClient and its mixed output is pulled by AudioSinkWrapper. Otherwise
     * the engine uses its own source and, if a sink factory exists, per-user sinks are fed from
     * playback frames.
     */
    private void configAudioSourceAndAudioSink() {
        mRtcEngine.enableAudio();
        if (LiveRtcEngine.isSupportExternalAudioSource(mConfig.getRtcExtInfo())) {
            if (mAudioClientFactory != null && mAudioSinkFactory != null) {
                final int sampleRateExtSrc = mAudioClientFactory.getSampleRate();
                final int channelCountExtSrc = mAudioClientFactory.getChannelCount();

                final int sampleRateExtSink = mAudioSinkFactory.getSampleRate();
                final int channelCountExtSink = mAudioSinkFactory.getChannelCount();

                // The engine is given one rate for both directions, so differing rates abort here
                // with a start error and no audio client or pull sink is created; channel counts
                // may differ.
                if (sampleRateExtSrc != sampleRateExtSink) {
                    mInternalListener.onError(this, MSG_ERROR_START_FAIL, 0,
                            new Exception("External AudioClient and AudioSink should have same sample rate."));
                    return;
                }
                AVLog.iow(TAG, "LiveRtcEngine.setExternalAudioSource and LiveRtcEngine.setExternalAudioSink");
                mRtcEngine.setExternalAudioSource(true, sampleRateExtSrc, channelCountExtSrc);
                mRtcEngine.setExternalAudioSink(true, sampleRateExtSink, channelCountExtSink);

                mAudioClient = mAudioClientFactory.create();
                mAudioClient.prepare(rtcAudioCallback);
                mAudioSink = new AudioSinkWrapper();
            }
        } else {
            // Without external-source support, the sink side is still switched to the factory's
            // format so playback frames come out in that format.
            mRtcEngine.setExternalAudioSource(false, 0, 0);
            if (mAudioSinkFactory != null) {
                mRtcEngine.setExternalAudioSink(true,
                        mAudioSinkFactory.getSampleRate(),
                        mAudioSinkFactory.getChannelCount());
                mAudioSink2 = new AudioSinkWrapper2();
            }
        }
    }

    /**
     * Only anchors with server mixing and a mix config get transcoding. It starts with the local
     * user filling the whole canvas and pushes to the mix config's stream URL; later layouts
     * replace the users through mixStream. The GOP in frames is GOP time times frame rate, for
     * example 2 and 15 fps give 30.
     */
    private void configMixTranscoding() {
        if (mConfig.getCharacter() == Config.Character.ANCHOR && mConfig.getMixStreamType() == Config.MixStreamType.SERVER_MIX && mConfig.getMixStreamConfig() != null) {
            final Config.MixStreamConfig mixStreamConfig = mConfig.getMixStreamConfig();
            mLiveTranscoding = new OnerLiveTranscoding();
            mLiveTranscoding.setBackgroundColor(mixStreamConfig.getBackgroundColor());

            //视频编码配置
            mLiveTranscoding.videoConfig.setkBitRate(mixStreamConfig.getVideoBitrate())
                    .setFps(mixStreamConfig.getVideoFrameRate())
                    .setWidth(mixStreamConfig.getVideoWidth())
                    .setHeight(mixStreamConfig.getVideoHeight())
                    .setCodec(mixStreamConfig.getVideoCodec() == Config.VideoCodec.BYTEVC1 ? OnerLiveTranscoding.CodecType.ByteVC1 : OnerLiveTranscoding.CodecType.H264)
                    .setGop((int) (mixStreamConfig.getVideoGop() * mixStreamConfig.getVideoFrameRate()))
                    .setCodeProfileType(convertVideoCodecProfile(mixStreamConfig.getVideoProfile()));


            //音频配置
            mLiveTranscoding.audioConfig.setChannels(mixStreamConfig.getAudioChannels())
                    .setSampleRate(mixStreamConfig.getAudioSampleRateValue())
                    .setAacProfile(mixStreamConfig.getAudioProfile() == Config.AudioProfile.HE ? OnerLiveTranscoding.AudioCodecProfileType.HEV1 : OnerLiveTranscoding.AudioCodecProfileType.LC)
                    .setkBitRate(mixStreamConfig.getAudioBitrate());
            //add user
            OnerLiveTranscoding.TranscodingUser TranscodingUser = new OnerLiveTranscoding.TranscodingUser();
            // Normalized position 0,0 and size 1x1, so the single user covers the whole mixed
            // frame until guests join.
            TranscodingUser.y = 0 / 1;
            TranscodingUser.x = 0 / 1;
            TranscodingUser.width = 1;
            TranscodingUser.height = 1;
            TranscodingUser.zOrder = 0;
            TranscodingUser.uid = mRtcExtInfo.interactId;
            mLiveTranscoding.addUser(TranscodingUser);

            // The URL priority is updated before the URL is read, so the URL chosen at that moment
            // is used.
            mixStreamConfig.updateStreamUrlPriority();
            mLiveTranscoding.setUrl(mixStreamConfig.getStreamUrl());
            mRtcEngine.enableLiveTranscoding(mLiveTranscoding);
        }
    }

    /**
     * Must run on the handler thread; calls from other threads repost themselves. Sinks are
     * detached before the engine is disabled so no frame is routed to a disabled engine.
     */
    private void releaseDualGameEngine() {
        if (mDualGameEngine != null) {
            if (Thread.currentThread() != mConfig.getHandler().getLooper().getThread()) {
                mConfig.getHandler().post(() -> releaseDualGameEngine());
                return;
            }

            for (VideoSinkWrapper videoSinkWrapper : mVideoSinkMap.values()) {
                videoSinkWrapper.setDualGameEngine(null);
            }
            mDualGameEngine.enable(false);
            mDualGameEngine = null;
        }
    }

    /**
     * Tears down in order: push gates off, dual game engine, capturers, render sinks,
     * pull-duration bookkeeping, audio clients and sinks, observer, engine audio, transcoding,
     * leave and preview. It then blocks the caller up to 1000 ms for BYTE or 1500 ms otherwise for
     * the leave callback before notifying onInteractStop. Synchronized with dispose.
     */
    public synchronized void stop() {
        clientStarted = false;
        needPublishFrame = false;
        AVLog.debugTrace();
        AVLog.ioi(TAG, "stop " + this);
        releaseDualGameEngine();
        mLogService.onEngineAPICall("stop", "" + this);
        // In client-mix PK, the anchor's live stream resolution is restored when the session ends;
        // onUserJoined sends false for the opposite change.
        if (getConfig().getCharacter() == Config.Character.ANCHOR
                && getConfig().getInteractMode() == Config.InteractMode.PK
                && getConfig().getMixStreamType() == Config.MixStreamType.CLIENT_MIX
                && mEventListener != null) {
            mEventListener.notifyLiveStreamAdjustResolution(this, true);
        }

        if (mConfig.getType() == Config.Type.VIDEO) {
            if (mVideoClientFactory != null && mVideoClient != null) {
                synchronized (mVideoClient) {
                    mVideoClient.stop();
                    mVideoClient.release();
                    mVideoClientFactory.destroy(mVideoClient);
                    mVideoClient = null;
                }
            }
        }

        // Releases and drops every render wrapper under the map lock so a concurrent join cannot
        // insert one mid-clear.
        synchronized (mVideoSinkMap) {
            for (VideoSinkWrapper videoSink : mVideoSinkMap.values()) {
                AVLog.iow(TAG, "before " + videoSink + " release");
                videoSink.release();
            }
            mVideoSinkMap.clear();
        }

        // 将还未来得及记录的视频拉流时长都记录下来
        for (String key : mFirstRemoteVideoFrameTimestamp.keySet()) {
            // Users still pulling when the session ends are counted up to now, so the reported
            // total includes them.
            Long startTime = mFirstRemoteVideoFrameTimestamp.get(key);
            if (startTime != null) {
                long dt = System.currentTimeMillis() - startTime;
                if (dt > 0) {
                    mPullStreamsDuration.addAndGet(dt);
                }
            }
        }
        mFirstRemoteVideoFrameTimestamp.clear();

        if (mAudioClient != null) {
            synchronized (mAudioClient) {
                mAudioClient.stop();
                mAudioClient.release();
                mAudioClientFactory.destroy(mAudioClient);
                mAudioClient = null;
            }
        }

        if (mAudioSink != null) {
            synchronized (mAudioSink) {
                mAudioSink.stop();
                mAudioSink.release();
                mAudioSink = null;
            }
        }

        if (mAudioSink2 != null) {
            mAudioSink2.release();
            mAudioSink2 = null;
        }

        // All observer references are cleared before setAudioFrameObserverInternal, which then
        // unregisters the internal observer, since mAudioSink2 is also gone.
        mExternalAudioFrameObserver = null;
        mLocalAudioFrameListener = null;
        setAudioFrameObserverInternal();
        mRtcEngine.disableAudio();
        mRtcEngine.enableLocalAudio(false);
        if (mConfig.getCharacter() == Config.Character.ANCHOR
                && mConfig.getMixStreamType() == Config.MixStreamType.SERVER_MIX) {
            mRtcEngine.disableLiveTranscoding();
        }
        // Colour-range results and pull time are logged before leaving the channel.
        AVLog.iow(TAG, "Check remote yuv color range average cost " + mRemoteColorRange.getAverageCheckCost() + "ms per frame");
        mLogService.onLeavingChannel(mPullStreamsDuration.get(), mRemoteColorRange.getRemoteYuvFrameColorRange(), mRemoteColorRange.getYuv2RgbFrameColorRange());
        mRtcEngine.leaveChannel();
        mRtcEngine.stopPreview();
        mLogReportRunnable.stop();
        synchronized (mGuestList) {
            mGuestList.clear();
        }
        // Example: for BYTE this waits up to 1000 ms, and since only non-BYTE vendors signal the
        // notifier in this class, the wait normally runs its full time; other vendors wait up to
        // 1500 ms or until onLeaveChannel.
        long enter = System.currentTimeMillis();
        try {
            synchronized (mLeaveChannelNotifier) {
                mLeaveChannelNotifier.wait(
                        mRtcExtInfo.vendor == Config.Vendor.BYTE.getValue() ? 1000 : 1500);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        long leaved = System.currentTimeMillis();
        AVLog.iow(TAG, "LeaveChannel cost " + (leaved - enter) + "ms");
        InteractEventListener eventListener = mEventListener;
        if (eventListener != null) {
            eventListener.onInteractStop(this);
        }
    }

    /**
     * Only drops references and replaces the log service with one holding empty info, so late
     * callbacks log nowhere useful. Engine and sink resources must already have been freed by
     * stop().
     */
    public synchronized void dispose() {
        clientStarted = false;
        needPublishFrame = false;
        AVLog.debugTrace();
        AVLog.ioi(TAG, "dispose " + this);
        AVLog.d(TAG, "~Dtor interact client " + this);
        mLogService.onEngineAPICall("dispose", "" + this);
        // Replacing rather than nulling the log service keeps later calls on it from throwing.
        mLogService = new InteractLogService(new LiveRTCExtInfo(), new Config(), null);
        mProcInfoStatistics.release();
        mEventListener = null;
        mExternalAudioFrameObserver = null;
        rtcAudioCallback = null;
        rtcVideoCallback = null;
        // all resource should be release in stop(), do not stop() in dispose()
    }

    /**
     * Re-enables local audio when coming back, unless audio was allowed to run in the background
     * and so was never disabled by pause().
     */
    public void resume() {
        AVLog.debugTrace();
        mLogService.onEngineAPICall("resume", "" + this);
        if (mRtcEngine != null) {
            if (!mConfig.isEnableAudioOnBackground()) {
                mRtcEngine.enableLocalAudio(true);
            }
        }
    }

    public void pause() {
        AVLog.debugTrace();
        mLogService.onEngineAPICall("pause", "" + this);
        if (mRtcEngine != null) {
            if (!mConfig.isEnableAudioOnBackground()) {
                mRtcEngine.enableLocalAudio(false);
            }
        }
    }

    /**
     * Must run on the handler thread; calls from other threads repost. Existing sinks get the
     * engine, and the stored reference switches the frame routing in VideoSinkWrapper to the dual
     * game path.
     */
    public void setDualGameEngine(IDualGameEngine engine) {
        if (Thread.currentThread() != mConfig.getHandler().getLooper().getThread()) {
            mConfig.getHandler().post(() -> setDualGameEngine(engine));
            return;
        }

        for (VideoSinkWrapper videoSinkWrapper : mVideoSinkMap.values()) {
            videoSinkWrapper.setDualGameEngine(engine);
        }
        mDualGameEngine = engine;
    }

    /**
     * Handler-thread only, like setDualGameEngine; an unknown uid is ignored.
     */
    public void setFitMode(String uid, boolean isFitMode) {
        if (Thread.currentThread() != mConfig.getHandler().getLooper().getThread()) {
            mConfig.getHandler().post(() -> setFitMode(uid, isFitMode));
            return;
        }
        final VideoSinkWrapper videoSinkWrapper = mVideoSinkMap.get(uid);
        if (videoSinkWrapper != null) {
            videoSinkWrapper.setFitMode(isFitMode);
        }
    }

    /**
     * Muting the published audio is only done here when the mix is server-side without LiveCore
     * capture, or when there is no mixing; in other modes the call is only traced.
     */
    public void switchAudio(boolean on) {
        AVLog.debugTrace(on);
        if (mConfig.getMixStreamType() == Config.MixStreamType.SERVER_MIX && !mInteractEngine.getBuilder().isUsingLiveCoreCapture()
                || mConfig.getMixStreamType() == Config.MixStreamType.NONE) {
            mLogService.onEngineAPICall("switchAudio", this + ", enable " + on);
            mRtcEngine.muteLocalAudioStream(!on);
        }
    }

    /**
     * After muting a remote user, the mix layout is resent with canvasStyleChanged false.
     */
    public void muteRemoteAudioStream(String uid, boolean mute) {
        AVLog.debugTrace(uid, mute);
        mLogService.onEngineAPICall("muteRemoteAudioStream", this + ", interactId " + uid + ", mute " + mute);
        mRtcEngine.muteRemoteAudioStream(uid, mute);
        invokeMixStream(false);
    }

    public void muteAllRemoteAudioStreams(boolean mute) {
        AVLog.debugTrace(mute);
        mLogService.onEngineAPICall("muteAllRemoteAudioStreams", this + ", mute " + mute);
        mRtcEngine.muteAllRemoteAudioStreams(mute);
    }

    /**
     * Resends the current layout and SEI as a canvas change, as if the layout had just been built.
     */
    public void invalidateSei() {
        AVLog.debugTrace();
        mLogService.onEngineAPICall("invalidateSei", "" + this);
        invokeMixStream(true);
    }

    public OnerVideoPreset getRtcVideoResolution() {
        LiveRtcEngine rtcEngine = mRtcEngine;
        return rtcEngine != null ? rtcEngine.getRtcVideoResolution() : null;
    }

    public boolean isDualStream() {
        LiveRtcEngine rtcEngine = mRtcEngine;
        return rtcEngine != null && rtcEngine.isDualStream();
    }

    /**
     * Applied later on the handler thread and always returns 0, so an engine failure is not
     * reported to the caller; without a handler nothing is applied.
     */
    public int setRemoteVideoStream(final String uid, final int type) {
        mLogService.onEngineAPICall("setRemoteVideoStream", this + ", uid " + uid + ", type " + type);
        Handler handler = mConfig.getHandler();
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mRtcEngine != null) {
                        mRtcEngine.setRemoteVideoStream(uid, type);
                    }
                }
            });
        }
        return 0;
    }

    /**
     * Stores the observer and the output format for mixed audio, then registers or unregisters the
     * internal observer depending on whether any consumer remains.
     */
    public void setAudioFrameObserver(int sampleRate, int channelCount, IAudioFrameObserver observ) {
        mLogService.onEngineAPICall("setAudioFrameObserver", this + ", samle rate " + sampleRate + ", channel count " + channelCount + ", observer " + observ);
        mExternalAudioFrameObserver = observ;
        mOutSampleRate = sampleRate;
        mOutChannelCount = channelCount;
        setAudioFrameObserverInternal();
    }

    /**
     * The internal observer is registered while any of the external observer, the local frame
     * listener or the per-user sinks exists; otherwise the engine's observer is cleared.
     */
    private void setAudioFrameObserverInternal()
    {
        if (mExternalAudioFrameObserver == null && mLocalAudioFrameListener == null && mAudioSink2 == null) {
            mRtcEngine.registerAudioFrameObserver(null);
        } else {
            mRtcEngine.setMixedAudioFrameParameters(mOutSampleRate, mOutChannelCount);
            mRtcEngine.registerAudioFrameObserver(mInternalAudioFrameObserver);
        }
    }

    public void setListener(Listener listener) {
        AVLog.debugTrace(listener);
        mListener = listener;
    }

    public LiveRtcEngine getRtcEngine() {
        mLogService.onEngineAPICall("getRtcEngine", "" + this);
        return mRtcEngine;
    }

    /**
     * Null installs a do-nothing handler so the internal callbacks can always forward without a
     * null check.
     */
    public void setDirectRtcEventCallback(OnerEngineHandler rtcCallback) {
        mRtcCallback = rtcCallback != null ? rtcCallback : new OnerEngineHandler() {
        };
    }

    /**
     * Single engine observer that fans each audio frame out to the external observer, the local
     * frame listener and the per-user sinks.
     */
    private IOnerAudioFrameObserver mInternalAudioFrameObserver = new IOnerAudioFrameObserver() {
        private long lastPrintTime = 0;

        private ByteBuffer mLocalAudioFrameBuffer;

        @Override
        public void onRecordAudioFrame(OnerAudioFrame audioFrame) {
            IAudioFrameObserver externalObserver = mExternalAudioFrameObserver;
            if (externalObserver != null && externalObserver.wantRecordAudioFrame()) {
                externalObserver.onRecordAudioFrame(ByteBuffer.wrap(audioFrame.samples), audioFrame.numOfSamples,
                        audioFrame.samplesPerSec,
                        audioFrame.channels,
                        System.currentTimeMillis());
            }
            AudioSink localAudioFrameListener = mLocalAudioFrameListener;
            if (localAudioFrameListener != null) {
                // The local listener receives a reused direct buffer that grows to the frame size,
                // so it must consume the data before the next frame overwrites it.
                if (mLocalAudioFrameBuffer == null
                        || mLocalAudioFrameBuffer.capacity() < audioFrame.samples.length) {
                    mLocalAudioFrameBuffer = ByteBuffer.allocateDirect(audioFrame.samples.length);
                }
                mLocalAudioFrameBuffer.clear();
                mLocalAudioFrameBuffer.put(audioFrame.samples);
                mLocalAudioFrameBuffer.flip();
                // The local listener's timestamp comes from TimeUtils.nanoTime in milliseconds,
                // unlike the external observer, which gets wall-clock time.
                localAudioFrameListener.onPlaybackAudioFrame(mLocalAudioFrameBuffer,
                        audioFrame.numOfSamples,
                        audioFrame.samplesPerSec,
                        audioFrame.channels,
                        TimeUtils.nanoTime() / 1000000L);
            }
        }

        @Override
        public void onPlaybackAudioFrame(OnerAudioFrame audioFrame) {
            IAudioFrameObserver externalObserver = mExternalAudioFrameObserver;
            if (externalObserver != null && externalObserver.wantPlaybackAudioFrame()) {
                externalObserver.onPlaybackAudioFrame(ByteBuffer.wrap(audioFrame.samples),
                        audioFrame.numOfSamples,
                        audioFrame.samplesPerSec,
                        audioFrame.channels,
                        System.currentTimeMillis());
            }

            AudioSinkWrapper2 sinkWrapper2 = mAudioSink2;
            if (sinkWrapper2 != null) {
                sinkWrapper2.onRemoteAudioFrame(audioFrame);
            }
        }

        @Override
        public void onMixedAudioFrame(OnerAudioFrame audioFrame) {
            long now = System.currentTimeMillis();
            if (now - lastPrintTime > 20 * 1000) {
                AVLog.w(TAG, "onMixedAudioFrame");
                lastPrintTime = now;
            }
            IAudioFrameObserver externalObserver = mExternalAudioFrameObserver;
            if (externalObserver != null && externalObserver.wantMixedAudioFrame()) {
                externalObserver.onMixedAudioFrame(ByteBuffer.wrap(audioFrame.samples), audioFrame.numOfSamples,
                        audioFrame.samplesPerSec,
                        audioFrame.channels,
                        System.currentTimeMillis());
            }
        }
    };




    /**
     * Front for all outgoing messages: calls from other threads are reposted to the handler thread
     * so mListener always runs there when a handler exists. Errors are also written to the log
     * service with code and stack trace.
     */
    private Listener mInternalListener = new Listener() {
        @Override
        public void onInfo(Client core, int what, long msg, Object... params) {
            Handler handler = mConfig.getHandler();
            if (handler != null && handler.getLooper().getThread() != Thread.currentThread()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onInfo(core, what, msg, params);
                    }
                });
                return;
            }
            Listener listener = mListener;
            if (listener != null) {
                listener.onInfo(core, what, msg, params);
            }
        }

        @Override
        public void onError(Client core, int what, long msg, Exception e) {
            Handler handler = mConfig.getHandler();
            if (handler != null && handler.getLooper().getThread() != Thread.currentThread()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError(core, what, msg, e);
                    }
                });
                return;
            }
            // The stack trace in the logged message is where the Exception was created, which is
            // usually the reporting site.
            AVLog.debugTrace(what, msg, e.toString());
            String message = "code2: " + msg + ". Message: " + e.getMessage() + ". Stack: " + Log.getStackTraceString(e);
            mLogService.onErrorOccurs(what, message);
            Listener listener = mListener;
            if (listener != null) {
                listener.onError(core, what, msg, e);
            }
        }
    };

    /**
     * Hook for engine log reports and log-service events; it does nothing here.
     */
    protected void onLogMonitor(String name, JSONObject msg) {
    }

    /**
     * Runs on the handler thread after a remote user has been added. It shrinks the live stream
     * resolution for client-mix PK anchors and republishes the local mix description if one is
     * set.
     */
    protected void onUserJoined(String roomToken) {
        if (getConfig().getCharacter() == Config.Character.ANCHOR
                && getConfig().getInteractMode() == Config.InteractMode.PK
                && getConfig().getMixStreamType() == Config.MixStreamType.CLIENT_MIX
                && mEventListener != null) {
            mEventListener.notifyLiveStreamAdjustResolution(this, false);
        }

        if (mInteractEngine != null && mSelfVideoMixerDescription != null) {
            mInteractEngine.updateSelfInteractMixDescription(mSelfVideoMixerDescription);
        }
    }

    /**
     * Runs on the handler thread after a remote user's sink is removed and republishes the local
     * mix description if one is set.
     */
    protected void onUserLeaved(String roomToken) {
        if (mInteractEngine != null && mSelfVideoMixerDescription != null) {
            mInteractEngine.updateSelfInteractMixDescription(mSelfVideoMixerDescription);
        }
    }

    /**
     * Set by subclasses; join and leave resend it to the interact engine only when it is not null.
     */
    protected VideoMixer.VideoMixerDescription mSelfVideoMixerDescription = null;

    /**
     * Unknown profiles fall back to BASELINE.
     */
    private OnerLiveTranscoding.VideoCodecProfileType convertVideoCodecProfile(Config.VideoProfile videoProfile) {
        switch (videoProfile) {
            case BASELINE:
                return OnerLiveTranscoding.VideoCodecProfileType.BASELINE;
            case MAIN:
                return OnerLiveTranscoding.VideoCodecProfileType.MAIN;
            case HIGH:
                return OnerLiveTranscoding.VideoCodecProfileType.HIGH;
        }
        return OnerLiveTranscoding.VideoCodecProfileType.BASELINE;
    }

    /**
     * Applies a server-mix layout to the engine. It acts only for anchors with server mixing, a
     * stream URL and an active transcoding object, and reposts itself to the handler thread when
     * called from elsewhere.
     */
    protected void mixStream(final List<Region> regionList, final String sei, final boolean canvasStyleChanged) {
        if ((mConfig.getCharacter() == Config.Character.ANCHOR)
                && (mConfig.getMixStreamType() == Config.MixStreamType.SERVER_MIX)
                && !TextUtils.isEmpty(mConfig.getMixStreamConfig().getStreamUrl())
                && mLiveTranscoding != null) {
            if (mConfig.getHandler() != null
                    && Thread.currentThread() != mConfig.getHandler().getLooper().getThread()) {
                mConfig.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mixStream(regionList, sei, canvasStyleChanged);
                    }
                });
                return;
            }
            // All users are removed first so users that have left disappear; the list is then
            // rebuilt from the regions.
            AVLog.debugTrace(regionList, sei);
            //先把user全部移除
            mLiveTranscoding.setUsers((Map) null);
            //把转码参数设置下去
            int zOrder = 0;
            // Regions without an interact id are skipped without using a z-order slot, so z-order
            // follows list order among usable regions, starting at 0 at the bottom.
            for (final Region region : regionList) {
                if (region.getInteractId() == null) {
                    continue;
                }
                OnerLiveTranscoding.TranscodingUser TranscodingUser = new OnerLiveTranscoding.TranscodingUser();
                TranscodingUser.x = region.getX();
                TranscodingUser.y = region.getY();
                TranscodingUser.width = region.getWidth();
                TranscodingUser.height = region.getHeight();
                TranscodingUser.zOrder = zOrder;
                TranscodingUser.uid = region.getInteractId();
                TranscodingUser.alpha = 1.0f;
                TranscodingUser.audioChannel = region.isMuteAudio();
                mLiveTranscoding.addUser(TranscodingUser);
                zOrder++;
            }
            AVLog.i(TAG, sei != null ? sei : "");
            // The mixer's string goes to the transcoding extra info; updateLayout tells the engine
            // whether geometry changed or only extra info and audio did.
            mLiveTranscoding.userConfigExtraInfo = sei;
            mLiveTranscoding.updateLayout = canvasStyleChanged;
            mRtcEngine.setVideoCompositingLayout(mLiveTranscoding);
            if (canvasStyleChanged) {
                mLogService.onRtcUpdateLayout(convertMixStreamLayout(regionList));
            }
        }
    }

    /**
     * Builds the region list and asks the StreamMixer for the SEI string. Only anchors with a
     * mixing mode and a mixer get this far. For client mixing the mixer call itself is the effect,
     * because mixStream only acts under server mixing. The list always holds at least the local
     * user, so mixStream is reached whenever the first check passes.
     */
    private void invokeMixStream(final boolean canvasStyleChanged) {
        AVLog.debugTrace();
        if (mConfig.getCharacter() == Config.Character.ANCHOR && mConfig.getMixStreamType() != Config.MixStreamType.NONE && mConfig.getStreamMixer() != null) {
            int mixedW = mConfig.getMixStreamConfig().getVideoWidth();
            int mixedH = mConfig.getMixStreamConfig().getVideoHeight();

            List<Region> regionList = formRegionList();
            String sei = mConfig.getStreamMixer().mixStream(mixedW, mixedH, regionList);
            if (regionList != null && !regionList.isEmpty()) {
                mixStream(regionList, sei, canvasStyleChanged);
            }
        }
    }

    /**
     * Local user first, then guests in join order, each with its talking state. Built under the
     * guest list lock so a concurrent join or leave cannot change the list mid-copy.
     */
    private List<Region> formRegionList() {
        synchronized (mGuestList) {
            List<String> list = new ArrayList<>();
            list.add(mRtcExtInfo.interactId);
            list.addAll(mGuestList);
            List<Region> regionList = new ArrayList<>();
            for (String s : list) {
                regionList.add(new Region().interactId(s).talking(getTalkingState(s)));
            }
            return regionList;
        }
    }

    /**
     * Removes every copy of the id, then appends it on join, so a user who rejoins moves to the
     * end and appears once.
     */
    private void recordGuestJoinAndLeave(String interactId, boolean isJoined) {
        AVLog.debugTrace(interactId, isJoined);
        synchronized (mGuestList) {
            Iterator<String> iterator = mGuestList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(interactId)) {
                    iterator.remove();
                }
            }
            if (isJoined) {
                mGuestList.add(interactId);
            }
        }
    }

    /**
     * Users without a stored state count as not talking.
     */
    private boolean getTalkingState(String uid) {
        if (mTalkingStates.containsKey(uid)) {
            return mTalkingStates.get(uid);
        }
        return false;
    }

    /**
     * Null and unmatched values map to 1; only BOE and TEST have their own codes.
     */
    private int convertRtcEnvironment(Config.RtcEnvironment rtcEnvironment) {
        if (rtcEnvironment == null) {
            return 1;
        }
        switch (rtcEnvironment) {
            case BOE:
                return 2;
            case TEST:
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Serialises region geometry and mute flags as a JSON array for the layout log; null regions
     * are skipped and a JSON error gives null.
     */
    protected String convertMixStreamLayout(List<Region> regionList) {
        JSONArray layout = new JSONArray();
        if (regionList != null) {
            try {
                for (Region region : regionList) {
                    if (region == null) {
                        continue;
                    }
                    layout.put(new JSONObject()
                            .put("uid", region.getInteractId())
                            .put("left", region.getX())
                            .put("top", region.getY())
                            .put("width", region.getWidth())
                            .put("height", region.getHeight())
                            .put("mute", region.isMuteAudio()));
                }
            } catch (JSONException e) {
                AVLog.ioe(TAG, "create layout json message happen exception: " + e);
                return null;
            }
        }
        return layout.toString();
    }

    /**
     * Engine event handler installed in the constructor. Nearly every method first forwards to
     * mRtcCallback, then updates logs and statistics and raises MSG_ messages. Events about the
     * local uid are filtered out where user tracking is involved.
     */
    private OnerEngineHandler mInternalRtcCallback = new OnerEngineHandler() {
        private static final int TRANSCODING_ERR_OK = 0;
        private static final int TRANSCODING_ERR_FAILED = 1;
        private static final int TRANSCODING_ERR_INVALID_ARGUMENT = 2;
        private static final int TRANSCODING_ERR_TIMEOUT = 10;
        private static final int TRANSCODING_ERR_ALREADY_IN_USE = 19;
        private static final int TRANSCODING_ERR_PUBLISH_STREAM_CDN_ERROR = 151;
        private static final int TRANSCODING_ERR_PUBLISH_STREAM_NUM_REACH_LIMIT = 152;
        private static final int TRANSCODING_ERR_PUBLISH_STREAM_NOT_AUTHORIZED = 153;
        private static final int TRANSCODING_ERR_PUBLISH_STREAM_INTERNAL_SERVER_ERROR = 154;
        private static final int TRANSCODING_ERR_PUBLISH_STREAM_FORMAT_NOT_SUPPORTED = 156;
        private static final int TRANSCODING_ERR_PUBLISH_STREAM_INTERRUPTED = 157;
        // Created on the first onStreamPublished to turn numeric results into readable text for
        // the log.
        private SparseArray<String> mTranscodeingErrors;

        // Warnings do not stop anything; they reach the listener as text info with the warning
        // code in msg.
        @Override
        public void onWarning(int warn) {
            AVLog.debugTrace(warn);
            mRtcCallback.onWarning(warn);
            mLogService.onWarningOccurs(warn, "");
            mInternalListener.onInfo(Client.this, MSG_INFO_MSG, warn, "onWarning, code: " + warn);
        }

        @Override
        public void onError(int err) {
            AVLog.debugTrace(err);
            mRtcCallback.onError(err);
            mInternalListener.onError(Client.this, MSG_ERROR_MESSAGE, err, new Exception("onError, code: " + err));
        }

        @Override
        public void onApiCallExecuted(int error, String api, String result) {
            AVLog.debugTrace(error, api, result);
            mRtcCallback.onApiCallExecuted(error, api, result);
        }

        // After a successful join: report success, send the first layout, restart the video
        // capturer and start the audio capturer, then on the handler release all existing render
        // wrappers and start the audio pull thread.
        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            AVLog.debugTrace(channel, uid, elapsed);
            mRtcCallback.onJoinChannelSuccess(channel, uid, elapsed);
            mLogService.onJoinChannelSuccess();
            mInternalListener.onInfo(Client.this, MSG_INFO_START_SUCCEED, 0);
            invokeMixStream(true);
            if (mConfig.getType() == Config.Type.VIDEO) {
                VideoClient videoClient = mVideoClient;
                if (videoClient != null) {
                    // The field is checked again inside the lock because stop() may have replaced
                    // or released the client between the read and the lock.
                    synchronized (videoClient) {
                        if (videoClient == Client.this.mVideoClient) {
                            videoClient.stop();
                            videoClient.start();
                        }
                    }
                }
            }
            AudioClient audioClient = mAudioClient;
            if (audioClient != null) {
                synchronized (audioClient) {
                    if (audioClient == Client.this.mAudioClient) {
                        audioClient.start();
                    }
                }
            }
            // Render wrappers made before the join are dropped here; wrappers for users who join
            // later are created afresh in onUserJoined.
            mConfig.getHandler().post(() -> {
                synchronized (mVideoSinkMap) {
                    for (VideoSinkWrapper sinkWrapper : mVideoSinkMap.values()) {
                        sinkWrapper.release();
                    }
                    mVideoSinkMap.clear();
                }

                if (mAudioSink != null) {
                    mAudioSink.start();
                }
            });
        }

        @Override
        public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
            AVLog.debugTrace(channel, uid, elapsed);
            mRtcCallback.onRejoinChannelSuccess(channel, uid, elapsed);
            mLogService.onReconnected();

        }

        // For vendors other than BYTE, this wakes stop() early; for BYTE stop waits out its full
        // timeout.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            AVLog.debugTrace();
            mRtcCallback.onLeaveChannel(stats);
            mLogService.onLeaveChannelReturn();
            mInternalListener.onInfo(Client.this, MSG_INFO_END_SUCCEED, 0);

            if (mRtcExtInfo.vendor != Config.Vendor.BYTE.getValue()) {
                synchronized (mLeaveChannelNotifier) {
                    mLeaveChannelNotifier.notifyAll();
                }
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            AVLog.debugTrace(oldRole, newRole);
            mRtcCallback.onClientRoleChanged(oldRole, newRole);
        }

        @Override
        public void onUserJoined(final String uid, int elapsed) {
            AVLog.debugTrace(uid, elapsed);
            mRtcCallback.onUserJoined(uid, elapsed);

            // The engine may report the local user too; it is forwarded to mRtcCallback but kept
            // out of the guest list and statistics.
            if (uid.equals(mRtcExtInfo.interactId)) {
                AVLog.iow(TAG, "Received my onUserJoined");
                return;
            }

            mLogService.onRemoteUserOnlineOffline(true, uid);
            mRemoteUserStatistics.addUser(uid);
            recordGuestJoinAndLeave(uid, true);

            // Wrapper creation needs views and so runs on the handler. If the wrapper is rejected
            // below, the layout update, listener message and per-user audio sink for this join are
            // all skipped.
            mConfig.getHandler().post(() -> {
                if (mVideoSinkFactory != null) {
                    VideoSinkWrapper videoSink = new VideoSinkWrapper(uid);
                    // Outside single-view mode a wrapper without any view means the sink factory
                    // could not give one, so the user gets no render wrapper.
                    if (!mInteractEngine.getBuilder().isSingleViewMode()
                            && videoSink.getSurfaceView() == null
                            && videoSink.getTextureView() == null) {
                        videoSink.release();
                        AVLog.ioe(TAG, "View is null. Maybe received user join when releasing livecore.");
                        return;
                    }
                    synchronized (mVideoSinkMap) {
                        // A second join for the same uid keeps the first wrapper and releases the
                        // new one.
                        if (mVideoSinkMap.containsKey(uid)) {
                            videoSink.release();
                            String eMsg = "Already received onUserJoined of " + uid;
                            AVLog.ioe(TAG, eMsg);
                            return;
                        }
                        mVideoSinkMap.put(uid, videoSink);
                    }
                }
                // Layout and notifications follow insertion so the listener can already find the
                // view in MSG_INFO_FIRST_REMOTE_VIDEO later.
                invokeMixStream(true);
                Client.this.onUserJoined(uid);
                mInternalListener.onInfo(Client.this, MSG_INFO_USER_JOINED, 0, uid);

                if (mAudioSink2 != null) {
                    mAudioSink2.onUserJoined(uid);
                }
            });
        }

        @Override
        public void onUserOffline(String uid, final int reason) {
            AVLog.debugTrace(uid, reason);
            if (getConfig().getCharacter() == Config.Character.ANCHOR
                    && getConfig().getInteractMode() == Config.InteractMode.PK
                    && getConfig().getMixStreamType() == Config.MixStreamType.CLIENT_MIX
                    && mEventListener != null) {
                mEventListener.notifyLiveStreamAdjustResolution(Client.this, true);
            }
            releaseDualGameEngine();
            mRtcCallback.onUserOffline(uid, reason);

            if (uid.equals(mRtcExtInfo.interactId)) {
                AVLog.iow(TAG, "Received my onUserOffline");
                return;
            }

            mLogService.onRemoteUserOnlineOffline(false, uid);
            mRemoteUserStatistics.removeUser(uid);
            recordGuestJoinAndLeave(uid, false);
            mTalkingStates.remove(uid);
            // 更新拉流时长
            if (mFirstRemoteVideoFrameTimestamp.containsKey(uid)) {
                // Pull time for this user runs from its first video frame to now; users who never
                // sent video add nothing.
                Long startTime = mFirstRemoteVideoFrameTimestamp.get(uid);
                if (startTime != null) {
                    long dt = System.currentTimeMillis() - startTime;
                    if (dt > 0) {
                        mPullStreamsDuration.addAndGet(dt);
                    }
                }
                mFirstRemoteVideoFrameTimestamp.remove(uid);
            }
            // The render wrapper is removed and released on the handler, the same thread that
            // created it.
            mConfig.getHandler().post(() -> {
                if (mVideoSinkFactory != null) {

                    synchronized (mVideoSinkMap) {
                        VideoSinkWrapper videoSink = mVideoSinkMap.remove(uid);
                        if (videoSink != null) {
                            videoSink.release();
                        }
                    }
                }
                invokeMixStream(true);
                Client.this.onUserLeaved(uid);
                mInternalListener.onInfo(Client.this, MSG_INFO_USER_LEAVED, reason, uid);

                if (mAudioSink2 != null) {
                    mAudioSink2.onUserLeaved(uid);
                }
            });
        }

        @Override
        public void onLastmileQuality(int quality) {
            AVLog.debugTrace(quality);
            mRtcCallback.onLastmileQuality(quality);
        }

        @Override
        public void onConnectionInterrupted() {
            AVLog.debugTrace();
            mRtcCallback.onConnectionInterrupted();
            mLogService.onConnectFailed(-1, "onConnectionInterrupted");
        }

        @Override
        public void onConnectionLost() {
            AVLog.debugTrace();
            mRtcCallback.onConnectionLost();
            mLogService.onConnectionLost();

        }

        @Override
        public void onConnectionBanned() {
            AVLog.debugTrace();
            mRtcCallback.onConnectionBanned();
            mLogService.onConnectFailed(-2, "onConnectionBanned");
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            AVLog.debugTrace(state, reason);
            mRtcCallback.onConnectionStateChanged(state, reason);
            mInternalListener.onInfo(Client.this, MSG_INFO_MSG, state, "onConnectionStateChanged: state " + state + ", reason " + reason);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            AVLog.debugTrace(token);
            mRtcCallback.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onRequestToken() {
            AVLog.debugTrace();
            mRtcCallback.onRequestToken();
        }

        @Override
        public void onMicrophoneEnabled(boolean enabled) {
            AVLog.debugTrace(enabled);
            mRtcCallback.onMicrophoneEnabled(enabled);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            mRtcCallback.onAudioVolumeIndication(speakers, totalVolume);
            mRemoteUserStatistics.onAudioVolumeIndication(speakers, totalVolume);

            int len = speakers.length;
            String[] uids = new String[len];
            boolean[] talkingStates = new boolean[len];
            int[] audioLevels = new int[len];
            boolean talkingStateChanged = false;
            int threshold = mConfig.getVolumeThreshold();
            for (int i = 0; i < len; i++) {
                AudioVolumeInfo speaker = speakers[i];
                String uid = speaker.uid;
                // A volume at or above the configured threshold counts as talking; for example,
                // with a threshold of 10, volume 10 talks and 9 does not.
                boolean talkingNow = speaker.volume >= threshold;
                uids[i] = uid;
                talkingStates[i] = talkingNow;
                audioLevels[i] = speaker.volume;
                if (getTalkingState(uid) != talkingNow) {
                    talkingStateChanged = true;
                }
                mTalkingStates.put(uid, talkingNow);
                if (talkingStateChanged) {
                    AVLog.debugTrace(uid + " is " + (talkingNow ? "talking" : "not talking"));
                }
            }
            if (!mConfig.getUpdateTalkSeiAB()) {
                if (talkingStateChanged) {
                    invokeMixStream(false);
                }
            } else {
                if (talkingStateChanged) {
                    mNeedUpdateTalkingStateSei = true;
                }
                long currentTime = System.currentTimeMillis();
                // Example: with a 1000 ms interval, changes at 0 ms and 400 ms produce one resend
                // at the first indication at 1000 ms or later, and only for client mixing; server
                // mixing leaves the pending flag to the video callback.
                if (mNeedUpdateTalkingStateSei &&
                        currentTime - mLastUpdateTalkingStateSeiTs >= mConfig.getUpdateTalkSeiInterval() &&
                        mConfig.getMixStreamType() == Config.MixStreamType.CLIENT_MIX) {
                    invokeMixStream(false);
                    mLastUpdateTalkingStateSeiTs = currentTime;
                    mNeedUpdateTalkingStateSei = false;
                }
            }
            // Sent for every indication whether or not anything changed; arrays are index-aligned
            // by speaker.
            mInternalListener.onInfo(Client.this, MSG_INFO_TALKING_STATUS_UPDATE, 0, uids, talkingStates, audioLevels);
        }

        @Override
        public void onActiveSpeaker(String uid) {
            AVLog.debugTrace(uid);
            mRtcCallback.onActiveSpeaker(uid);
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            AVLog.debugTrace(elapsed);
            mRtcCallback.onFirstLocalAudioFrame(elapsed);
        }

        @Override
        public void onFirstRemoteAudioFrame(String uid, int elapsed) {
            AVLog.debugTrace(uid, elapsed);
            mRtcCallback.onFirstRemoteAudioFrame(uid, elapsed);
            if (uid.equals(mRtcExtInfo.interactId)) {
                AVLog.iow(TAG, "Received my onFirstRemoteAudioFrame");
                return;
            }
            mLogService.onFirstRemoteFrame(true, uid);
            String track = InteractEngine.AUDIO_LAYER_NAME;
            if(mAudioSink2 != null){
                track = uid;
            }
            mInternalListener.onInfo(Client.this, MSG_INFO_FIRST_REMOTE_AUDIO, 0, uid, track);
        }

        @Override
        public void onVideoStopped() {
            AVLog.debugTrace();
            mRtcCallback.onVideoStopped();
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            AVLog.debugTrace(width, height, elapsed);
            mRtcCallback.onFirstLocalVideoFrame(width, height, elapsed);
        }

        @Override
        public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
            AVLog.debugTrace(uid, width, height, elapsed);
            mRtcCallback.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }

        @Override
        public void onFirstRemoteVideoFrame(final String uid, final int width, final int height, final int elapsed) {
            AVLog.debugTrace(uid, width, height, elapsed);
            AVLog.ioi(TAG, "onFirstRemoteVideoFrame");
            mRtcCallback.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            if (uid.equals(mRtcExtInfo.interactId)) {
                AVLog.iow(TAG, "Received my onFirstRemoteVideoFrame");
                return;
            }
            mLogService.onFirstRemoteFrame(false, uid);
            // Only the first frame sets the start time, so repeated first-frame events do not
            // restart pull time.
            if (!mFirstRemoteVideoFrameTimestamp.containsKey(uid)) {
                mFirstRemoteVideoFrameTimestamp.put(uid, System.currentTimeMillis());
            }
            if (mVideoSinkFactory != null) {
                mConfig.getHandler().post(() -> {
                    VideoSinkWrapper videoSink;
                    synchronized (mVideoSinkMap) {
                        videoSink = mVideoSinkMap.get(uid);
                    }
                    if (videoSink == null) {
                        String eMsg = "Received user " + uid + "'s first video frame before his joining room.";
                        AVLog.ioe(TAG, eMsg);
                        return;
                    }
                    // Frames reach the wrapper only after this binding, so a user whose wrapper is
                    // missing never renders.
                    mRtcEngine.setupRemoteVideoRender(videoSink, uid);
                    View view = null;
                    if (mConfig.getViewType() == Config.ViewType.SURFACE_VIEW) {
                        view = videoSink.getSurfaceView();
                        if (view != null) {
                            SurfaceView surfaceView = (SurfaceView) view;
                            surfaceView.setZOrderMediaOverlay(false);
                        }
                    } else if (mConfig.getViewType() == Config.ViewType.TEXTURE_VIEW) {
                        view = videoSink.getTextureView();
                    }

                    // In single-view mode the listener gets null instead of a view, even though
                    // rendering is bound.
                    if (mInteractEngine.getBuilder().isSingleViewMode() && view != null) {
                        AVLog.iow(TAG, "XS mode only support Single View mode.");
                        view = null;
                    }

                    mInternalListener.onInfo(Client.this, MSG_INFO_FIRST_REMOTE_VIDEO, 0,
                            uid, view, uid, mInteractEngine.queryRtcId(uid), width, height);
                });
            } else {
                // Without a sink factory, the view is created on the calling thread and handed to
                // the engine's own renderer.
                View view = null;
                if (mConfig.getViewType() == Config.ViewType.SURFACE_VIEW) {
                    SurfaceView surfaceView = new SurfaceView(mConfig.getContext());
                    surfaceView.setZOrderMediaOverlay(false);
                    view = surfaceView;
                    mRtcEngine.setupRemoteVideo(new OnerVideoCanvas(surfaceView, 1, "", uid));
                } else {
                    TextureView textureView = mRtcEngine.createTextureRenderView(mConfig.getContext());
                    view = textureView;
                    mRtcEngine.setupRemoteVideo(new OnerVideoCanvas(textureView, 1, "", uid));
                }

                if (mInteractEngine.getBuilder().isSingleViewMode() && view != null) {
                    AVLog.iow(TAG, "XS mode only support Single View mode.");
                    view = null;
                }

                mInternalListener.onInfo(Client.this, MSG_INFO_FIRST_REMOTE_VIDEO, 0,
                        uid, view, uid, mInteractEngine.queryRtcId(uid), width, height);
            }
        }

        @Override
        public void onUserMuteAudio(String uid, boolean muted) {
            AVLog.debugTrace(uid, muted);
            mRtcCallback.onUserMuteAudio(uid, muted);
            mLogService.onMediaStateChanged("onUserMuteAudio", muted ? 1 : 0, uid);
        }

        @Override
        public void onUserMuteVideo(String uid, boolean muted) {
            AVLog.debugTrace(uid, muted);
            mRtcCallback.onUserMuteVideo(uid, muted);
            mLogService.onMediaStateChanged("onUserMuteVideo", muted ? 1 : 0, uid);
        }

        @Override
        public void onUserEnableVideo(String uid, boolean enabled) {
            AVLog.debugTrace(uid, enabled);
            mRtcCallback.onUserEnableVideo(uid, enabled);
            mLogService.onMediaStateChanged("onUserEnableVideo", enabled ? 1 : 0, uid);
        }

        @Override
        public void onUserEnableLocalVideo(String uid, boolean enabled) {
            AVLog.debugTrace(uid, enabled);
            mRtcCallback.onUserEnableLocalVideo(uid, enabled);
            mLogService.onMediaStateChanged("onUserEnableLocalVideo", enabled ? 1 : 0, uid);
        }

        @Override
        public void onUserEnableAudio(String uid, boolean enabled) {
            AVLog.debugTrace(uid, enabled);
            mRtcCallback.onUserEnableAudio(uid, enabled);
            mLogService.onMediaStateChanged("onUserEnableAudio", enabled ? 1 : 0, uid);
        }

        @Override
        public void onUserEnableLocalAudio(String uid, boolean enabled) {
            AVLog.debugTrace(uid, enabled);
            mRtcCallback.onUserEnableLocalAudio(uid, enabled);
            mLogService.onMediaStateChanged("onUserEnableLocalAudio", enabled ? 1 : 0, uid);
        }

        @Override
        public void onLocalVideoStateChanged(String state, int error) {
            AVLog.debugTrace(state, error);
            mRtcCallback.onLocalVideoStateChanged(state, error);
            if (mRtcExtInfo.vendor == Config.Vendor.ZEGO.getValue()) {
                if (error == 1) {
                    mInternalListener.onInfo(Client.this, MSG_INFO_PUBLISH_STREAM_RETRY_SUCCESS, 0, state);
                } else if (error == 2) {
                    mInternalListener.onInfo(Client.this, MSG_INFO_PUBLISH_STREAM_TEMP_DISCONNECT, 0, state);
                }
            }
        }

        @Override
        public void onRemoteVideoStateChanged(String state, int error) {
            AVLog.debugTrace(state, error);
            mRtcCallback.onRemoteVideoStateChanged(state, error);
            if (mRtcExtInfo.vendor == Config.Vendor.ZEGO.getValue()) {
                if (error == 1) {
                    mInternalListener.onInfo(Client.this, MSG_INFO_PULL_STREAM_RETRY_SUCCESS, 0, state);
                } else if (error == 2) {
                    mInternalListener.onInfo(Client.this, MSG_INFO_PULL_STREAM_TEMP_DISCONNECT, 0, state);
                }
            }
        }

        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
            AVLog.debugTrace();
            mRtcCallback.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover, OnerDefines.OnerFallbackOrRecoverReason onerFallbackOrRecoverReason) {
            AVLog.debugTrace();
            mRtcCallback.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover, onerFallbackOrRecoverReason);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            AVLog.debugTrace(routing);
            mRtcCallback.onAudioRouteChanged(routing);
        }

        @Override
        public void onCameraReady() {
            AVLog.debugTrace();
            mRtcCallback.onCameraReady();
        }

        @Override
        public void onCameraFocusAreaChanged(Rect rect) {
            AVLog.debugTrace();
            mRtcCallback.onCameraFocusAreaChanged(rect);
        }

        @Override
        public void onAudioQuality(String uid, int quality, short delay, short lost) {
            AVLog.debugTrace(uid, quality, delay, lost);
            mRtcCallback.onAudioQuality(uid, quality, delay, lost);
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            mRtcCallback.onRtcStats(stats);
            mLocalUserStatistics.onRtcStats(stats);
            mInternalListener.onInfo(Client.this, MSG_INFO_PUSH_STREAM_QUALITY_UPDATE, stats.txVideoKBitRate, stats.txAudioKBitRate);
        }

        @Override
        public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
            mRtcCallback.onNetworkQuality(uid, txQuality, rxQuality);
            if (uid.equals("0") || uid.equals(mRtcExtInfo.interactId)) {
                mLocalUserStatistics.onLocalNetworkQuality(txQuality);
            }
            InteractEventListener eventListener = mEventListener;
            if (eventListener != null) {
                eventListener.onInteractInfoReport(Client.this, MSG_INFO_NETWORK_QUALITY_UPDATE, 0, uid, txQuality, rxQuality);
            }
            mInternalListener.onInfo(Client.this, MSG_INFO_NETWORK_QUALITY_UPDATE, 0, uid, txQuality, rxQuality);
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            AVLog.debugTrace(type);
            mRtcCallback.onNetworkTypeChanged(type);
            mLogService.onNetworkChanged("" + type);
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            mRtcCallback.onLocalVideoStats(stats);
            mLocalUserStatistics.onLocalVideoStats(stats);
            InteractEngine interactEngine = mInteractEngine;
            if (interactEngine != null) {
                LiveCore liveCore = interactEngine.getBuilder().getLiveCore();
                if (liveCore != null) {
                    AudioDeviceModule adm = liveCore.getADM();
                    if (adm != null) {
                        final int mainMic = (int) adm.getOption(1);
                        final int deviceM = (int) adm.getOption(2);
                        final int auxMic = (int) adm.getOption(3);
                        final String lastVolumeLevels = mainMic + "," + deviceM + "," + auxMic + ",-";
                        mLocalUserStatistics.onLocalMicVolumedB(lastVolumeLevels);
                        mLocalUserStatistics.onLiveCoreAecStatus(adm.isEnableBuiltInAEC());
                        mLocalUserStatistics.onLiveCoreHeadsetStatus(adm.isHeadSet());
                    }
                }
            }
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            mRtcCallback.onRemoteVideoStats(stats);
            mRemoteUserStatistics.onRemoteVideoStats(stats);
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            mRtcCallback.onLocalAudioStats(stats);
            mLocalUserStatistics.onLocalAudioStats(stats);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            mRtcCallback.onRemoteAudioStats(stats);
            mRemoteUserStatistics.onRemoteAudioStats(stats);
            mInternalListener.onInfo(Client.this, MSG_INFO_STREAM_DELAY, stats.networkTransportDelay);
        }

        @Override
        public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
            AVLog.debugTrace(uid, elapsed);
            mRtcCallback.onFirstRemoteAudioDecoded(uid, elapsed);
        }

        @Override
        public void onRemoteAudioTransportStats(String uid, int delay, int lost, int rxKBitrate) {
            AVLog.debugTrace();
            mRtcCallback.onRemoteAudioTransportStats(uid, delay, lost, rxKBitrate);
            mRemoteUserStatistics.onRemoteAudioTransportStats(uid, delay, lost, rxKBitrate);
        }

        @Override
        public void onRemoteVideoTransportStats(String uid, int delay, int lost, int rxKBitrate) {
            AVLog.debugTrace();
            mRtcCallback.onRemoteVideoTransportStats(uid, delay, lost, rxKBitrate);
            mRemoteUserStatistics.onRemoteVideoTransportStats(uid, delay, lost, rxKBitrate);
        }

        @Override
        public void onAudioMixingFinished() {
            AVLog.debugTrace();
            mRtcCallback.onAudioMixingFinished();
        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            AVLog.debugTrace();
            mRtcCallback.onAudioEffectFinished(soundId);
        }

        @Override
        public void onStreamPublished(String url, int error) {
            AVLog.iod(TAG, "Received onStreamPublished callback + has been received before? : " +
                    mServerMixStreamPublishedReceived + " error: " + error);
            AVLog.debugTrace(url, error);
            mRtcCallback.onStreamPublished(url, error);
            if (mTranscodeingErrors == null) {
                mTranscodeingErrors = new SparseArray<>();
                mTranscodeingErrors.put(TRANSCODING_ERR_OK, "ok");
                mTranscodeingErrors.put(TRANSCODING_ERR_FAILED, "failed");
                mTranscodeingErrors.put(TRANSCODING_ERR_INVALID_ARGUMENT, "invalid argument");
                mTranscodeingErrors.put(TRANSCODING_ERR_TIMEOUT, "timeout");
                mTranscodeingErrors.put(TRANSCODING_ERR_ALREADY_IN_USE, "already in use");
                mTranscodeingErrors.put(TRANSCODING_ERR_PUBLISH_STREAM_CDN_ERROR, "cdn error");
                mTranscodeingErrors.put(TRANSCODING_ERR_PUBLISH_STREAM_NUM_REACH_LIMIT, "num reached limit");
                mTranscodeingErrors.put(TRANSCODING_ERR_PUBLISH_STREAM_NOT_AUTHORIZED, "not authorized");
                mTranscodeingErrors.put(TRANSCODING_ERR_PUBLISH_STREAM_INTERNAL_SERVER_ERROR, "internal server error");
                mTranscodeingErrors.put(TRANSCODING_ERR_PUBLISH_STREAM_FORMAT_NOT_SUPPORTED, "format unsupported");
                mTranscodeingErrors.put(TRANSCODING_ERR_PUBLISH_STREAM_INTERRUPTED, "interrupted");
            }
            // Codes missing from the table are logged as "unknown error code" followed by the
            // number.
            String error2 = mTranscodeingErrors.get(error, "unknown error code " + error);
            mLogService.onStreamStateChange(error, error2, 0);

            // The outer check avoids posting when the task has already run; the inner check in the
            // posted runnable is what makes it run only once.
            if (clientStarted && mInteractEngine.getBuilder().getPushStreamSwitchAfterServerMixStream() &&
                    mTaskOnStreamPublished != null && !mServerMixStreamPublishedReceived) {
                mConfig.getHandler().post(() -> {
                    if (clientStarted && mInteractEngine.getBuilder().getPushStreamSwitchAfterServerMixStream()
                            && !mServerMixStreamPublishedReceived) {
                        AVLog.iod(TAG, "Received onStreamPublished callback, let livecore to stop push stream");
                        mServerMixStreamPublishedReceived = true;
                        Runnable taskOnStreamPublished = mTaskOnStreamPublished;
                        if (taskOnStreamPublished != null) {
                            taskOnStreamPublished.run();
                        }
                        mTaskOnStreamPublished = null;
                    }
                });
            }
        }

        @Override
        public void onStreamUnpublished(String url) {
            AVLog.debugTrace(url);
            mRtcCallback.onStreamUnpublished(url);
        }

        @Override
        public void onTranscodingUpdated() {
            AVLog.debugTrace();
            mRtcCallback.onTranscodingUpdated();
        }

        @Override
        public void onStreamInjectedStatus(String url, String uid, int status) {
            AVLog.debugTrace(url, uid, status);
            mRtcCallback.onStreamInjectedStatus(url, uid, status);
        }

        @Override
        public void onStreamMessage(String uid, int streamId, byte[] data) {
            AVLog.debugTrace(uid, streamId, data);
            mRtcCallback.onStreamMessage(uid, streamId, data);
        }

        @Override
        public void onStreamMessageError(String uid, int streamId, int error, int missed, int cached) {
            AVLog.debugTrace(uid, streamId, error, missed, cached);
            mRtcCallback.onStreamMessageError(uid, streamId, error, missed, cached);
        }

        @Override
        public void onMediaEngineLoadSuccess() {
            AVLog.debugTrace();
            mRtcCallback.onMediaEngineLoadSuccess();
        }

        @Override
        public void onMediaEngineStartCallSuccess() {
            AVLog.debugTrace();
            mRtcCallback.onMediaEngineStartCallSuccess();
        }

        @Override
        public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
            AVLog.debugTrace(uid, width, height, rotation);
            mRtcCallback.onVideoSizeChanged(uid, width, height, rotation);
        }

        @Override
        public void onLogReport(String eKey, JSONObject params) {
            mRtcCallback.onLogReport(eKey, params);
            onLogMonitor(eKey, params);
        }

        @Override
        public void onLoggerMessage(OnerDefines.OnerRtcLogLevel level, String message, Throwable throwable) {
            mRtcCallback.onLoggerMessage(level, message, throwable);
            int l = 4;
            switch (level) {
                case RTC_LOG_LEVEL_TRACE:
                    l = 2;
                    break;
                case RTC_LOG_LEVEL_DEBUG:
                    l = 3;
                    break;
                case RTC_LOG_LEVEL_INFO:
                    l = 4;
                    break;
                case RTC_LOG_LEVEL_WARNING:
                    l = 5;
                    break;
                case RTC_LOG_LEVEL_ERROR:
                    l = 6;
                    break;
                default:
                    return;
            }
            AVLog.ILogFilter device = AVLog.getLogIODevice();
            if (device != null) {
                device.print(5, "ONER", "[" + l + "] " + message, throwable);
            }
        }

        @Override
        public void onConfigureEngineSuccess() {
            AVLog.debugTrace();
            mRtcCallback.onConfigureEngineSuccess();
        }

        @Override
        public void onRtcProviderSwitchStart() {
            AVLog.debugTrace();
            mRtcCallback.onRtcProviderSwitchStart();
        }

        @Override
        public void onStreamPublishSucceed(String streamID) {
            AVLog.debugTrace();
            mRtcCallback.onStreamPublishSucceed(streamID);
            if (mInternalListener != null) {
                mInternalListener.onInfo(Client.this, MSG_INFO_STREAM_PUBLISH_SUCCESS, 0, streamID, 0, 0);
            }
        }

        @Override
        public void onRtcProviderSwitchSuccess() {
            AVLog.debugTrace();
            mRtcCallback.onRtcProviderSwitchSuccess();
        }

        @Override
        public void onRtcProviderSwitchError() {
            AVLog.debugTrace();
            mRtcCallback.onRtcProviderSwitchError();
        }

        @Override
        public void onMessageReceived(String uid, String message) {
            AVLog.debugTrace();
            mRtcCallback.onMessageReceived(uid, message);
        }

        @Override
        public void onMessageSendResult(long messageId, int state) {
            AVLog.debugTrace();
            mRtcCallback.onMessageSendResult(messageId, state);
        }

        @Override
        public void onPerformanceAlarms(int type, SourceWantedData data) {
            AVLog.debugTrace();
            mRtcCallback.onPerformanceAlarms(type, data);
            if (mEventListener != null) {
                mEventListener.onInteractInfoReport(
                        Client.this, MSG_INFO_PERFORMANCE_ALARM, type, data.width, data.height, data.frameRate);
            }
            if (mInternalListener != null) {
                mInternalListener.onInfo(Client.this, MSG_INFO_PERFORMANCE_ALARM, type, data.width, data.height, data.frameRate);
            }
        }
    };

    /**
     * Final so subclasses read the same configuration object that the callbacks use.
     */
    public final LiveCore.InteractConfig getConfig() {
        return mConfig;
    }

    /**
     * Internal channel to the owning interact engine: start and stop of the session, info reports
     * and requests to shrink or restore the live stream resolution in client-mix PK.
     */
    protected interface InteractEventListener {
        void onInteractStart(Client core);

        void onInteractStop(Client core);

        void onInteractInfoReport(Client core, int what, long code1, Object... objects);

        void notifyLiveStreamAdjustResolution(Client core, boolean isAdjust);
    }
}
