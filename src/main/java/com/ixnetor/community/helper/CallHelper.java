package com.ixnetor.community.helper;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.CallDisConnectEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The one-to-one call in progress: who is called under which order (preId) and at what price,
 * and its voice/video channel. Every way a call ends (hung up, refused, cancelled, camera busy)
 * leaves the channel, stops the call service and posts a CallDisConnectEvent for the call screen.
 */
public class CallHelper {
    private static final CallHelper INSTANCE = new CallHelper();

    private String preId;
    private String targetUid;
    private String icon;
    private String nickName;
    private int callPrice;
    private int feesRatio;
    private int follow;
    private int freeTryToChatDuration;
    private String callStartType;
    private int targetRichLevel;
    private int profit;
    private int videoRate;
    private boolean channelState;
    private boolean microphoneMuted;

    public static CallHelper getInstance() {
        return INSTANCE;
    }

    /** The order of the call in progress, sent with the socket heartbeat; "" when none. */
    public static String getPreidToHeart() {
        return INSTANCE.channelState && INSTANCE.preId != null ? INSTANCE.preId : "";
    }

    //------------------ channel

    private RtcEngine engine() {
        try {
            return RtcEngine.create(BaseApplication.getAppContext(), ResourceUtils.getString(R.string.agora_app_id),
                    new IRtcEngineEventHandler() {
                    });
        } catch (Exception e) {
            LogUtils.e("call engine: " + e);
            return null;
        }
    }

    public void joinChannel(String token, String channelName, String optionalInfo, int uid) {
        RtcEngine engine = engine();
        if (engine != null && engine.joinChannel(token, channelName, optionalInfo, uid) == 0) {
            channelState = true;
            engine.muteLocalAudioStream(microphoneMuted);
        }
    }

    public boolean isChannelState() {
        return channelState;
    }

    /** Ends the call: leaves the channel, stops the call service and tells the call screen. */
    public void endCallAndLeaveChannel(int reason) {
        LogUtils.debug("endCallAndLeaveChannel " + reason);
        if (channelState) {
            RtcEngine engine = engine();
            if (engine != null) {
                engine.leaveChannel();
            }
            channelState = false;
        }
        microphoneMuted = false;
        MessageRecevieUtil.getInstance().setCalling(false);
        SingleChatFloatViewUtils.getInstance().removeSurfaceView();
        CallService.stop(BaseApplication.getAppContext());
        EventBus.get().post(new CallDisConnectEvent());
    }

    public void muteLocalAudioStream(boolean mute) {
        microphoneMuted = mute;
        RtcEngine engine = engine();
        if (engine != null) {
            engine.muteLocalAudioStream(mute);
        }
    }

    /** In a video call: whether the microphone is on (true) or muted. */
    public void setVideoTypeMicrophoneState(boolean on) {
        muteLocalAudioStream(!on);
    }

    public void setEnableSpeakerphone(boolean on) {
        CallService.handsFree(on);
    }

    /** Turns to the other camera (the front one unless the back one is in use). */
    public void switchCamera() {
        EventBus.get().post("call_switch_camera", Boolean.TRUE);
    }

    public void voiceChangeToVideo() {
        CallService.callTypeState = CallService.STATE_VIDEO;
    }

    public void videoChangeToVoice() {
        CallService.callTypeState = CallService.STATE_VOICE;
    }

    //------------------ the ways a call ends

    /** The peer hung up while this user is live (reason 4). */
    public void livingToCancleCall(int reason, String preId) {
        endIfCurrent(reason, preId, R.string.call_ended_by_peer);
    }

    /** The peer hung up a call that had not been answered yet. */
    public void inNormalCancleCallByTarget(int reason) {
        endCallAndLeaveChannel(reason);
    }

    /** The peer is in another call. */
    public void CancleCallByCalling(int reason, String preId) {
        endIfCurrent(reason, preId, R.string.reject_call_);
    }

    /** The peer refused the call. */
    public void toBeRejectCall(int reason, String preId) {
        endIfCurrent(reason, preId, R.string.chat_call_state_refuse);
    }

    /** The peer (fromUid) cancelled the call before it was answered. */
    public void toBeCancleCall(String fromUid, String preId) {
        if (targetUid == null || StringUtils.equals(fromUid, targetUid)) {
            endIfCurrent(-1, preId, R.string.call_ended_by_peer);
        }
    }

    /** The peer hung up the call in progress. */
    public void cancleCallByTarget(int reason, String preId) {
        endIfCurrent(reason, preId, R.string.call_ended_by_peer);
    }

    /** The peer's camera is busy (reason 10). */
    public void CancleCallByCameraUsing(int reason, String preId) {
        endIfCurrent(reason, preId, R.string.calling_ban_shoot);
    }

    /** The peer's camera is taken by another call. */
    public void CancleCallByCameraUsing_otherCall(int reason, String preId) {
        endIfCurrent(reason, preId, R.string.reject_call_);
    }

    /** Ends the call when the message is about the current order (or no order is known). */
    private void endIfCurrent(int reason, String preId, int tipsRes) {
        if (this.preId != null && preId != null && !StringUtils.equals(this.preId, preId)) {
            return;
        }
        YzToastUtils.show(ResourceUtils.getString(tipsRes));
        endCallAndLeaveChannel(reason);
    }

    //------------------ call details

    public boolean getCallerState() {
        return CallService.isCallerState;
    }

    public String getPreId() {
        return preId;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    public String getTargetUid() {
        return targetUid != null ? targetUid : CallService.getmUseID();
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCallPrice() {
        return callPrice;
    }

    public void setCallPrice(int callPrice) {
        this.callPrice = callPrice;
    }

    public int getFeesRatio() {
        return feesRatio;
    }

    public void setFeesRatio(int feesRatio) {
        this.feesRatio = feesRatio;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFreeTryToChatDuration() {
        return freeTryToChatDuration;
    }

    public void setFreeTryToChatDuration(int freeTryToChatDuration) {
        this.freeTryToChatDuration = freeTryToChatDuration;
    }

    public String getCallStartType() {
        return callStartType;
    }

    public void setCallStartType(String callStartType) {
        this.callStartType = callStartType;
    }

    public void setTargetRichLevel(int targetRichLevel) {
        this.targetRichLevel = targetRichLevel;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public void setVideoRate(int videoRate) {
        this.videoRate = videoRate;
    }
}
