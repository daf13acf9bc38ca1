/*
 * Stand-in for the Agora RTC engine. The vendor's media servers are not reachable from this
 * host: the engine keeps the settings and state the app sets (role, video, encoder, mute,
 * channel, published URLs, layout) and reports through the event handler, on the main thread, as
 * a device would: joining gives join success, leaving gives leave, a published URL is reported
 * published and then unpublished. The other devices in a channel (another anchor's phone, played by
 * a test through joinFromAnotherDevice) are reported joining and their first video frame, and
 * leaving; nothing is shown.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RtcEngine {
    private static final int ERR_OK = 0;
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine instance;
    /** The other devices in each channel, as the vendor's servers hold them: channel name to uids. */
    private static final Map<String, Set<Integer>> otherDevices = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private IRtcEngineEventHandler eventHandler;
    private final Set<String> publishedUrls = new HashSet<>();
    private boolean externalVideoSource;
    private int channelProfile;
    private int clientRole;
    private int audioProfile;
    private int audioScenario;
    private boolean videoEnabled;
    private boolean dualStream;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private LiveTranscoding liveTranscoding;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(String appId, IRtcEngineEventHandler eventHandler) {
        this.appId = appId;
        this.eventHandler = eventHandler;
    }

    /** The one engine of the process, made on the first call; an app id is required. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("an app id is required");
        }
        if (instance == null) {
            instance = new RtcEngine(appId, handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance.eventHandler = null;
            instance = null;
        }
    }

    /** Another device joins the channel and sends its video; the engine in that channel hears of both. */
    public static synchronized void joinFromAnotherDevice(String channelName, int uid) {
        if (otherDevices.computeIfAbsent(channelName, k -> new LinkedHashSet<>()).add(uid)
                && instance != null && channelName.equals(instance.channel)) {
            instance.otherJoined(uid);
        }
    }

    /** Another device leaves the channel (reason 0: on its own); the engine in that channel hears of it. */
    public static synchronized void leaveFromAnotherDevice(String channelName, final int uid) {
        Set<Integer> in = otherDevices.get(channelName);
        if (in != null && in.remove(uid) && instance != null && channelName.equals(instance.channel)) {
            instance.post(new Event() {
                @Override
                void on(IRtcEngineEventHandler h) {
                    h.onUserOffline(uid, 0);
                }
            });
        }
    }

    private void otherJoined(final int otherUid) {
        final int elapsed = (int) (SystemClock.elapsedRealtime() - joinedAt);
        final int width = encoderConfiguration == null ? 0 : encoderConfiguration.dimensions.width;
        final int height = encoderConfiguration == null ? 0 : encoderConfiguration.dimensions.height;
        post(new Event() {
            @Override
            void on(IRtcEngineEventHandler h) {
                h.onUserJoined(otherUid, elapsed);
                h.onFirstRemoteVideoDecoded(otherUid, width, height, elapsed);
                h.onFirstRemoteVideoFrame(otherUid, width, height, elapsed);
            }
        });
    }

    /** A view for a video; this stand-in draws nothing on it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        externalVideoSource = enable;
    }

    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        return ERR_OK;
    }

    public synchronized int setClientRole(int role) {
        clientRole = role;
        return ERR_OK;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return ERR_OK;
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return ERR_OK;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return ERR_OK;
    }

    public synchronized int enableDualStreamMode(boolean enabled) {
        dualStream = enabled;
        return ERR_OK;
    }

    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return ERR_OK;
    }

    /** Accepted; nothing is drawn. */
    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? ERR_INVALID_ARGUMENT : ERR_OK;
    }

    public synchronized int startPreview() {
        previewing = true;
        return ERR_OK;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return ERR_OK;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return ERR_OK;
    }

    /** Joins the channel; uid 0 lets the engine pick one. */
    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final int joinedUid = uid;
        post(new Event() {
            @Override
            void on(IRtcEngineEventHandler h) {
                h.onJoinChannelSuccess(channelName, joinedUid, 0);
            }
        });
        synchronized (RtcEngine.class) {
            for (int other : otherDevices.getOrDefault(channelName, new HashSet<>())) {
                otherJoined(other);
            }
        }
        return ERR_OK;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return ERR_OK;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        channel = null;
        uid = 0;
        publishedUrls.clear();
        previewing = false;
        post(new Event() {
            @Override
            void on(IRtcEngineEventHandler h) {
                h.onLeaveChannel(stats);
            }
        });
        return ERR_OK;
    }

    public synchronized int setLiveTranscoding(LiveTranscoding transcoding) {
        if (transcoding == null) {
            return ERR_INVALID_ARGUMENT;
        }
        liveTranscoding = transcoding;
        return ERR_OK;
    }

    /** Publishing needs a joined channel (and, with transcoding, a layout). */
    public synchronized int addPublishStreamUrl(final String url, boolean transcodingEnabled) {
        if (url == null || url.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel == null || (transcodingEnabled && liveTranscoding == null)) {
            return ERR_NOT_READY;
        }
        if (publishedUrls.add(url)) {
            post(new Event() {
                @Override
                void on(IRtcEngineEventHandler h) {
                    h.onStreamPublished(url, ERR_OK);
                }
            });
        }
        return ERR_OK;
    }

    public synchronized int removePublishStreamUrl(final String url) {
        if (url == null || !publishedUrls.remove(url)) {
            return ERR_INVALID_ARGUMENT;
        }
        post(new Event() {
            @Override
            void on(IRtcEngineEventHandler h) {
                h.onStreamUnpublished(url);
            }
        });
        return ERR_OK;
    }

    /** Accepted while the external video source is on and a channel is joined; sent nowhere. */
    public synchronized boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        return externalVideoSource && channel != null && frame != null && frame.buf != null;
    }

    private abstract static class Event implements Runnable {
        IRtcEngineEventHandler target;

        abstract void on(IRtcEngineEventHandler h);

        @Override
        public void run() {
            if (target != null) {
                on(target);
            }
        }
    }

    private void post(Event event) {
        event.target = eventHandler;
        handler.post(event);
    }
}
