package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixnetor.community.entity.net.RespCallConsumeBean;

/**
 * What happens to a one-to-one call, reported to the call screen's presenter: the voice/video
 * channel's events (SingleCallAgoraUtils) and the call's state changes (the peer answers, refuses,
 * cancels or hangs up, the call type changes, the balance runs short).
 */
public interface CallConnectListener {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onUserEnableVideo(int uid, boolean enabled);

    void onUserOffline(int uid, int reason);

    void onLeaveChannel();

    void joinChannelFail();

    void toBeCalling(int callReason);

    void toBeReject(int callReason);

    void toBeCancle(int callReason);

    void livingToCancleCall(int callReason);

    void toCameraUsing(int callReason);

    void toCameraUsing_otherCall(int callReason);

    void targetAnswerCall();

    void targetHangUPCall(int callReason);

    void targetHangUpCallByInnormal(int callReason);

    void voiceChangeToVideo();

    void videoChangeToVoice();

    void requestCallConsume(RespCallConsumeBean callConsumeBean, int callReason);

    void overTimeToPay(int callReason);

    void CountDownDiamondNotEnough();

    void showGetProfit(int profitType, int code);
}
