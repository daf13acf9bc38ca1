/*
 * Runs a one-to-one call screen. It plays the looping ringtone and vibration, sends end-call and
 * answer-call requests to the server, and passes camera, microphone and speaker changes to the
 * CallHelper singleton. Call-state callbacks from CallConnectListener and command messages from
 * MessageRecevieListener go straight to the view. The peer uid mUid is read in onCreate and is
 * then used by the refuse, mode-switch, gift and name-card actions, so onCreate must run before
 * any of them. The presenter also opens the gift dialog, records each gift-send result in
 * CallGiftSenderHelper and reacts to gift-list update events from the event bus.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.list.requestor.SingleLiveGiftResourceListRequestor;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.entity.eventbus.CallGiftUpdateEvent;
import com.ixnetor.community.entity.net.RespAnswerCallBean;
import com.ixnetor.community.entity.net.RespCallConsumeBean;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.AddFriendSubscriber;
import com.ixnetor.community.helper.CallGiftSenderHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.CallContract;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallConnectListener;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.dialog.SingleLiveCommentActivity;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CallPresenter extends CallContract.Presenter implements MessageRecevieUtil.MessageRecevieListener, CallConnectListener {

    public String face;
    /**
     * Peer uid as a string. It comes from the view bundle, or from the activity bundle when the
     * view bundle is missing or gives an empty value, and it stays null if neither bundle holds
     * "uid".
     */
    public String mUid;
    /**
     * Set to true only after a ringtone start succeeds in preCall, and cleared by stopRing.
     * stopRing checks it, so the player is stopped and released only once.
     */
    private boolean isPlay = false;
    /**
     * Built once in onCreate with a placeholder listener. showGiftDialog replaces that listener
     * with giftSuccessListener each time it opens the dialog.
     */
    private ChatGiftRechargeDialogUtils giftDialogHelper;
    private ChatUserInfoEntity userInfoEntity;
    private boolean isGiftNeedUpdate = false;//是否需要重新拉取礼物列表的标记
    /**
     * Ringtone player. stopRing sets it to null after release.
     */
    public MediaPlayer mp;

    @Override
    public void onCreate(Bundle viewBundle, Bundle activityBundle) {
        super.onCreate(viewBundle, activityBundle);
        // Registering here pairs with unregisterEvent in onDestroy, and it is what lets onEvent
        // receive CallGiftUpdateEvent.
        registerEvent();
        initGiftDialogHelper();
        if (viewBundle != null) {
            mUid = viewBundle.getString("uid");
        }
        // The activity bundle is a fallback, read only when the view bundle gave null or an empty
        // uid.
        if (StringUtils.isEmpty(mUid)) {
            if (activityBundle != null) {
                mUid = activityBundle.getString("uid");
            }
        }
    }

    /**
     * The guard keeps a single helper bound to the current view for the presenter's lifetime. Its
     * empty send listener is a placeholder until showGiftDialog installs giftSuccessListener.
     */
    private void initGiftDialogHelper() {
        if (giftDialogHelper == null) {
            giftDialogHelper = new ChatGiftRechargeDialogUtils(view);
            giftDialogHelper.setOnSendGiftSuccessListener(new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {
                @Override
                public void onSendGift(ChatGiftRechargeBaseDialog chatGiftRechargeBaseDialog, long orderId, GiftBean giftBean, int count, RespSendGift sendGift, String height, boolean gift) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The ring and vibration stop before the base teardown, so a screen that closes while
        // ringing does not leave the player running.
        stopRing();
        super.onDestroy();
        unregisterEvent();
    }

    @Override
    public void preCall(boolean isHunText) {
        // A new looping player is created on every call. Vibration and the call-notice report for
        // the view's preid happen only when isHunText is false.
        try {
            mp = MediaPlayer.create(getContext(), R.raw.sound_ring);
            mp.setLooping(true);
            mp.start();
            isPlay = true;
            if (!isHunText) {
                SystemTool.doVibrate(BaseApplication.getAppContext(), true);
                // The report subscription is kept in manage with the presenter's other
                // subscriptions, and its result is ignored.
                manage.add(model.reportCallNotice(view.getPreid()).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean respBase) {
                        //do nothing
                    }
                }));
            }
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Despite the speaker naming, this method and openSpeakerOn both set the CallHelper video-type
     * microphone state: false here, true there.
     */
    @Override
    public void closeSpeakerOn() {
        CallHelper.getInstance().setVideoTypeMicrophoneState(false);
    }

    @Override
    public void openSpeakerOn() {
        CallHelper.getInstance().setVideoTypeMicrophoneState(true);
    }

    @Override
    public void endCall(long uid, long targetUid, int callId, int callMode, String preId) {
        model.endCall(uid, targetUid, callId, callMode, preId)
               .subscribeHttpRequest(new HttpRxCallbackSubscriber<RespEndCallBean>() {

                   @Override
                   public void onSuccess(RespEndCallBean data) {
                       if (data != null) {
                           switch (data.code) {
                               case -3005:
                                   LogUtils.debug("订单已不存在");
                                   break;
                               case -3006:
                                   LogUtils.debug("通话已结束");
                                   break;
                               case 1:
                                   LogUtils.debug("endCall發送成功");
                                   break;
                               default:
                                   data.toastDetail(getContext());
                                   break;
                           }
                           // This check runs whatever the code is, as long as data is non-null.
                           // The comment activity starts for the response's preId only when bonds
                           // are above zero, the current uid equals fromUid turned into a string,
                           // and the config's videoCommentSwitch is 1. For example, bonds 5 with a
                           // matching uid and switch 1 opens it, while bonds 0 never does.
                           if (data.getBonds() > 0 && StringUtils.equals(AccountInfoUtils.getCurrentUid(), data.getFromUid() + "")) {
                               if (UserConfigHelper.getInstance().getConfig().videoCommentSwitch == 1) {
                                   SingleLiveCommentActivity.start(BaseApplication.getAppContext(), data.getPreId());
                               }
                           }
                       }
                   }

                   @Override
                   public void onFailed(Throwable e) {
                       super.onFailed(e);
                       // A transport failure only shows the not-connected toast. Nothing is
                       // retried.
                       YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                   }

               });
    }

    @Override
    public void answerCall(String preId) {
        // The view moves into its pre-connecting state before the request is sent, and only
        // response code 1 moves it forward through allowAnswerCall.
        view.setPreConnectingView();
        this.model.answerCall(preId).subscribeHttpRequest(new HttpRxCallbackSubscriber<RespAnswerCallBean>() {@Override
                                                                                                              public void onSuccess(RespAnswerCallBean data) {
                                                                                                                  if (data != null) {
                                                                                                                      switch (data.code) {
                                                                                                                          // These three codes are dropped without a toast, and
                                                                                                                          // the view stays in its pre-connecting state.
                                                                                                                          case -3007:
                                                                                                                          case -3006:
                                                                                                                          case -3005:
                                                                                                                              break;
                                                                                                                          case 1:
                                                                                                                              view.allowAnswerCall();
                                                                                                                              // The official setup message goes to mUid only when
                                                                                                                              // the response names a peer whose videoAuthState is
                                                                                                                              // 0 and the CallHelper start type is the string "1".
                                                                                                                              if (data.getChatWith()!=null&& data.getChatWith().getVideoAuthState()==0
                                                                                                                                      &&StringUtils.equals(CallHelper.getInstance().getCallStartType(), "1")){
                                                                                                                                  CallUtils.setVideoOfficialsetupMessage(mUid);
                                                                                                                              }
                                                                                                                              break;
                                                                                                                          default:
                                                                                                                              data.toastDetail(getContext());
                                                                                                                              break;
                                                                                                                      }
                                                                                                                  }

                                                                                                              }

                                                                                                              @Override
                                                                                                              public void onFailed(Throwable e) {
                                                                                                                  // On failure the view also stays pre-connecting, and
                                                                                                                  // only the not-connected toast appears.
                                                                                                                  super.onFailed(e);
                                                                                                                  //noinspection ResourceType
                                                                                                                  YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                                                                                                              }

                                                                                                          }
        );
    }

    @Override
    public void hangUpVideoCall(int callType) {
        CallUtils.hangUpVideoCall(callType);
    }

    @Override
    public void cancleCall(int callType, int callReason) {
        // The cancel goes through CallUtils first, and the ring is silenced after it.
        CallUtils.cancleCall(callType,callReason);
        stopRing();
    }

    @Override
    public void changeCamera() {
        CallHelper.getInstance().switchCamera();
    }

    @Override
    public void refuseCall() {
        // The ring stops before the refusal is sent to mUid.
        stopRing();
        CallUtils.refuseCall(mUid);
    }

    /**
     * Unlike answerCall, this makes no request through model. It stops the ring and hands over to
     * CallUtils.answerCall.
     */
    @Override
    public void allowAnswerCall() {
        stopRing();
        CallUtils.answerCall();
    }

    @Override
    public void toBeQuiet(boolean isquiet) {
        CallHelper.getInstance().muteLocalAudioStream(isquiet);
    }

    @Override
    public void changeVoiceCall(boolean isVideoType) {
        // The two branches differ only in the command number sent to mUid: 18 when isVideoType is
        // true and 19 otherwise.
        if (isVideoType) {
            CallUtils.sendCmdMessage(18, mUid);
        } else {
            CallUtils.sendCmdMessage(19, mUid);
        }
    }



    @Override
    public void handsFree(boolean isOn) {
        CallHelper.getInstance().setEnableSpeakerphone(isOn);
    }

    /**
     * Repeated calls do nothing, because the first one clears isPlay and nulls mp. Vibration is
     * stopped only together with a playing ringtone.
     */
    public void stopRing() {
        try {
            if (mp != null && isPlay) {
                SystemTool.stopVibrate();
                isPlay = false;
                // Stop comes before release, and mp is nulled so no later call touches the
                // released player.
                mp.stop();
                mp.release();
                mp = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void sendIsLivingMessageCall() {
        CallUtils.sendIsLivingMessageCall(view, mUid);
    }


    public void callVideoItem(String callType, String callSwitch, String videoAuthState, String callVideoPrice, boolean deductFlag) {

    }

    public void callVoiceItem(String callType, String callSwitch, String videoAuthState, String callVideoPrice, boolean deductFlag) {

    }

    @Override
    public void showGetProfit(int profitType, int code) {

    }


    @Override
    public void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> list) {
        for (MessageDataBeanUtils.CMDMessageDataBean cmdMsgBean : list) {
            String cmd_type = (String) cmdMsgBean.getData().get("cmd_type");
            int cmdType = Integer.parseInt(cmd_type);
                view.onReceiveNotifyMsg(cmd_type);
        }
    }

    @Override
    public void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> data) {

    }


    private FriendApplication getFriendApplication(RespFriendApplyList.DataEntity data) {
        FriendApplication friendApplication = new FriendApplication();
        Friend friend = new Friend();
        friendApplication.friend = friend;

        friend.age = data.age;
        friend.sex = data.sex;
        friend.constellation = data.constellation;

        friend.face = data.face;
        friend.nickname = data.nickname;
        friend.uid = data.uid + "";
        return friendApplication;

    }

    private void addFriend(RespFriendApplyList.DataEntity data) {
        FriendApplication friendApplication = getFriendApplication(data);

        HttpUtils.handleRequestOfAddFriend(mUid, "1", "", "4")
               .subscribeUiHttpRequest(new AddFriendSubscriber(friendApplication), new ErrorConsumer<Throwable>() {
                   @Override
                   public void errorDetail(String msg) {
                       YzToastUtils.showNetWorkError();

                   }
               });
    }

    /**
     * This callback and the connection callbacks that follow pass their arguments to the view
     * unchanged.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        view.onUserJoined(uid, elapsed);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        view.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        view.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        view.onUserEnableVideo(uid, enabled);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        view.onUserOffline(uid, reason);
    }

    @Override
    public void onLeaveChannel() {
        view.onLeaveChannel();
    }

    @Override
    public void toBeReject(int callReason) {
        view.toBeReject(callReason);
    }

    @Override
    public void toBeCancle(int callReason) {
        view.toBeCancle(callReason);
    }

    @Override
    public void livingToCancleCall(int callReason) {
        view.livingToCancleCall(callReason);
    }

    @Override
    public void toBeCalling(int callReason) {
        view.toBeCalling(callReason);
    }

    @Override
    public void toCameraUsing(int callReason) {
        view.toCameraUsing(callReason);
    }

    @Override
    public void toCameraUsing_otherCall(int callReason) {
        view.toCameraUsing_otherCall(callReason);
    }

    @Override
    public void requestCallConsume(RespCallConsumeBean callConsumeBean, int callReason) {
        if (callConsumeBean.getCheckPay() == 0) {//余额不够
            view.notEnoughDiamondToPay();
        } else if (1 == callConsumeBean.getCheckPay()) { // 够付
            view.enoughDiamondToPay();
        }
    }

    /**
     * Forwards the pay timeout to the view.
     */
    @Override
    public void overTimeToPay(int callReason) {
        view.overTimeToPay(callReason);
    }

    @Override
    public void targetAnswerCall() {
        view.targetAnswerCall();
    }

    @Override
    public void targetHangUPCall(int callReason) {
        view.targetHangUPCall(callReason);
    }

    @Override
    public void targetHangUpCallByInnormal(int callReason) {
        view.targetHangUpCallByInnormal(callReason);
    }
    @Override
    public void voiceChangeToVideo() {
        view.voiceChangeToVideo();
    }

    @Override
    public void videoChangeToVoice() {
        view.videoChangeToVoice();
    }

    @Override
    public void CountDownDiamondNotEnough() {
        view.CountDownDiamondNotEnough();
    }

    @Override
    public void joinChannelFail() {
        view.joinChannelFail();
    }

    @Override
    public void requestRoomInfoAndShowNameCard(int uid) {
        Disposable disposable = HttpUtils.getRoomUserInfo(uid, uid)
                                         .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomUserInfo>() {
                                             @Override
                                             public void onSuccess(RespRoomUserInfo data) {
                                                 view.cancelDialog(DialogID.LOADING);
                                                 // The card is shown with mUid converted to an int as
                                                 // the peer, and the remaining flags are fixed
                                                 // values.
                                                 view.showRoomUserInformationCard(data, false, StringUtils.toInt(mUid), 0, false, true);
                                             }

                                             @Override
                                             public void onFailed(Throwable e) {
                                                 super.onFailed(e);
                                                 view.cancelDialog(DialogID.LOADING);
                                             }
                                         }, new ErrorConsumer<Throwable>() {
                                             @Override
                                             public void errorDetail(String msg) {
                                                 view.cancelDialog(DialogID.LOADING);
                                             }
                                         });

        // The loading dialog is shown after the request is subscribed. The same disposable goes to
        // showDialog and into manage.
        view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING, disposable);
        manage.add(disposable);
    }

    @Override
    public void careAbout(int uid) {
        model.careAbout(uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respBase) {
                // A reply that arrives but reports failure shows the server's detail toast. Only a
                // transport failure in onFailed shows the generic network error.
                if (respBase.httpRequestSuccess()) {

                    view.careSuc();
                    YzToastUtils.show(R.string.flow_suc);
                } else {
                    respBase.toastDetail(getContext());

                }

            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }


    @Override
    public void showGiftDialog() {
        // Loading is shown before the sync. Both callback branches hide it, whether a list arrives
        // or an error is toasted.
        view.showLoading();
        SingleLiveGiftResourceListRequestor.INSTANCE.syncIfNeed((list, error) -> {
            if (list != null) {
                // A list arriving clears the stale flag that onEvent set. The flag is cleared only
                // here.
                isGiftNeedUpdate = false;
                ((CallContract.View) view).hideLoading();
                // The target is the peer mUid with the CallHelper's preId, turned into a string,
                // and its nickname.
                ChatGiftRechargeBaseDialog.GiftTarget giftTarget = new ChatGiftRechargeBaseDialog.GiftTarget(StringUtils.toLong(mUid), CallHelper.getInstance().getPreId() + "", CallHelper.getInstance().getNickName(), 1, -1, "", null);
                // The listener is reinstalled before every show, replacing the placeholder from
                // initGiftDialogHelper.
                giftDialogHelper.setOnSendGiftSuccessListener(giftSuccessListener);
                giftDialogHelper.showGiftDialog(giftTarget, list, 3, false, null, false, null, 0);
            } else {
                ((CallContract.View) view).hideLoading();
                YzToastUtils.show(error);
            }
            // Returns null to satisfy the callback's return type.
            return null;
        });
    }

    /**
     * Runs after a gift send succeeds. It shows the gift bar and enables continuous sending. It
     * stores the privilege, rich power, gift id, profit, total bonds and md5 in
     * CallGiftSenderHelper, then sends command 8 to mUid.
     */
    private ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener giftSuccessListener = new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {
        @Override
        public void onSendGift(ChatGiftRechargeBaseDialog dialog, long orderId, GiftBean gift, int num, RespSendGift data, String md5, boolean flag) {
            //receivePrivilege, richgold, gid,  income,  totalIncome, md5
            view.showGiftBar(gift, true, num, data.privilege);
            if (dialog != null) {
                dialog.showContinousSendButton();
            }
            CallGiftSenderHelper.instance().setPrivilege(data.privilege);

            // data.privilege is dereferenced here and in the gift bar call, so the send response
            // must carry a privilege object.
            CallGiftSenderHelper.instance().setRichPower(data.privilege.richPower);
            CallGiftSenderHelper.instance().setGid(gift.getGid() + "");
            CallGiftSenderHelper.instance().setIncome(data.gift.getProfit() + "");
            CallGiftSenderHelper.instance().setTotalIncome(data.getTotalbonds() + "");
            CallGiftSenderHelper.instance().setMd5(md5);
            CallUtils.sendCmdMessage(8, mUid);
            // A checkPay of 0 additionally prompts the diamond-shortage view. This happens after
            // the gift has already been recorded and announced.
            if (data.getCheckPay() == 0) {
                view.showDiamondNotEnough();
            }
        }
    };

    @Override
    public void onPause() {
        // Pausing closes any open gift dialog and clears loading, so neither is left over the call
        // screen.
        super.onPause();
        dismissGiftDialog();
        view.hideLoading();
    }

    public void dismissGiftDialog() {
        // giftDialogHelper is null only before onCreate builds it.
        if (giftDialogHelper != null) {
            giftDialogHelper.dismiss();
        }
    }
    @Subscribe
    public void onEvent(CallGiftUpdateEvent callGiftUpdateEvent) {
        if (callGiftUpdateEvent != null && callGiftUpdateEvent.isNeedUpdate) {
            isGiftNeedUpdate = true;
            dismissGiftDialog();
            view.hideLoading();
        }
    }
}
