/*
 * Runs the anchor side of a live room. It starts the camera preview and filters, creates the room
 * when the start button is pressed, and runs the PK flow against another anchor. PK actions come
 * from user clicks, IM push handlers and engine callbacks, and all of them meet in the pkState,
 * pkId and matchId fields inherited from AnchorBasePresentImpl. During a PK the streamer's own
 * push is stopped and its frames are forwarded into the engine that startPk creates. stopPk and
 * stopPkInternal destroy that engine and resume the streamer. The matching timeout is one reusable
 * runnable posted on the shared application handler.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.widget.CustomDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.ViewUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.entity.eventbus.AuthEvent;
import com.ixnetor.community.entity.eventbus.SomeoneRefuseYouPkEvent;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneAcceptYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneInviteYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneRefuseYou;
import com.ixnetor.community.entity.net.pk.RespPkFinish;
import com.ixnetor.community.entity.net.pk.RespPkType;
import com.ixnetor.community.entity.net.pk.RespStartPk;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.helper.live.LiveConfigHelper;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.streamer.CameraPreviewFrameView;
import com.ixnetor.community.helper.live.streamer.StreamManager;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Adds room creation and the PK flow to the base presenter, and is registered as the
 * AgoraEngineHelper.AgoraCallback of each engine it creates.
 */
public class AnchorPresentImpl extends AnchorBasePresentImpl implements AgoraEngineHelper.AgoraCallback {


	/**
	 * Kept so that a repeated tap on the PK button disposes the earlier type request before a new
	 * one starts, leaving only the latest response to open a dialog.
	 */
	private Disposable getPkTypeDisposable;
	/**
	 * Built by initPkPrfile inside startPk and then read by initAgoraEngine and the local preview,
	 * so it must be set before the layout callback runs.
	 */
	private RespLiveConfig.PkProfile pkProfile;
	/**
	 * Stays null until the first PK view is laid out, and is destroyed in stopPkInternal and
	 * exitRoom; every use outside the startPk callback checks for null.
	 */
	private AgoraEngineHelper agoraEngineHelper;
	
	/**
	 * One shared instance is removed and then posted on the application handler, so at most one
	 * matching timeout is pending at a time; cancelMatching, pushPkMatchingSuccess and
	 * onPkMatching all use this same object.
	 */
	private Runnable cancelMatchingRunnable=()->cancelMatching();

	/**
	 * Either a live config or continued-live data can build the presenter, and both are passed
	 * straight to the base class.
	 */
	public AnchorPresentImpl(RespLiveConfig.ConfigBean configBean) {
		super(configBean);
	}

	public AnchorPresentImpl(SyncCommonInfoEntity.LiveData liveData){
		super(liveData);
	}

	@Override
	public void initStreamer() {
		// Base setup runs first; streaming config is applied whether or not the start button gets
		// wired.
		super.initStreamer();
		if (!isContinueLive) {//非继续直播模式才开启
			setStartLiveOnClickListener();
		}
		initStreaming();
	}

	/** 初始化推流的配置信息 */
	private void initStreaming() {
		streamer = StreamManager.getInstance();

		mFilterManager = FilterManager.getInstance();

		// Index handed to the filter manager: 3 when the live config sets isbeautyfilter to 1, and
		// 2 for any other value.
		int mCurrentCamFacingIndex = 2;
		if (configBean.isbeautyfilter == 1) {
			mCurrentCamFacingIndex = 3;
		} else {
			mCurrentCamFacingIndex = 2;
		}

		// The display view is cast to CameraPreviewFrameView, so the view must supply that type.
		// enterRoom binds it and this presenter before the config is applied and preview starts,
		// and the filter manager is initialised last, against the running streamer.
		streamer.enterRoom(((CameraPreviewFrameView) view.getDisplayView()), this);

		streamer.setConfigAndStartPreview(configBean);

		mFilterManager.initFilterManager(mCurrentCamFacingIndex, streamer);
	}

	
	/**
	 * 来自有人正式拒绝你的PK邀请
	 * @param pushPkSomeoneRefuseYou
	 */
	@Override
	public void pkSomeoneRefuseYou(HandlerRoomBusiness.RoomImObserver observer, PushPkSomeoneRefuseYou pushPkSomeoneRefuseYou) {

		EventBus.get().post(new SomeoneRefuseYouPkEvent(pushPkSomeoneRefuseYou));
		// With no PK running (state -1, -2 or -3), the state is reset to -1 and the dialog offers
		// no once-more. During a PK, the refusal is shown only if it names the current pkId and
		// has oncemore == 1, and the state is left unchanged. The SomeoneRefuseYouPkEvent above is
		// posted in every case.
		if (pkState == -1 || pkState == -2 || pkState == -3) {
			AgoraEngineHelper.log("pkSomeoneRefuseYou");
			setPkState(-1,0,0);
			view.showSomeoneRefuseYourInvitationDialog(new UiPkSomeoneRefuseBean(pushPkSomeoneRefuseYou.data.type==1?true:false,pushPkSomeoneRefuseYou.data.nickname,false));
		} else if(StringUtils.equals(pkId,""+pushPkSomeoneRefuseYou.data.pkid)&& pushPkSomeoneRefuseYou.data.oncemore==1){
			view.showSomeoneRefuseYourInvitationDialog(new UiPkSomeoneRefuseBean(pushPkSomeoneRefuseYou.data.type==1?true:false,pushPkSomeoneRefuseYou.data.nickname,pushPkSomeoneRefuseYou.data.oncemore==1?true:false));
		}else {
			AgoraEngineHelper.log("非法的拒绝消息，我正在PK");
		}
		
	}
	
