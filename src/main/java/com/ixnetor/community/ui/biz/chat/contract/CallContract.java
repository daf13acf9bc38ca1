/*
 * Groups the three parts of one model-view-presenter screen inside a single interface, so they are
 * referred to as CallContract.Model, CallContract.View and CallContract.Presenter. Interfaces and
 * classes nested in an interface are implicitly public and static. Every model method returns its
 * request as an ObservableWrapper of a response bean. The view is a set of callbacks plus two
 * getters, and the presenter is an abstract class that binds BasePresenter to this contract's own
 * Model and View types. The contract holds no state and fixes no call order; both belong to the
 * implementations.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.Privilege;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespAnswerCallBean;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.entity.net.RespRecevierEndCallBean;
import com.ixnetor.community.entity.net.RespSenderEndCallBean;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;

public interface CallContract {
    interface Model extends BaseModel {
        ObservableWrapper<RespAnswerCallBean> answerCall(String channelId);

        ObservableWrapper<BaseBean> careAbout(int userId);

        /**
         * The presenter's endCall below has the same long, long, int, int, String shape, so its
         * arguments line up with callId, targetId, endStatus, callDuration and reason by position.
         */
        ObservableWrapper<RespEndCallBean> endCall(long callId, long targetId, int endStatus, int callDuration, String reason);

        ObservableWrapper<BaseBean> reportCallNotice(String destnyId);

        /**
         * senderEndCall and recevierEndCall take the same arguments but return different bean
         * types, so the caller picks the side by the method it calls.
         */
        ObservableWrapper<RespSenderEndCallBean> senderEndCall(long callId, String tips);

        ObservableWrapper<RespRecevierEndCallBean> recevierEndCall(long callId, String tips);
    }

    interface View extends BaseView {
        void toBeCalling(int callType);

        void toBeCancle(int callType);

        void toBeReject(int cancleReason);

        void notEnoughDiamondToPay();

        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onLeaveChannel();

        void onUserEnableVideo(int uid, boolean enabled);

        void onUserJoined(int uid, int elapsed);

        /**
         * The final on this parameter has no effect on implementations, which may declare it
         * without final.
         */
        void onUserOffline(int uid, final int reason);

        void joinChannelFail();

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onReceiveNotifyMsg(String notify);

        void voiceChangeToVideo();

        void overTimeToPay(int chChannel);

        void CountDownDiamondNotEnough();

        void showGetProfit(int profit);

        void showDiamondNotEnough();

        void enoughDiamondToPay();

        void setPreConnectingView();

        void livingToCancleCall(int userId);

        void targetHangUpCallByInnormal(int userId);

        void targetHangUPCall(int userId);

        void videoChangeToVoice();

        void allowAnswerCall();

        void targetAnswerCall();

        void toCameraUsing(int type);

        void toCameraUsing_otherCall(int type);

        /**
         * getCallType and getPreid are the only View members that return a value; every other View
         * method is a void callback.
         */
        String getCallType();

        String getPreid();

        void careSuc();

        void showGiftBar(GiftBean gift, boolean isCombo, int comboCount, Privilege privilege);

        void showRoomUserInformationCard(RespRoomUserInfo respRoomUserInfo, boolean isGod, int userId, int privateBusy, boolean isFollowed, boolean isDefriend);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void preCall(boolean isCall);

        public abstract void cancleCall(int calltype, int cancleReason);

        public abstract void allowAnswerCall();

        public abstract void answerCall(String channelId);

        public abstract void refuseCall();

        public abstract void changeVoiceCall(boolean isContinue);

        public abstract void toBeQuiet(boolean isQuiet);

        public abstract void changeCamera();

        public abstract void hangUpVideoCall(int reason);

        public abstract void endCall(long optionUserId, long userId, int cancleReason, int callbackSecond, String reason);

        public abstract void handsFree(boolean mute);

        public abstract void openSpeakerOn();

        public abstract void closeSpeakerOn();

        public abstract void careAbout(int fansId);

        public abstract void toCameraUsing(int reason);

        public abstract void showGiftDialog();

        public abstract void requestRoomInfoAndShowNameCard(int userId);
    }
}
