package com.ixnetor.community.ui.biz.chat.proxy;

import android.content.Context;
import android.view.SurfaceView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallConnectListener;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;

/**
 * The RTC engine of one-to-one calls: the local camera's frames are pushed into it (external video
 * source), the peer's video is rendered from it, and the channel's events are reported to the
 * call screen's CallConnectListener.
 */
public class SingleCallAgoraUtils {
    private static SingleCallAgoraUtils mInstance;
    private RtcEngine rtcEngine;
    private CallConnectListener callConnectListener;

    private SingleCallAgoraUtils() {
    }

    public synchronized static SingleCallAgoraUtils instance() {
        if (mInstance == null) {
            mInstance = new SingleCallAgoraUtils();
        }
        return mInstance;
    }

    /**
     * The listener of the call on screen; null when no call screen is open.
     */
    public void setCallConnectListener(CallConnectListener callConnectListener) {
        this.callConnectListener = callConnectListener;
    }

    /**
     * Made on first use, with the camera frames as its video source; null when it can't be made.
     */
    public synchronized RtcEngine getRtcEngine() {
        if (rtcEngine == null) {
            try {
                rtcEngine = RtcEngine.create(BaseApplication.getAppContext(),
                        ResourceUtils.getString(R.string.agora_app_id), eventHandler);
                rtcEngine.enableVideo();
                rtcEngine.setExternalVideoSource(true, false, true);
            } catch (Exception e) {
                LogUtils.e("SingleCallAgoraUtils: " + e);
            }
        }
        return rtcEngine;
    }

    public void pushExternalVideoFrame(AgoraVideoFrame frame) {
        RtcEngine engine = getRtcEngine();
        if (engine != null) {
            engine.pushExternalVideoFrame(frame);
        }
    }

    /**
     * A view showing the video of the peer uid.
     */
    public SurfaceView setupRemoteVideo(Context context, int uid) {
        SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
        RtcEngine engine = getRtcEngine();
        if (engine != null) {
            engine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, uid));
        }
        return surfaceView;
    }

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            if (callConnectListener != null) {
                callConnectListener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            if (callConnectListener != null) {
                callConnectListener.onLeaveChannel();
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            if (callConnectListener != null) {
                callConnectListener.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            if (callConnectListener != null) {
                callConnectListener.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            if (callConnectListener != null) {
                callConnectListener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onError(int err) {
            LogUtils.e("SingleCallAgoraUtils onError " + err);
            if (callConnectListener != null) {
                callConnectListener.joinChannelFail();
            }
        }
    };
}
