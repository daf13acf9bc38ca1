/*
 * Drives one call through three screen states: calling, incoming and connected, and closes it once
 * through onCallEnded. The presenter and the engine listener set in onViewCreated report back
 * through CallContract.View. Many of those callbacks only pass an end code to
 * CallHelper.endCallAndLeaveChannel, while the closing itself is driven by CallDisConnectEvent. A
 * shared timeout runnable is posted on the common handler when the call starts ringing and removed
 * once it is answered, connected, refused, ended or destroyed. Static fields keep the current
 * screen and the peer's engine uid across screens, so a screen reopened from the floating window
 * can resume with the stored clock base.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.Privilege;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleChatCallBinding;
import com.ixnetor.community.entity.eventbus.CallDisConnectEvent;
import com.ixnetor.community.entity.eventbus.CallGiftRecevieEvent;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.model.CallModel;
import com.ixnetor.community.ui.biz.chat.presenter.CallPresenter;
import com.ixnetor.community.ui.biz.chat.contract.CallContract;
import com.ixnetor.community.ui.biz.chat.proxy.LocalSurfaceView;
import com.ixnetor.community.ui.biz.chat.proxy.SingleCallAgoraUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.live.widget.RoomUserInformationCarDialog1;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.util.YzToastUtils;

/**
 * The screen of a one-to-one video or voice call. The caller invites the peer (cmd 12) and waits
 * up to a minute; the callee answers or declines. Once the peer is in the channel the call is
 * connected: the time runs, the free trial counts down, gifts can be sent, the call can switch
 * between video and voice, be minimised to a floating window or hung up. However the call ends
 * (CallDisConnectEvent), the end is reported to the server and the screen closes.
 */