	@Override
	public void onVideoStateChange(int state) {
		// State 0 starts the PK with the stored matchId unless the state is already 1, 2 or 3.
		// States 1 and 2 stop without reporting to the server, force the stop only for state 1,
		// and show a toast after 1000 ms.
		switch (state) {
		case 0:
		{
			if(canStartPk()) {
				startInPk(matchId,false);
			}
		}
			break;
		case 1:
		case 2:
		{
			AgoraEngineHelper.log("有人离开频道");
			boolean opponentMeetProblem = state== 1;
			stopPk(opponentMeetProblem,false,false);
			BaseApplication.commonHandler.postDelayed(()->{YzToastUtils.show(R.string.others_stop_pk);},1000);

		}
			break;
		}
	}

	private boolean canStartPk() {
		// Any state other than 1, 2 and 3, including -1, -2 and -3, allows a start.
		return getPkState() != 1
				&& getPkState() != 2
				&& getPkState() != 3;
	}


	/**
	 * PK邀请被接受之后开始推流并PK
	 *
	 * @param matchId
	 */
	@Override
	public void startInPk(String matchId,final boolean isOnceMore) {
		AgoraEngineHelper.log("startInPk:"+matchId);
		// Stored before the request because pkFinish and the three-argument stopPk read matchId
		// from this field.
		this.matchId = matchId;
		clearPkOnceMore();//如果是本次pk中的onceMore item消息被清掉
		((AnchorModelImpl) model).pkStart(pkId, matchId)
								 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespStartPk>() {
									
									@Override
									public void onSuccess(RespStartPk response) {
										AgoraEngineHelper.log("pkStart接口请求结果:" + response.toString());
										if (response.httpRequestSuccess()) {
											// A countdown of 0 or less force-stops the PK and
											// reports it to the server. Otherwise the PK view is
											// reset and state 1 is entered with type -1; for
											// example, a countdown of 300 gives setPkState(1, -1,
											// 300) and then the start animation.
											if(response.data.countdown()>0) {
												view.getPkView().reset();
												setPkState(1, -1, response.data.countdown());
												view.getPkView().showStartPkAnimationDelay();
											}else{
												AgoraEngineHelper.log("开始PK接口倒计时时间太短");
												//强制停止pk吧
												stopPk(true,false,true);
											}
										} else {
											AgoraEngineHelper.log("开始PK接口返回失败");
											//强制停止pk吧
											stopPk(true,false,true);
										}
									}

									@Override
									public void onFailed(Throwable e) {
										super.onFailed(e);
										YzToastUtils.showNetWorkError();
										AgoraEngineHelper.log("开始PK接口调用失败");
										//强制停止pk吧
										stopPk(true,false,true);
									}
								});
	}

	

	@Override
	public void setPkState(int state, int type, int currentCountdown) {
		// Calls through this method keep the view in step with the stored state. stopPk writes
		// pkState directly instead and relies on stopPkInternal to push it to the view.
		super.setPkState(state, type, currentCountdown);
		view.setPkState(state, currentCountdown);
	}

	@Override
	public void setStartLiveOnClickListener() {
		// On tap, the analytics event is recorded, the keyboard hidden, live way 0 set in the
		// model and loading shown before the server is asked to create a room from the title text.
		view.setStartLiveListener((view) -> {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "startstream_start");
				KeyboardUtil.hideKeyboard(((AnchorContract.AnchorView) AnchorPresentImpl.this.view).getLiveRootView());
				((AnchorModelImpl)AnchorPresentImpl.this.model).setLiveWay(0);
				((AnchorContract.AnchorView) AnchorPresentImpl.this.view).showLoading();
      			BusinessHelper.getInstance()
						.createNormalRoom(((AnchorContract.AnchorView)AnchorPresentImpl.this.view)
								.getStartLiveAnchorViewPagerView()
								.getStartStreamView()
								.getLiveEditTextContent(),0)
						.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCreateRoom>() {
								@Override
								public void onSuccess(RespCreateRoom response) {
									((AnchorContract.AnchorView) AnchorPresentImpl.this.view).hideLoading();
									// On success the room key, the selected label and the whole
									// response are kept. respCreateRoom later supplies the publish
									// URL that initPkPrfile puts into the PK profile.
									if (response.httpRequestSuccess()) {
										((AnchorModelImpl) AnchorPresentImpl.this.model).setRoomKey(response.vdoid);
										((AnchorModelImpl) AnchorPresentImpl.this.model).setLabelId(((AnchorContract.AnchorView)AnchorPresentImpl.this.view).getStartLiveAnchorViewPagerView().getStartStreamView().getCurrentLabelId());
										AnchorPresentImpl.this.respCreateRoom = response;
										AnchorPresentImpl.this.shareAndGoStartLive(((AnchorContract.AnchorView) AnchorPresentImpl.this.view).getStartLiveAnchorViewPagerView().getStartStreamView().getShareType(), response);
									} else {
										// Each failure code gets its own recovery. -11013 shows a
										// toast and opens the profile editor with IS_FROM_ZONE
										// false. -20074 shows the server message in a one-button
										// dialog. -40004 opens settings at the stranger message
										// switch on confirm. -60 records a statistics failure and
										// opens the phone binding page. Any other code toasts the
										// response detail.
										switch (response.code) {
											case -11013:
												YzToastUtils.show("\u5934\u50cf\u592a\u5c0f\uff0c\u81f3\u5c11500*500");
												FragmentIntent fragmentIntent = new FragmentIntent(ZoneInfoEditFragment.class);
												fragmentIntent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, false);
												AnchorPresentImpl.this.view.startFragment(fragmentIntent);
												break;
											case -20074:
												CustomDialog customDialog = CustomDialogUtils.showTextSingleButtonDialog(AnchorPresentImpl.this.view.getBaseActivity(), null, response.getMsg(), Gravity.CENTER, ResourceUtils.getString(R.string.i_know), ResourceUtils.getColor(R.color.blue_text_color), v -> ((AnchorContract.AnchorView) AnchorPresentImpl.this.view).cancelDialog(DialogID.RICH_LEVEL_NO_CREATE_ROOM));
												AnchorPresentImpl.this.view.showDialog(customDialog, DialogID.RICH_LEVEL_NO_CREATE_ROOM);
												// Made cancelable after it is shown, so the dialog
												// can be dismissed without pressing its button.
												customDialog.setCancelable(true);
												break;
											case -40004:
												AnchorPresentImpl.this.view.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(AnchorPresentImpl.this.view.getBaseActivity(), v -> ((AnchorContract.AnchorView) AnchorPresentImpl.this.view).cancelDialog(DialogID.MYSTERY_USER_NO_CREATE_ROOM), v -> {
													((AnchorContract.AnchorView) AnchorPresentImpl.this.view).cancelDialog(DialogID.MYSTERY_USER_NO_CREATE_ROOM);
													((AnchorContract.AnchorView) AnchorPresentImpl.this.view).startFragment(SettingFragment.getSettingIntent(Integer.valueOf(R.id.stranger_message_switch)));
												}, response.getMsg(), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm)), DialogID.MYSTERY_USER_NO_CREATE_ROOM);
												break;
											case -60:
												StatisticsHelper.Instance.sendFailure(1, response.code, AnchorPresentImpl.this.view.getResString(R.string.need_binding_phone));
												//需要绑定手机，跳转绑定手机页面
												GoWebHelper.getInstance().goWebDefault(AnchorPresentImpl.this.view, "/withdraw/phone/readybind.html?", true);
												break;
											default:
												response.toastDetail(AnchorPresentImpl.this.getContext());
										}
									}
								}
								@Override
								public void onFailed(Throwable e) {
									super.onFailed(e);
									YzToastUtils.showNetWorkError();
									((AnchorContract.AnchorView) AnchorPresentImpl.this.view).hideLoading();
								}
							},
								new ErrorConsumer<Throwable>() {
									@Override
									public void errorDetail(String error) {
										// This error consumer only toasts; hiding the loading view
										// is left to onFailed above.
										YzToastUtils.showNetWorkError();
									}
								});
		});
		// Close on the pre-live screen leaves through exitRoomAction.
		view.setStartLiveCloseListener((View v) -> exitRoomAction());
	}

	
	/**
	 * 取消PK匹配，用户操作和超过规定时间后折用
	 */
	@Override
	public void cancelMatching() {
		// The pending timeout is removed first, so a user cancel is not followed by a second,
		// timed cancel.
		BaseApplication.commonHandler.removeCallbacks(cancelMatchingRunnable);
		((AnchorModelImpl) model).requestCancelMatching(pkType)
								 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

									@Override
									public void onSuccess(BaseBean baseBean) {
										if(baseBean.httpRequestSuccess()){
											// The state falls back to -1 with a failure toast only
											// if it is still -2 when the server confirms. All PK
											// dialogs are closed on any successful reply.
											if(getPkState()== -2){
												YzToastUtils.show(R.string.matching_fail);
												setPkState(-1,0,0);
												AgoraEngineHelper.log("取消匹配，设置pk状态_PK_STATE_NONE");
											}
											BasePkDialog.dismissAll();
										}else{
											baseBean.toastDetail(getContext());
										}

									}

									@Override
									public void onFailed(Throwable e) {
										super.onFailed(e);
										YzToastUtils.showNetWorkError();
									}
								});
	}


	/**
	 * 点击发起PK，显示PK对话框
	 */
	@Override
	public void showPkDialog() {
		// Disposes an in-flight type request so that two fast taps cannot both open dialogs.
		if (getPkTypeDisposable != null) {
			getPkTypeDisposable.dispose();
			getPkTypeDisposable = null;
		}
		getPkTypeDisposable = ((AnchorModelImpl) model).getPkTypes()
													   .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPkType>() {
														
														@Override
														public void onSuccess(RespPkType response) {
															//如果获取到了数据，说明无论当前直播间处于什么状态都应该跳转过去，否则提示错误
															if (response.httpRequestHasData()) {
																// The status picks the dialog. 0 resets the view
																// state to -1 and opens the type chooser; 1 shows an
																// inviting or matching dialog; 2 and 3 show in-PK
																// info; 4 shows punishing info; 5 shows end-time
																// info. Any other status shows nothing.
																int status = response.getStatus();
																switch (status) {
																case 1:
																	// pk匹配弹框--邀请匹配
																{
																	// Current types 1 and 2 show the inviting dialog
																	// with the server countdown and invitee. Any other
																	// type is stored as pkType and shows the random
																	// matching dialog with a countdown of 0.
																	if(response.getCurType()==1||response.getCurType()==2) {
																		//自己创建了房间，邀请朋友匹配中
																		UiPkInfoOrMatchingBean infoOrMatchingBean = UiPkInfoOrMatchingBean.buildInfo(ResourceUtils.getString(R.string.pk_inviting),
																																					 null,
																																					 1,
																																					 response.getCountdown(),
																																					 response.getInviteName(),
																																					 "",
																																					 response.getCurType(),
																																					 response.getPkid(),
																																					 response.getFace(),
																																					 response.getMatchid(),
																																					 response.getPkid());

																		view.showInfoOrMatchingDialog(infoOrMatchingBean);
																	}else {
																		//其他的处于其他匹配状态
																		pkType = response.getCurType();
																		UiPkInfoOrMatchingBean matching = UiPkInfoOrMatchingBean.buildInfo(ResourceUtils.getString(R.string.pk_matching),
																																		   ResourceUtils.getString(R.string.pk_tips_random),
																																		   0,
																																		   0,
																																		   null,
																																			"",
																																		   response.getCurType(),
																																		   response.getPkid(),
																																		   response.getFace(),
																																		   response.getMatchid(),
																																		   response.getPkid());
																		view.showInfoOrMatchingDialog(matching);
																	}
																}
																break;
																case 4:
																{
																	pkInfoDialog(response, ResourceUtils.getString(R.string.punishing));
																}
																break;
																case 2:
																case 3: {
																	pkInfoDialog(response, ResourceUtils.getString(R.string.in_pk));
																}
																break;
																case 5: {
																	pkInfoDialog(response, ResourceUtils.getString(R.string.end_time));
																}
																break;
																case 0:
																	view.setPkState(-1, 0);
																	UiPkTypeBean uiPkTypeBean = UiPkTypeBean.build(response);
																	view.showPkDialog(uiPkTypeBean);
																	break;
																}
															} else {
																response.toastDetail(getContext());
															}
														}
														
														
														@Override
														public void onComplete() {
															super.onComplete();
															// Loading is hidden only in onComplete.
															view.hideLoading();
														}
													});
	}

	
	/**
	 * Shared by statuses 2 to 5, which differ only in the title string. The response face fills
	 * two arguments, and the countdown argument is 0.
	 */
	private void pkInfoDialog(RespPkType response, String str) {
		UiPkInfoOrMatchingBean bean = UiPkInfoOrMatchingBean.buildInfo(str,
																	   null,
																	   3,
																	   0,
																	   response.getInviteName(),
																	   response.getFace(),
																	   response.getCurType(),
																	   response.getPkid(),
																	   response.getFace(),
																	   response.getMatchid(),
																	   response.getPkid());

		view.showInfoOrMatchingDialog(bean);
	}

	@Override
	public void pkFinish() {
		super.pkFinish();
		// super.pkFinish runs first. If the state is then -1, the PK already ended another way and
		// no finish request is sent.
		if(getPkState()==-1){
			AgoraEngineHelper.log("pk因为其他原因结束了");
			return;
		}
		((AnchorModelImpl) model).requestPkFinish(pkId, matchId)
								 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPkFinish>() {
									@Override
									public void onSuccess(RespPkFinish response) {
										if(response.httpRequestHasData()){
											AgoraEngineHelper.log("pk結束接口請求成功："+response.json);
											// Points and top three are looked up by user id: this
											// room's id gives this anchor's side and pkId gives
											// the opponent's. isOncemore is passed on as true only
											// when it equals 1.
											switchPkViewToPkFinish(response.data.getPkUser(AnchorPresentImpl.this.getRoomId()+"").point,
																   response.data.getPkUser(pkId).point,
																   response.data.getCountdown(),
																   response.data.getTopThree(getRoomId()+""),
																   response.data.getTopThree(pkId+""),
																   response.data.content,
																   response.data.isOncemore==1);

										}else {
											// A reply without data force-stops and reports to the
											// server, while the network failure below force-stops
											// without reporting.
											response.toastDetail(getContext());
											AgoraEngineHelper.log("nextstep接口返回失败");
											//强制停止pk吧
											stopPk(true,false,true);
										}
									}

									@Override
									public void onFailed(Throwable e) {
										super.onFailed(e);
										YzToastUtils.showNetWorkError();
										AgoraEngineHelper.log("nextstep接口网络错误");
										//强制停止pk吧
										stopPk(true,false,false);
									}
								});
	}

	
	@Override
	public void pkSomeoneInviteYouPk(HandlerRoomBusiness.RoomImObserver observer, PushPkSomeoneInviteYou pushPkSomeoneInviteYou) {

		AnchorContract.AnchorView anchorView= (AnchorContract.AnchorView) view;
		// The push timeout is divided by 1000 for the dialog, so 15500 gives 15. type and oncemore
		// become true only when they equal 1.
		UiReceivedInvitationBean uiReceivedInvitationBean = new UiReceivedInvitationBean(
																						 pushPkSomeoneInviteYou.data.face,
																						 pushPkSomeoneInviteYou.data.nickname,
																						 pushPkSomeoneInviteYou.data.level,
																						 pushPkSomeoneInviteYou.data.pkid,
																						 false,
																						 pushPkSomeoneInviteYou.timeout / 1000,
																						 pushPkSomeoneInviteYou.data.type==1?true:false,
																						 pushPkSomeoneInviteYou.data.matchid,
																						 pushPkSomeoneInviteYou.data.oncemore==1?true:false);
			anchorView.showSomeonePkInvitationDialog(uiReceivedInvitationBean);

	}


	@Override
	public void startPk(UiPkBean uiPkBean, String channelId, String matchId) {
		// The base start and dialog cleanup run first, then the state from the bean is applied.
		// After that the streamer's own push stops before any frame is forwarded to the engine.
		super.startPk(uiPkBean, channelId, matchId);
		view.removeAllPkDialog();
		if(uiPkBean!=null) {
			// The bean's type is replaced by this presenter's pkType, so pushPkMatchingSuccess
			// stores the pushed type before it reaches here.
			uiPkBean.setPktype(pkType);
			AgoraEngineHelper.log("startPk->"+uiPkBean.getState());
			setPkState(uiPkBean.getState(), pkType, uiPkBean.getCurrentRemainingTime());
		}
		if(streamer!=null) {
			streamer.stopStream();
		}

		initPkPrfile(channelId);
		// The engine and local preview are created only after the local video container has been
		// laid out. initPkPrfile has run by then, so the profile fields are ready.
		ViewUtils.whenViewGlobalLayout(view.getPkView().binding.flPkVideoAnchorLocal)
				 .subscribe((o)->{
					 initAgoraEngine();
					 GLSurfaceView localSurfaceView =  ((AnchorContract.AnchorView) view).getLocalSurfaceView();
					 agoraEngineHelper.previewMySelf(localSurfaceView,pkProfile.agoraUid);
					 streamer.setOnFrameAvailableListener((nv21Bytes,texId,textureBuffer,texWidth,texHeight,timestampNs)-> {
							 if(agoraEngineHelper!=null) {
								 // The streamer's raw frame goes to the RTC engine with its size.
								 agoraEngineHelper.pushExternalVideoFrame(nv21Bytes, texWidth, texHeight);
							 }
					 });
				 });
	}
	
	@Override
	public void pushPkMatchingSuccess(HandlerRoomBusiness.RoomImObserver observer, PushPkMatchingSuccess pushPkMatchingSuccess) {
		super.pushPkMatchingSuccess(observer, pushPkMatchingSuccess);
		// A match has arrived, so the matching timeout is dropped and the pushed type is stored
		// before the PK starts.
		BaseApplication.commonHandler.removeCallbacks(cancelMatchingRunnable);
		this.pkType = pushPkMatchingSuccess.type;

		// Each listed user who is not the current account triggers the bottom bar's state change
		// and a startPkInternal call with that user's face and nickname.
		for (PushPkMatchingSuccess.PkUser pk : pushPkMatchingSuccess.list) {
			if (!AccountInfoUtils.isMe(pk.uid)) {
				view.getLiveContentBottomView().pkStateChange();
				// 取列表中最后一个不是本房间的用户作为对手
				String pkId = null;
				for (PushPkMatchingSuccess.PkUser pkUser : pushPkMatchingSuccess.list) {
					if (!StringUtils.equals(pkUser.uid, "" + mRespJoinRoom.room.roomId)) {
						pkId = pkUser.uid;
					}
				}
				startPkInternal(pk.face,
								pk.nickname,
								pkId,
								pushPkMatchingSuccess.timeout,
								pushPkMatchingSuccess.matchid,
								pushPkMatchingSuccess.channelid,
								pushPkMatchingSuccess.isLikePk);
			}
		}
	}

	private void startPkInternal(String face,
								 String nickName,
								 String pkId,
								 int timeout,
								 String matchid,
								 String channelid,
								 int isLikePk) {
		// The body is posted to the UI thread because startPk works on views. Once-more items are
		// cleared first, and the start bean is built with its two optional fields set to null.
		view.getBaseActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				clearPkOnceMore();
				startPk(
						UiPkBean.buildStartUiPkBean(
								face,
								nickName,
								pkId,
								timeout,
								null,
								null,
								isLikePk),
						channelid,
						matchid
				);
			}
		});
	}


	/**
	 * 发起PK方：对方接受了你的邀请，开始PK
	 *
	 * @param pushPkSomeoneAcceptYou
	 */
	@Override
	public void pkSomeoneAcceptYou(HandlerRoomBusiness.RoomImObserver observer, PushPkSomeoneAcceptYou pushPkSomeoneAcceptYou) {
		AgoraEngineHelper.log("对方接受了你的邀请："+pushPkSomeoneAcceptYou.toString());
		// With no PK running (state -1, -2 or -3), an acceptance starts a new PK. During a PK,
		// only an acceptance with oncemore == 1 is honoured: the next round is prepared with its
		// matchid and startInPk is called. Anything else is logged and dropped.
		if (pkState == -1 || pkState == -2 || pkState == -3) {
			AgoraEngineHelper.log("对方接受了你的邀请-》当前处于没有处于PK状态，开始PK");
			startPkInternal(	pushPkSomeoneAcceptYou.face,
								pushPkSomeoneAcceptYou.nickname,
								pushPkSomeoneAcceptYou.pkid,
								pushPkSomeoneAcceptYou.timeout,
								pushPkSomeoneAcceptYou.matchid,
								pushPkSomeoneAcceptYou.channelid,
								pushPkSomeoneAcceptYou.isLikePk);
		}else{
			AgoraEngineHelper.log("对方接受了你的邀请-》当前处于没有处于状态，再来一次->"+pushPkSomeoneAcceptYou.oncemore);
			if(pushPkSomeoneAcceptYou.oncemore==1){
				readyPkOnceMore(pushPkSomeoneAcceptYou.matchid);
				startInPk(pushPkSomeoneAcceptYou.matchid,true);
			}else {
				AgoraEngineHelper.log("非法的‘有人接受了你的PK邀请’消息，我正在PK");
			}
		}

	}

	@Override //通知触发时，此时用户已经从声网服务器收到此时主播拉起的流
	public void onUserJoin(int id) {
		// On the UI thread a new remote view is created, installed in the anchor view and then
		// used to render the joined uid.
		view.getBaseActivity().runOnUiThread(()->{
			((AnchorContract.AnchorView) view).setRemoteView(agoraEngineHelper.creawteRemoteView());
			agoraEngineHelper.previewOther(id, ((AnchorContract.AnchorView) view).getRemoteView());
		});
	}

	private void initAgoraEngine(){
		// Every setting comes from pkProfile, so initPkPrfile must have run first. The presenter
		// is registered as the callback before the engine is configured and joins the profile's
		// channel with its uid.
		agoraEngineHelper = new AgoraEngineHelper(getContext(),pkProfile.publishUrl,pkProfile.fps,pkProfile.finalWidth,pkProfile.finalHeight,pkProfile.targetbitrate,pkProfile.agoraUid);
		agoraEngineHelper.setAgoraCallback(this);
		agoraEngineHelper.configEngine(1,pkProfile.finalWidth,pkProfile.finalHeight);
		agoraEngineHelper.joinChannel(pkProfile.chanelId,pkProfile.agoraUid);
	}

	@Override
	public void onPkMatching(int matchTime){
		// Restarts the timeout, so cancelMatching runs matchTime milliseconds after the latest
		// call unless a match arrives; for example, 30000 cancels 30 seconds later.
		BaseApplication.commonHandler.removeCallbacks(cancelMatchingRunnable);
		BaseApplication.commonHandler.postDelayed(cancelMatchingRunnable,matchTime);
	}

	private void initPkPrfile(String chanelId) {
		// A configured profile is preferred. The fallback uses 15 fps and 1200 bitrate, with the
		// streamer's size, or 540x960 when there is no streamer.
		pkProfile = LiveConfigHelper.getInstance().getPkProfile();
		if(pkProfile==null) {
			pkProfile = new RespLiveConfig.PkProfile(respCreateRoom.url,
													 15,
													 streamer!=null?streamer.getVideoWidth():540,
													 streamer!=null?streamer.getVideoHeight():960,
													 AccountInfoUtils.getIntUid(),
													 chanelId,
													 1200);
		}
		// A zero fps or bitrate is replaced by 30 or 1200; for example, fps 0 with bitrate 800
		// ends as 30 and 800.
		if(pkProfile.fps==0){
			pkProfile.fps=30;
		}

		if(pkProfile.targetbitrate==0){
			pkProfile.targetbitrate=1200;
		}

		// Whatever the source, the publish URL, channel, size and uid are then overwritten from
		// the created room, the streamer and the account. Only fps and bitrate come from the
		// profile itself.
		pkProfile.publishUrl=respCreateRoom.url;
		pkProfile.chanelId=chanelId;
		pkProfile.finalWidth=streamer.getVideoWidth();
		pkProfile.finalHeight=streamer.getVideoHeight();
		pkProfile.agoraUid=AccountInfoUtils.getIntUid();
	}

	@Override
	public void JoinRoomSuccess(RespJoinRoom obj) {
		super.JoinRoomSuccess(obj);
		if(obj!=null&&obj.room!=null) {
			ImageLoaderHelper.getInstance().getBitmapWithoutImageView(view.getBaseActivity(), UiTool.getSrcPic(obj.room.face), -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
				  @Override
				  public void getOriginalBitmap(Bitmap bitmap) {
					  // The room face is scaled to 100x100, given alpha and blurred with 11 to
					  // become the loading bitmap.
					  mLoadingBitmap = ImageUtil.getBlurBitmap(ImageUtil.getAlphaBitmap(ImageUtil.zoomBitmap(bitmap, 100, 100)), 11);
				  }
			});
		}
		// The countdown is shown only once the streamer has initialised.
		if(streamerInitSuc) {
			view.viewCountdown();
		}
	}

	@Override
	public void stopPk(boolean forceStop, boolean clickByMe, boolean needReportStopToServer) {
		// Stops using the stored matchId and pkId fields.
		stopPk(forceStop, clickByMe, needReportStopToServer,matchId, pkId);
	}

	@Override
	public void stopPk(boolean forceStop, boolean clickByMe, boolean needReportStopToServer,String matchid,String pkid) {
		AgoraEngineHelper.log("stopPk：當前狀態"+pkState);

		if (pkState == -1) { // 说明已经PK结束了
			return;
		}
		// Saved so that a failed stop started by the user can restore the old state before the
		// retry dialog is offered.
		final int stateBeforeStop = pkState;

		// The stop request is retried up to three more times on error, delivered on the main
		// thread and registered with the room's subscriptions.
		addSubscriptionInRoom(((AnchorModelImpl) model).requestPkStop(pkid,
																matchid,
																forceStop,
																pkState,
																needReportStopToServer)
													 .retry(3)
													 .compose(RxSchedulers.io_main())
													 .subscribe(
														result -> {
															// Only stops started by the user wait for the
															// server. On success they run the base stop and
															// local teardown; on failure they restore the old
															// state and offer a retry. Other stops have already
															// been torn down below.
															if (clickByMe) {
																if (!result.httpRequestSuccess()) {
																	pkState = stateBeforeStop;
																	showRetryStopPkDialog(forceStop, clickByMe);
																} else {
																	AgoraEngineHelper.log("stop接口调用成功");
																	super.stopPk(forceStop, clickByMe, needReportStopToServer);
																	stopPkInternal();
																}
															}
														},
														error -> {
															((AnchorContract.AnchorView) view).hideLoading();
															if (clickByMe) {
																pkState = stateBeforeStop;
																showRetryStopPkDialog(forceStop, clickByMe);
															}
														},
														() -> ((AnchorContract.AnchorView) view).hideLoading()));
		//本地先关闭pk状态
		pkState = -1;
		// Frame forwarding is cut at once, without waiting for the server's answer.
		streamer.setOnFrameAvailableListener(null);
		if(clickByMe) {
			view.showLoading();
		}
		// Stops not started by the user tear down immediately and always pass true for reporting
		// to the base class.
		if(!clickByMe) {
			super.stopPk(forceStop, clickByMe, true);
			stopPkInternal();
		}
	}

	/**
	 * Posted to the UI thread. It pushes the current pkState to the view with zero type and
	 * countdown, removes the PK view, destroys the engine and restarts the streamer's own push.
	 */
	private void stopPkInternal(){
		view.getBaseActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AgoraEngineHelper.log("stopPkInternal setPkState+"+pkState);
				setPkState(pkState, 0, 0);
				view.removePkView();
				if(agoraEngineHelper!=null){
					agoraEngineHelper.destory();
				}
				if(streamer!=null) {
					streamer.setOnFrameAvailableListener(null);
					streamer.resumeAndStart();
				}

			}
		});
	}


	@Override
	public void userStopPk(String matchId,String pkId) {
		// State 3 stops at once without confirmation and as not started by the user, so teardown
		// happens immediately. In state 2 only the winner may end the punishment, after
		// confirming; the loser gets an info dialog. Any other state warns that stopping loses the
		// PK and, on confirm, stops with the passed ids and closes all PK dialogs.
		if (getPkState() == 3) {
			stopPk(false, false, true);
		} else if (getPkState() == 2) {
			//结束中状态：如果我赢了终止惩罚，否则不能终止惩罚；
			if (view.getPkView().isMyWin()) {
				CustomDialog confirmDialog = CustomDialogUtils.showTextTwoButtonDialog(getContext(), ResourceUtils.getString(R.string.sure_stop_punish), (View v) -> {
					((AnchorContract.AnchorView) view).cancelDialog(DialogID.CONFIRM_DIALOG);
				}, (View v) -> {
					((AnchorContract.AnchorView) view).cancelDialog(DialogID.CONFIRM_DIALOG);
					stopPk(false,true,true);
				});
				view.showDialog(confirmDialog, DialogID.CONFIRM_DIALOG);
			}else if (!view.getPkView().isMyWin()) {
				CustomDialog youAreLooserCannotStopDialog = CustomDialogUtils.showTextSingleButtonDialog(getContext(), ResourceUtils.getString(R.string.tips), ResourceUtils.getString(R.string.you_are_looser_cannot_stop), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						view.cancelDialog(DialogID.CONFIRM_DIALOG);
					}
				});
				view.showDialog(youAreLooserCannotStopDialog, DialogID.CONFIRM_DIALOG);
			}else{
				//程序不应该走到这里
				stopPk(false,true,true);
			}
		} else {
			CustomDialog youPkStopWillLostDialog = CustomDialogUtils.showTextTwoButtonDialog(getContext(), ResourceUtils.getString(R.string.you_pk_stop_will_lost), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					view.cancelDialog(DialogID.FORCE_STOP_PK);
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					view.cancelDialog(DialogID.FORCE_STOP_PK);
					AnchorPresentImpl.this.stopPk(false,false,true,matchId,pkId);
					BasePkDialog.dismissAll();
				}
			});
			view.showDialog(youPkStopWillLostDialog, DialogID.FORCE_STOP_PK);
		}
	}
	
	/**
	 * 结束PK失败，显示重试对话框
	 */
	private void showRetryStopPkDialog(boolean forceStop, boolean clickByMe) {
		// Confirm calls stopPk again with the same flags and reporting on. pkState was restored
		// before this dialog appeared, so the early return for -1 does not skip the retry.
		CustomDialog endPkFailDialog = CustomDialogUtils.showTextTwoButtonDialog(getContext(), ResourceUtils.getString(R.string.end_pk_fail), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.cancelDialog(DialogID.END_PK_FAIL);
			}
		}, (View v) -> {
			((AnchorContract.AnchorView) view).cancelDialog(DialogID.END_PK_FAIL);
			stopPk(forceStop, clickByMe,true);
		});
		view.showDialog(endPkFailDialog, DialogID.END_PK_FAIL);
	}


	

	/**
	 * Broadcasts posted under this tag play the global animation with no second argument.
	 */
	@Subscribe(
	tags = {
	@Tag("GlobalGiftAnimationView")
	}
	)
	public void onEventMainThread(BroadcastBean broadcastBean) {
		view.showGlobalAnimation(broadcastBean, null);
	}

	@Subscribe
	public void onEvent(AuthEvent event) {

		try {
			// An auth event with code 1 leaves the room while a view is attached, and any
			// exception is only logged.
			if (event.getCode() == 1 && view != null) {
				exitRoom();
			}

		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}


	@Override
	public void exitRoom() {
		super.exitRoom();
		streamer.exitRoom();
		if(agoraEngineHelper!=null){
			agoraEngineHelper.destory();
		}
		// Also sends a cancel-matching request, which removes any pending matching timeout.
		cancelMatching();
	}
	
	@Override
	public void close(boolean previewEnable) {
		// Without an active stream only the room is left; otherwise the base class closes with the
		// preview flag.
		if (!isStreaming) {
			exitRoomWithoutStreaming();
		} else {
			super.close(previewEnable);
		}
	}

	public void setMute(boolean mute){
		// Has an effect only while a PK engine exists.
		if(agoraEngineHelper!=null){
			agoraEngineHelper.setMute(mute);
		}
	}

	@Override
	public void onVideoError(int wwResult) {

	}
	
}