public class SingleChatCallFragment extends YzBaseFragment<FragmentSingleChatCallBinding, CallModel, CallPresenter>
        implements CallContract.View {
    /**
     * Keys under which getCallIntent stores its arguments.
     */
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_CALL_TYPE = "call_type";
    public static final String EXTRA_IS_CALLER = "is_caller";
    public static final String EXTRA_NICK_NAME = "nick_name";
    public static final String EXTRA_FACE = "face";
    public static final String EXTRA_IS_BACKGROUND = "is_background";
    public static final String EXTRA_FREE_DURATION = "free_duration";
    public static final String EXTRA_CALL_PRICE = "call_price";
    public static final String EXTRA_RATIO = "ratio";
    /**
     * 60 × 1000 = 60,000 ms, one minute of ringing on either side.
     */
    private static final long WAIT_ANSWER_MILLIS = 60 * 1000L;
    /**
     * Set in onCreate and cleared in onDestroy only if it is still this screen, so an older screen
     * being destroyed cannot clear a newer one.
     */
    private static SingleChatCallFragment instance;

    /**
     * Visibility and clickability flags bound by the layout; at start only the waiting area and
     * the background are visible.
     */
    public CustomObservableInt ofAnchorFaceViewVisible = new CustomObservableInt(View.GONE);
    public CustomObservableBoolean ofAnswerClickable = new CustomObservableBoolean(true);
    public CustomObservableInt ofBackBtnVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallAnswerVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallCancleVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallConnectingVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallNetWorkUnAbleVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallRefuseVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallTimeVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofCallingWaitAcceptVisible = new CustomObservableInt(View.GONE);
    public CustomObservableField<String> ofCallstateText = new CustomObservableField<>("");
    public CustomObservableBoolean ofCancleClickable = new CustomObservableBoolean(true);
    public CustomObservableBoolean ofChangeCallTpyeClickable = new CustomObservableBoolean(false);
    public CustomObservableBoolean ofChangeCameraClickable = new CustomObservableBoolean(false);
    public CustomObservableInt ofChangeModeVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofEndCallVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofGiftVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofProfitVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofProgressVisible = new CustomObservableInt(View.GONE);
    public CustomObservableBoolean ofRejectClickable = new CustomObservableBoolean(true);
    public CustomObservableInt ofSettingVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofToUserWaitingCallVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt ofUserFromWaitingVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofVideoCallVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofWaitbarVisible = new CustomObservableInt(View.GONE);
    public CustomObservableInt ofbackgroundVisible = new CustomObservableInt(View.VISIBLE);

    private String uid;
    private String callType;
    private boolean isCaller;
    private String nickName;
    private String face;
    private int freeDuration;
    private int callPrice;
    /**
     * Set once in showConnected and never reset; it stops the timer from being restarted and
     * decides how hang-up, back and minimise behave.
     */
    private boolean isConnected;
    /**
     * Makes onCallEnded run only once, however many disconnect events arrive.
     */
    private boolean isEnded;
    /**
     * Set just before the screen moves to the floating window.
     */
    private boolean isMinimized;
    private boolean isMuted;
    private boolean isHandsFree;
    /**
     * The peer's engine uid, 0 until onUserJoined. Being static, it survives into a screen
     * reopened from the floating window, where applyCallType uses it to reattach the remote video.
     */
    private static int remoteUid;

    /**
     * Fires when a minute passes without an answer. The caller cancels with the abnormal-cancel
     * extra, while a normal hang-up uses the normal one. The callee refuses instead.
     */
    private final Runnable waitAnswerTimeout = () -> {
        YzToastUtils.show(ResourceUtils.getString(R.string.call_no_answer));
        if (isCaller) {
            presenter.cancleCall(isVideo() ? CallUtils.CATEGORY_VIDEO : CallUtils.CATEGORY_VOICE, CallUtils.EXTRA_INNORMAL_CANCEL);
        } else {
            refuseCall();
        }
    };

    public static SingleChatCallFragment getInstance() {
        return instance;
    }

    /**
     * The call screen for a call with uid ("video" or "voice"); isBackground marks the screen
     * brought back from the floating window.
     */
    public static FragmentIntent getCallIntent(String uid, String callType, boolean isCaller, String nickName, String face,
                                               boolean isBackground, int freeDuration, int callPrice, int ratio) {
        FragmentIntent fragmentIntent = new FragmentIntent(SingleChatCallFragment.class);
        fragmentIntent.putString(EXTRA_UID, uid);
        fragmentIntent.putString(EXTRA_CALL_TYPE, callType);
        fragmentIntent.putBoolean(EXTRA_IS_CALLER, isCaller);
        fragmentIntent.putString(EXTRA_NICK_NAME, nickName);
        fragmentIntent.putString(EXTRA_FACE, face);
        fragmentIntent.putBoolean(EXTRA_IS_BACKGROUND, isBackground);
        fragmentIntent.putInt(EXTRA_FREE_DURATION, freeDuration);
        fragmentIntent.putInt(EXTRA_CALL_PRICE, callPrice);
        fragmentIntent.putInt(EXTRA_RATIO, ratio);
        return fragmentIntent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_chat_call;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        uid = intent.getString(EXTRA_UID);
        // Without an extra, the call type comes from CallService.
        callType = intent.getString(EXTRA_CALL_TYPE, CallService.getCallType());
        isCaller = intent.getBoolean(EXTRA_IS_CALLER);
        nickName = intent.getString(EXTRA_NICK_NAME);
        face = intent.getString(EXTRA_FACE);
        // Missing name or face falls back to CallHelper's values.
        if (StringUtils.isEmpty(nickName)) {
            nickName = CallHelper.getInstance().getNickName();
        }
        if (StringUtils.isEmpty(face)) {
            face = CallHelper.getInstance().getIcon();
        }
        // Trial length and price also fall back to CallHelper when their extras are absent.
        freeDuration = intent.getInt(EXTRA_FREE_DURATION, CallHelper.getInstance().getFreeTryToChatDuration());
        callPrice = intent.getInt(EXTRA_CALL_PRICE, CallHelper.getInstance().getCallPrice());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The face is turned into a URL once and used for the small icon, the middle icon and the
        // blurred backdrop.
        String faceUrl = UiTool.getSrcPic(face);
        ImageLoaderHelper.getInstance().showSmallImage(faceUrl, binding.YzUserIcon);
        ImageLoaderHelper.getInstance().showMiddleImage(faceUrl, binding.YzUserMidIcon);
        ImageLoaderHelper.getInstance().showMiddleImage(faceUrl, binding.YzUserIconBg);
        binding.YzUserName.setText(nickName);
        binding.YzUserMidName.setText(nickName);
        binding.anchorView.setData(face, nickName);
        // The voice cancel button goes straight to hang-up, while the in-call hang-up first asks
        // for confirmation.
        binding.btnCancleVoice.setOnClickListener(v -> hangUpVideoCall());
        binding.btnRefuseCallVoice.setOnClickListener(v -> refuseCall());
        binding.btnHangUpVoice.setOnClickListener(v -> showCallEndDialog());
        // Mute is a toggle: the flag, the button's selected look and the presenter change
        // together; the settings menu flips the same isMuted.
        binding.btnQuiet.setOnClickListener(v -> {
            isMuted = !isMuted;
            binding.btnQuiet.setSelected(isMuted);
            presenter.toBeQuiet(isMuted);
        });
        binding.btnHandsFree.setOnClickListener(v -> {
            isHandsFree = !isHandsFree;
            binding.btnHandsFree.setSelected(isHandsFree);
            presenter.handsFree(isHandsFree);
        });
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        // The presenter becomes the engine listener before the engine is fetched, so engine
        // callbacks go to the presenter.
        SingleCallAgoraUtils.instance().setCallConnectListener(presenter);
        SingleCallAgoraUtils.instance().getRtcEngine();
        // Example: in a channel with the same stored uid and a clock base of 120,000 ms, the
        // screen resumes at base 120,000, so the timer keeps counting from the first connect
        // instead of restarting.
        if (CallHelper.getInstance().isChannelState() && StringUtils.equals(uid, CallService.getmUseID())
                && CallService.getTimeBase() > 0) {
            // back from the floating window: the call goes on
            showConnected(CallService.getTimeBase());
        } else if (isCaller) {
            showCalling();
        } else {
            showIncoming();
        }
    }

    private boolean isVideo() {
        // Video when either CallService's state or this screen's callType says so.
        return CallService.STATE_VIDEO == CallService.callTypeState || "video".equals(callType);
    }

    // ---- states

    private void showCalling() {
        // Caller side: preCall(true), while showIncoming uses false.
        presenter.preCall(true);
        // Cleared so a peer uid from an earlier call is not reattached.
        remoteUid = 0;
        ofToUserWaitingCallVisible.set(View.VISIBLE);
        binding.tvTipsInfo.setText(ResourceUtils.getString(R.string.call_waiting_answer));
        if (isVideo()) {
            ofCallCancleVisible.set(View.VISIBLE);
            showLocalVideo(binding.LayoutEmcsurfaceviewContainer);
        } else {
            // setVoiceButtons(false) hides the cancel button too, so it must run before the cancel
            // button is made visible again.
            binding.voiceCallBtn.setVisibility(View.VISIBLE);
            setVoiceButtons(false);
            binding.btnCancleVoice.setVisibility(View.VISIBLE);
        }
        CallUtils.sendCmdMessage(12, uid);
        CallUtils.answerCall();
        // The timeout is armed only after the invitation goes out.
        BaseApplication.commonHandler.postDelayed(waitAnswerTimeout, WAIT_ANSWER_MILLIS);
    }

    private void showIncoming() {
        presenter.preCall(false);
        remoteUid = 0;
        ofToUserWaitingCallVisible.set(View.VISIBLE);
        binding.tvTipsInfo.setText(ResourceUtils.getString(isVideo() ? R.string.call_incoming_video : R.string.call_incoming_voice));
        ofCallAnswerVisible.set(View.VISIBLE);
        ofCallRefuseVisible.set(View.VISIBLE);
        // The callee gets the same minute; after it, waitAnswerTimeout refuses the call.
        BaseApplication.commonHandler.postDelayed(waitAnswerTimeout, WAIT_ANSWER_MILLIS);
    }

    /**
     * base is an elapsedRealtime value: a fresh connect passes now, while a resumed call passes
     * the stored start.
     */
    private void showConnected(long base) {
        isConnected = true;
        // Removing the timeout first keeps it from cancelling a call that has already connected.
        BaseApplication.commonHandler.removeCallbacks(waitAnswerTimeout);
        presenter.stopRing();
        ofCallAnswerVisible.set(View.GONE);
        ofCallRefuseVisible.set(View.GONE);
        ofCallCancleVisible.set(View.GONE);
        ofCallConnectingVisible.set(View.GONE);
        ofToUserWaitingCallVisible.set(View.GONE);
        ofCallTimeVisible.set(View.VISIBLE);
        ofBackBtnVisible.set(View.VISIBLE);
        ofChangeCallTpyeClickable.set(true);
        // The price line is shown only to the caller, and only when the price is above 0.
        if (isCaller && callPrice > 0) {
            binding.callPrice.setText(String.format(ResourceUtils.getString(R.string.call_price_per_minute), callPrice));
        }
        binding.callTime.setBase(base);
        binding.callTime.start();
        // Stores uid, type and base in CallService; onViewCreated reads these back to resume after
        // minimising.
        CallService.setCallItemInfo(uid, callType, base);
        // The free-trial countdown is only for the caller with a positive trial; the bar hides
        // itself when the countdown ends.
        if (isCaller && freeDuration > 0) {
            ofProgressVisible.set(View.VISIBLE);
            binding.YzProgressview.start(freeDuration, () -> ofProgressVisible.set(View.GONE));
        }
        applyCallType();
    }

    /**
     * Shows the buttons and videos of the call's current type.
     */
    private void applyCallType() {
        if (isVideo()) {
            binding.voiceCallBtn.setVisibility(View.GONE);
            ofVideoCallVisible.set(View.VISIBLE);
            ofEndCallVisible.set(View.VISIBLE);
            ofGiftVisible.set(View.VISIBLE);
            ofSettingVisible.set(View.VISIBLE);
            ofChangeModeVisible.set(View.VISIBLE);
            ofChangeCameraClickable.set(true);
            ofAnchorFaceViewVisible.set(View.VISIBLE);
            ofbackgroundVisible.set(View.GONE);
            // Once connected, the local preview moves to the small container and the big one is
            // left for the remote video.
            showLocalVideo(binding.LayoutEmcsurfaceviewSmallContainer);
            // A remoteUid of 0 means the peer has not joined yet; onUserJoined then attaches the
            // remote view itself.
            if (remoteUid != 0) {
                showRemoteVideo(remoteUid);
            }
        } else {
            ofVideoCallVisible.set(View.GONE);
            ofAnchorFaceViewVisible.set(View.GONE);
            ofbackgroundVisible.set(View.VISIBLE);
            ofToUserWaitingCallVisible.set(View.VISIBLE);
            binding.tvTipsInfo.setText("");
            // Voice mode empties both video containers.
            binding.LayoutEmcsurfaceviewContainer.removeAllViews();
            binding.LayoutEmcsurfaceviewSmallContainer.removeAllViews();
            binding.voiceCallBtn.setVisibility(View.VISIBLE);
            setVoiceButtons(true);
        }
    }

    /**
     * connected true shows the in-call buttons, and false hides them; cancel and refuse are hidden
     * in both cases.
     */
    private void setVoiceButtons(boolean connected) {
        int inCall = connected ? View.VISIBLE : View.GONE;
        ((View) binding.btnQuiet.getParent()).setVisibility(inCall);
        ((View) binding.btnHandsFree.getParent()).setVisibility(inCall);
        binding.btnHangUpVoice.setVisibility(inCall);
        binding.btnChangeToVideo.setVisibility(inCall);
        binding.btnCancleVoice.setVisibility(View.GONE);
        binding.btnRefuseCallVoice.setVisibility(View.GONE);
    }

    private void showLocalVideo(ViewGroup container) {
        ViewGroup target = container;
        // Posting waits for layout, so the container's width and height are measured instead of 0.
        target.post(() -> {
            SurfaceView surfaceView = LocalSurfaceView.instance().setupLocalVideo(false, target.getWidth(), target.getHeight());
            // The local surface may still sit in the other container; a view can have only one
            // parent, so it is detached first.
            if (surfaceView.getParent() instanceof ViewGroup) {
                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
            }
            target.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    private void showRemoteVideo(int remoteUid) {
        // Any earlier remote view is removed before the new one fills the container.
        binding.LayoutEmcsurfaceviewContainer.removeAllViews();
        binding.LayoutEmcsurfaceviewContainer.addView(SingleCallAgoraUtils.instance().setupRemoteVideo(getContext(), remoteUid),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The call is over (whoever ended it): its end is reported and the screen closes.
     */
    private void onCallEnded() {
        // Later disconnect events return here without doing anything.
        if (isEnded) {
            return;
        }
        isEnded = true;
        BaseApplication.commonHandler.removeCallbacks(waitAnswerTimeout);
        presenter.stopRing();
        binding.callTime.stop();
        binding.YzProgressview.stop();
        if (isConnected) {
            // Example: a clock base of 100,000 ms and now at 165,500 ms give 65 seconds; calls
            // that never connected report nothing.
            int seconds = (int) ((SystemClock.elapsedRealtime() - binding.callTime.getBase()) / 1000);
            // the call (its order), the peer, how it ended, how long it ran, why
            presenter.endCall(StringUtils.toLong(getPreid()), StringUtils.toLong(uid), 0, seconds, "");
        }
        // The screen closes whether or not the call was connected.
        finish();
    }

    // ---- bound handlers

    public void answerCall(View view) {
        // Both buttons are disabled so the answer cannot be sent twice or followed by a refusal.
        ofAnswerClickable.set(false);
        ofRejectClickable.set(false);
        presenter.answerCall(getPreid());
    }

    /**
     * Also used by the timeout and the back key on the callee side; the end code 6 goes to
     * CallHelper as given.
     */
    public void refuseCall() {
        BaseApplication.commonHandler.removeCallbacks(waitAnswerTimeout);
        presenter.refuseCall();
        CallHelper.getInstance().endCallAndLeaveChannel(6);
    }

    /**
     * A connected call is hung up; an unconnected one is cancelled with the normal-cancel extra
     * and the current category.
     */
    public void hangUpVideoCall() {
        if (isConnected) {
            presenter.hangUpVideoCall(0);
        } else {
            presenter.cancleCall(isVideo() ? CallUtils.CATEGORY_VIDEO : CallUtils.CATEGORY_VOICE, CallUtils.EXTRA_NORMAL_CANCEL);
        }
    }

    /**
     * Only the second button hangs up; the first just closes the dialog.
     */
    public void showCallEndDialog() {
        showDialog(CustomDialogUtils.showTextTwoButtonDialog(getContext(), ResourceUtils.getString(R.string.call_end_confirm),
                v -> cancelDialog(DialogID.END_CALL),
                v -> {
                    cancelDialog(DialogID.END_CALL);
                    hangUpVideoCall();
                }), DialogID.END_CALL);
    }

    public void changeVoiceCall() {
        // The presenter is told the new type first, then the local state and views switch.
        boolean toVideo = !isVideo();
        presenter.changeVoiceCall(toVideo);
        if (toVideo) {
            voiceChangeToVideo();
        } else {
            videoChangeToVoice();
        }
    }

    public void changeCamera() {
        presenter.changeCamera();
    }

    /**
     * Minimises the call to its floating window; the call goes on.
     */
    public void zoomSurfaceView() {
        // Before the call connects, minimising does nothing, so there is no clock base yet to hand
        // over.
        if (!isConnected) {
            return;
        }
        isMinimized = true;
        if (isVideo()) {
            // The clock base is handed on so the floating window and a reopened screen show the
            // same elapsed time.
            CallService.zoomSurfaceViewVideo(uid, callType, binding.callTime.getBase(), isCaller);
        } else {
            CallService.zoomSurfaceViewVoice(uid, callType, binding.callTime.getBase(), isCaller);
        }
        finish();
    }

    public void showGiftDialog() {
        presenter.showGiftDialog();
    }

    public void showSettingPopuWindow() {
        // A one-item menu whose label follows isMuted; choosing it flips mute.
        String[] menus = {ResourceUtils.getString(isMuted ? R.string.call_mute_off : R.string.call_mute_on)};
        showDialog(CustomDialogUtils.showAlertDialog(getContext(), null, menus, (parent, view, position, id) -> {
            cancelDialog(DialogID.WHILE_CALLING_DIALOG);
            isMuted = !isMuted;
            presenter.toBeQuiet(isMuted);
        }), DialogID.WHILE_CALLING_DIALOG);
    }

    public void showUserZoomInfoDialog() {
        // The uid string is turned into an int for the name card request.
        presenter.requestRoomInfoAndShowNameCard(StringUtils.toInt(uid));
    }

    @Override
    public boolean onBackPressed() {
        if (isConnected) {
            zoomSurfaceView();
        } else if (isCaller) {
            hangUpVideoCall();
        } else {
            refuseCall();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes the setup of onViewCreated and onCreate: timeout, engine listener, event bus and
        // the static instance.
        BaseApplication.commonHandler.removeCallbacks(waitAnswerTimeout);
        SingleCallAgoraUtils.instance().setCallConnectListener(null);
        unregisterEventBus();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onEvent(CallDisConnectEvent event) {
        onCallEnded();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onEvent(CallGiftRecevieEvent event) {
        // A received gift is shown as coming from the peer, always with count 1.
        UserGiftBean bean = new UserGiftBean();
        bean.fromUid = uid;
        bean.fromNickname = nickName;
        bean.face = face;
        bean.giftBean = event.giftBean;
        bean.num = 1;
        bean.fromPrivilege = event.privilege;
        binding.userBar.show(bean);
        // Any positive income for this gift shows the running total income.
        if (event.giftIncome > 0) {
            showGetProfit(event.giftTotalIncome);
        }
    }

    // ---- CallContract.View

    @Override
    public void toBeCalling(int callType) {
        // These callbacks only pass an end code to CallHelper (the given type or reason, 4, -1 or
        // 10); none of them closes the screen here.
        CallHelper.getInstance().endCallAndLeaveChannel(callType);
    }

    @Override
    public void toBeCancle(int callType) {
        CallHelper.getInstance().endCallAndLeaveChannel(callType);
    }

    @Override
    public void toBeReject(int cancleReason) {
        CallHelper.getInstance().endCallAndLeaveChannel(cancleReason);
    }

    @Override
    public void livingToCancleCall(int userId) {
        CallHelper.getInstance().endCallAndLeaveChannel(4);
    }

    @Override
    public void targetHangUpCallByInnormal(int userId) {
        CallHelper.getInstance().endCallAndLeaveChannel(-1);
    }

    @Override
    public void targetHangUPCall(int userId) {
        CallHelper.getInstance().endCallAndLeaveChannel(-1);
    }

    @Override
    public void toCameraUsing(int type) {
        CallHelper.getInstance().endCallAndLeaveChannel(10);
    }

    @Override
    public void toCameraUsing_otherCall(int type) {
        CallHelper.getInstance().endCallAndLeaveChannel(10);
    }

    @Override
    public void overTimeToPay(int chChannel) {
        // Running out of paid time ends the call like a normal hang-up.
        hangUpVideoCall();
    }

    @Override
    public void notEnoughDiamondToPay() {
        // Both diamond shortages show the same dialog.
        showDiamondNotEnough();
    }

    @Override
    public void CountDownDiamondNotEnough() {
        showDiamondNotEnough();
    }

    @Override
    public void showDiamondNotEnough() {
        // Both buttons only close the dialog; the call itself is not touched here.
        showDialog(CustomDialogUtils.showDiamondNotEnoughDialogWithoutTitle(this,
                v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                v -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                ResourceUtils.getString(R.string.not_enouch_gem_to_start_call)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
    }

    @Override
    public void enoughDiamondToPay() {
        // Enough diamonds again closes the warning under its dialog id.
        cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
    }

    @Override
    public void showGetProfit(int profit) {
        ofProfitVisible.set(View.VISIBLE);
        // Shows the total it is given, replacing the previous figure.
        binding.profit.setText(String.valueOf(profit));
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // The first decoded remote frame removes the backdrop that covers the video area.
        ofbackgroundVisible.set(View.GONE);
    }

    @Override
    public void onLeaveChannel() {
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        // INVISIBLE rather than GONE keeps the container's size while the peer's camera is off.
        binding.LayoutEmcsurfaceviewContainer.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // On a fresh call, showConnected runs applyCallType with remoteUid still 0; the remote
        // view is then attached here, and the uid is stored for later switches.
        if (!isConnected) {
            showConnected(SystemClock.elapsedRealtime());
        }
        if (isVideo()) {
            showRemoteVideo(uid);
        }
        remoteUid = uid;
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // The engine's offline reason is passed through as the end code.
        CallHelper.getInstance().endCallAndLeaveChannel(reason);
    }

    @Override
    public void joinChannelFail() {
        YzToastUtils.show(ResourceUtils.getString(R.string.connect_error));
        // A failed join cancels the call, since it is not connected yet, using the normal path.
        hangUpVideoCall();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Only a callee that is not yet connected sees the connecting text.
        if (!isCaller && !isConnected) {
            ofCallstateText.set(ResourceUtils.getString(R.string.call_connecting));
        }
    }

    @Override
    public void onReceiveNotifyMsg(String notify) {
        // "18" switches to video and "19" to voice; other notices are ignored.
        if ("18".equals(notify)) {
            voiceChangeToVideo();
        } else if ("19".equals(notify)) {
            videoChangeToVoice();
        }
    }

    @Override
    public void voiceChangeToVideo() {
        // callType is set before applyCallType so isVideo sees the new type; before connecting,
        // only the type changes and showConnected applies it later.
        callType = "video";
        CallHelper.getInstance().voiceChangeToVideo();
        if (isConnected) {
            applyCallType();
        }
    }

    @Override
    public void videoChangeToVoice() {
        callType = "voice";
        CallHelper.getInstance().videoChangeToVoice();
        if (isConnected) {
            applyCallType();
        }
    }

    @Override
    public void setPreConnectingView() {
        // Once answering starts, the answer and refuse buttons give way to the connecting state.
        ofCallAnswerVisible.set(View.GONE);
        ofCallRefuseVisible.set(View.GONE);
        ofCallConnectingVisible.set(View.VISIBLE);
    }

    @Override
    public void allowAnswerCall() {
        // The callee has answered, so the timeout is dropped; for video, the local preview fills
        // the big container until connect moves it.
        BaseApplication.commonHandler.removeCallbacks(waitAnswerTimeout);
        presenter.allowAnswerCall();
        if (isVideo()) {
            showLocalVideo(binding.LayoutEmcsurfaceviewContainer);
        }
    }

    @Override
    public void targetAnswerCall() {
        // Guarded so the timer is not restarted when onUserJoined has already connected the call.
        if (!isConnected) {
            showConnected(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public String getCallType() {
        return callType;
    }

    @Override
    public String getPreid() {
        // The call's id from CallHelper, used when answering and when reporting the end.
        return CallHelper.getInstance().getPreId();
    }

    @Override
    public void careSuc() {
    }

    @Override
    public void showGiftBar(GiftBean gift, boolean isCombo, int comboCount, Privilege privilege) {
        UserGiftBean bean = new UserGiftBean();
        // A sent gift is shown as coming from the current user; with no user loaded, name and face
        // are empty.
        bean.fromUid = AccountInfoUtils.getCurrentUid();
        bean.fromNickname = AccountInfoUtils.getCurrentUser() == null ? "" : AccountInfoUtils.getCurrentUser().nickname;
        bean.face = AccountInfoUtils.getCurrentUser() == null ? "" : AccountInfoUtils.getCurrentUser().face;
        bean.giftBean = gift;
        bean.num = comboCount;
        bean.fromPrivilege = privilege;
        binding.userBar.show(bean);
    }

    @Override
    public void showRoomUserInformationCard(RespRoomUserInfo respRoomUserInfo, boolean isGod, int userId, int privateBusy,
                                            boolean isFollowed, boolean isDefriend) {
        // The card is shown under its own dialog id so later showDialog and cancelDialog calls can
        // refer to it.
        RoomUserInformationCarDialog1 dialog = new RoomUserInformationCarDialog1(getContext(), false);
        dialog.setData(respRoomUserInfo, this, false, isGod, userId, privateBusy, null, true, false);
        showDialog(dialog, DialogID.ROOM_INFO_NAME_CARD);
    }
}
