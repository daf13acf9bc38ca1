/*
 * Shared live-room presenter logic for both the anchor and the viewer sides. It joins and leaves a
 * room over HTTP and the room socket, keeps the join response as the room's shared state, and
 * turns IM pushes (entries, gifts, likes, PK scores, notices) into view calls. joinRoom first
 * registers an interim IM observer for entry effects; once the join response succeeds, it swaps in
 * this presenter as the full observer. exitRoom and forceToOffline undo the socket, observer and
 * subscription registrations. The static live state records process-wide whether the user is
 * watching, living or neither, and PK progress lives in pkId, matchId, pkType and pkState.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.eventbus.NetworkEvent;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor;
import com.ixtevo.resource.list.requestor.MotoringResourceListRequestor;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxManage;
import com.ixtevo.share.ShareContentHelper;
import com.ixtevo.share.ShareContentWebpage;
import com.ixtevo.share.ShareManager;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.biz.ui.UiPkBean.DevoteUser;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.im.pk.PushPkDestroy;
import com.ixnetor.community.entity.im.pk.PushPkFinish;
import com.ixnetor.community.entity.im.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneAcceptYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneInviteYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneRefuseYou;
import com.ixnetor.community.entity.im.pk.PushPkSomeoneSupportGift;
import com.ixnetor.community.entity.im.pk.PushPkStart;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHardViewLiveRoom;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushLiveGlobalNotice;
import com.ixnetor.community.entity.im.room.PushRecommendStateChange;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGag;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGuardian;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.LiveManagerMessage;
import com.ixnetor.community.entity.im.room.msg.SystemChatAreaMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.LivePurviewLevel;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser;
import com.ixnetor.community.entity.net.room.RespBarrageCardBean;
import com.ixnetor.community.entity.net.room.RespGameEntrance;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.HandlerRoomBusiness.RoomImObserver;
import com.ixnetor.community.helper.ScreenShotListenManager;
import com.ixnetor.community.helper.live.room.DefaltRoomImObserver;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract.AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract.BaseLiveModel;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract.BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract.BaseLivePresent.ImageCaptureCallBack;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract.BaseLiveView;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract.ViewerView;
import com.ixnetor.community.ui.biz.live.widget.ScreenShotShareDialog;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract base: subclasses must supply getRoomKey, and many PK, manager and camera hooks here do
 * nothing. It implements RoomImObserver so that, after a successful join, the presenter itself can
 * be registered with HandlerRoomBusiness for the current room id.
 */
public abstract class BaseLivePresentImpl<M extends BaseLiveModel, V extends BaseLiveView>
		extends BaseLivePresent<M, V>
		implements
		HandlerRoomBusiness.RoomImObserver
{
	/**
	 * Guards endLive so it runs its teardown only once per room; joinRoom resets it to false.
	 */
	private boolean isExitRoom;
	/**
	 * Static, so every presenter instance shares it. joinRoom(true) sets it; exitRoom(true),
	 * forceToOffline and onDestroy clear it to STATE_NOTHING. forceToOffline reads it to decide
	 * whether any teardown is needed.
	 */
	protected static int sLiveState;
	public static final int STATE_NOTHING = 0;
	public static final int STATE_WATCHING = 1;
	public static final int STATE_LIVING = 2;
	/**
	 * Join response for the current room. It is set in JoinRoomSuccess and nulled on exit or
	 * forced offline, and most push handlers check hasSuccessJoinRoom before touching it.
	 */
	protected RespJoinRoom mRespJoinRoom;
	protected int pkType;
	/**
	 * Uid of the opposing side in a PK, taken from UiPkBean.getRightUid in startPk.
	 * pkSomeoneSupportGift uses it to pick the right-hand score, and stopPk clears it.
	 */
	protected String pkId;
	protected String matchId;
	// -1 表示当前没有pk
	protected int pkState = -1;
	/**
	 * Running like counter that decides which like pops are special. It starts from room.lookSum
	 * on join and grows by each PushLike.num.
	 */
	private int mPopNum;
	/**
	 * Set when endLive handles an anchor's end. The exitRoom call that follows then skips the
	 * anchor's loading dialog and leave-room settlement, because endLive already added the end
	 * view.
	 */
	private boolean mForceAnchorEndLive = false;
	private Dialog mShareDialog;
	/**
	 * Created lazily once per presenter in registerScreenShotListenManager. It is started on join
	 * and on return to the foreground, and stopped on exit, background and forced offline.
	 */
	private ScreenShotListenManager mScreenShotManager = null;
	protected boolean mHidden = false;
	protected int task;
	/**
	 * True from joinRoom until exitRoom or joinRoomFail; hasExitedRoom returns its negation.
	 */
	private boolean mHasJoinedRoom = false;
	/**
	 * Holds the pending hard-dialog image load, so a newer push can cancel the older one.
	 */
	private Disposable disposable;
	private Disposable userInfoSubs;
	/**
	 * Also reached through defaltRoomImObserver before the join response arrives, so entry effects
	 * can show while joining.
	 */
	@Override
	public void enterEffectWithoutMotoring(RoomImObserver observer, PushEmptyEffectEnter emptyEffectEnter) {
		LogUtils.i("enterEffectWithoutMotoring start-BaseLivePresentImpl ");
		view.showEnterEffectWithoutMotoring(emptyEffectEnter);
		LogUtils.i("enterEffectWithoutMotoring end-BaseLivePresentImpl ");

	}
	@Override
	public void pushLiveGlobalNotice(PushLiveGlobalNotice tipsMsg) {
		view.showGlobalAnimation(null,tipsMsg);
	}

	/**
	 * 贵族动画
	 * */
	@Override
	public void pushSomeoneBeGuardian(RoomImObserver observer, PushSomeoneBeGuardian tipsMsg) {
		// The guard total and the viewer-list marker update only for pushes about this room
		// outside replay. The opening animation below plays for any push.
		if (StringUtils.equals(tipsMsg.roomId,"" + getRoomId()) && !isVideoReplayLive()) {
			// Only a positive guardTotal overwrites the cached total, so a push carrying 0 keeps
			// the previous count.
			if (hasSuccessJoinRoom() && tipsMsg.guardTotal > 0) {
				getRespJoinRoom().guardTotal = tipsMsg.guardTotal;
			}
			view.updateUserGuardPointViewerList(StringUtils.toInt(tipsMsg.userId), tipsMsg.guardian, tipsMsg.guardTotal);
		}
		view.showOpenGuardianAnimation(tipsMsg);
	}

	/**
	 * 开通贵族动画是否正在播放中
	 * @return
	 */
	@Override
	public boolean isShowOpenGuardianAnimation() {
		return view.isShowOpenGuardianAnimation();
	}

	/***
	 * 取消开通贵族动画
	 */
	@Override
	public void cancelOpenGuardianAnimation() {
		view.cancelOpenGuardianAnimation();
	}

	/**
	 * 直播间弹窗
	 * @param observer
	 * @param tipsMsg
     */
	@Override
	public void pushLiveHardDiaolog(RoomImObserver observer,final PushHardViewLiveRoom tipsMsg){
        // Cancels any load still running, so only the most recent hard-dialog push can reach the
        // view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable =  ObservableWrapper.create(new ObservableOnSubscribe<Bitmap>() {
            /**
             * 载入图片转为BITMAP
             */
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Runs on the io scheduler and loads the picture scaled to the screen's width and
                // height.
                Bitmap bm = ImageUtil.getBitmapFromUrl(ResourceUrlGetter.getSrcPic(tipsMsg.getPictureUrl()),  ScreenUtils.getScreenWidth(BaseApplication.getAppContext()), ScreenUtils.getScreenHeight(BaseApplication.getAppContext()));
                if (bm == null) {
                    LogUtils.e("");
                    // A null bitmap ends the stream with an error, so onSuccess never runs and no
                    // dialog appears.
                    emitter.onError(new RxException("图片加载失败"));
                    emitter.onComplete();
                } else {
                    emitter.onNext(bm);
                    emitter.onComplete();
                }


            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallbackSubscriber<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bm) {
                        // isAnchor is tested first, so display only filters what viewers see:
                        // anchors get every hard dialog, viewers only those with display 1.
                        int type = tipsMsg.getType();
                        int display = tipsMsg.getDisplay();
                        String url = tipsMsg.getJumpUrl();
                        //直播间弹窗 0-主播端 1-主播端和观众端

                        if(isAnchor()){
                            view.showHardDialog(bm, type,url,display);

                        }else if(display == 1){
                            view.showHardDialog(bm, type, url,display);
                        }


                    }

                    @Override
                    public void onFailed(Throwable t) {
                        super.onFailed(t);
                    }

                });
	}

	/**
	 * 直播间网页弹窗
	 * @param observer
	 * @param tipsMsg
     */
	@Override
	public void pushLiveRoomWebview(RoomImObserver observer, final PushHardViewLiveRoom tipsMsg){
		// Same audience rule as the hard dialog: anchors always, viewers only when display is 1.
		int display = tipsMsg.getDisplay();
		//直播间弹窗 0-主播端 1-主播端和观众端
		if (isAnchor() || display == 1){
			view.showLiveRoomWebview(tipsMsg);
		}
	}

	/**
	 * 宝箱
     */
	@Override
	public void pushReceiveGemBox() {
		view.refreshReceiveGemBoxList();
	}

	@Override public ShareManager getShareManager() {
		return shareManager;
	}
	protected ShareManager shareManager = new ShareManager();

	//关注
	@Override
	public void followAnchor(String uid) {
		// uid may be the room owner or the PK opponent; on success the code updates whichever of
		// the top view and PK bean matches it.
		HttpUtils.followRoom(StringUtils.toInt(uid)).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean baseBean) {
				if (baseBean.httpRequestSuccess()) {
					if (StringUtils.equals(uid,"" + getRoomId())){
						view.getLiveContentTopView().setFollowed(true);
						// Stored in the join response so later readers such as endLive, which
						// copies it into EndLive.liked, see the followed state.
						mRespJoinRoom.room.isLike = 1;
					}
					if (view.getPkView() != null &&  StringUtils.equals(view.getPkView().getUiPkBean().getRightUid() , uid)){
						view.getPkView().getUiPkBean().setFollowOther(true);
					}
					YzToastUtils.show(R.string.flow_suc);
				} else if (-11022 == baseBean.code) { //已经关注了
					if (StringUtils.equals(uid,"" + getRoomId())){
						view.getLiveContentTopView().setFollowed(true);
					}
					if (view.getPkView() != null &&  StringUtils.equals(view.getPkView().getUiPkBean().getRightUid() , uid)){
						view.getPkView().getUiPkBean().setFollowOther(true);
					}
					baseBean.toastDetail(getContext());
				} else {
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

	@Override
	public void share(RespUserConfig respUserConfig, int platform) {
		ShareContentWebpage shareContentWebpage = null;
		// Scans every liveshare entry: anchors use stype 1, viewers stype 2. If several match, the
		// last one wins; if none matches, a network-error toast is shown and nothing is shared.
		for (RespUserConfig.LiveshareEntity liveShare : respUserConfig.liveshare) {
			if (isAnchor()) {
				if (liveShare.stype == 1) {
					shareContentWebpage = ShareContentHelper.getAnchorShareContent(liveShare);
				}
			} else {
				if (liveShare.stype == 2) {
					// Viewer share content is built from the room's middle-size face picture, the
					// room id and the anchor nickname, so mRespJoinRoom must be set.
					shareContentWebpage = ShareContentHelper
							.getViewerShareContent(liveShare, UiTool.getMiddleSizePic(mRespJoinRoom.room.face), mRespJoinRoom.room.roomId + "", mRespJoinRoom.room.nickName);
				}
			}
		}

		if (shareContentWebpage != null){
			shareManager.share(view.getFragment(),shareContentWebpage,platform, mRespJoinRoom.room.roomId + "",2);
		} else {
			YzToastUtils.showNetWorkError();
		}
	}

	@Override
	public void cancelDewAwardEffect() {
		view.cancelDewAwardEffect();
	}

	public static int getLiveState() {
		return sLiveState;
	}

	@Override
	public void setMV(M m, V v) {
		super.setMV(m, v);
		// Logs the concrete subclass together with the model and view that were just attached.
		LogUtils.i("class --- >" + this.getClass().getSimpleName() + " model:" + model + " view:" + view);
	}

	@Override
	public void pkAnchorLiveStateChange(LiveStateChange state) {
		// Ignored until the join succeeds and while no PK is running (pkState -1).
		if (!hasSuccessJoinRoom() || pkState == -1) return;
		view.pkAnchorLiveStateChange(state.status);
	}

	@Override
	public void pkSomeoneSupportGift(RoomImObserver observer, PushPkSomeoneSupportGift supportGift) {
		// Scores are keyed by the room id, so nothing is done before the join succeeds.
		if (mRespJoinRoom == null || mRespJoinRoom.room == null)  return;

		if(supportGift.firstblood == 1) {
			mRespJoinRoom.room.roomId.intValue();
			int roomid = supportGift.roomid;
		}

		// Left is the entry whose uid equals this room id; right is the entry whose uid equals
		// pkId. Other entries are ignored, and missing sides stay 0. Example: room 100, pkId
		// "200", list [{200, 30}, {100, 50}] gives left 50 and right 30.
		int rightPoint = 0,leftPoint = 0;

		for (PushPkSomeoneSupportGift.RankInfo rank : supportGift.pkpointlist) {
			if (StringUtils.equals(mRespJoinRoom.room.roomId.toString() ,rank.uid)) {
				leftPoint = rank.point;
			} else {
				if (StringUtils.equals(rank.uid, pkId)) {
					rightPoint = rank.point;
				}
			}
		}

		if (view.getPkView() == null) return;
		// A gift sent in this room animates on the left, any other on the right; both current
		// totals are passed either way.
		if (mRespJoinRoom.room.roomId.intValue() ==  supportGift.roomid) {
			view.getPkView().supportPkLeft(UiPkBean.DevoteUser.build(supportGift.userinfo),supportGift.incrvalue,leftPoint,rightPoint);
		} else {
			view.getPkView().supportPkRight(UiPkBean.DevoteUser.build(supportGift.userinfo),supportGift.incrvalue,leftPoint,rightPoint);
		}
	}

	@Override
	public int getPkState() {
		return pkState;
	}

	public String getPkId(){
		return pkId;
	}

	@Override
	public void pushPkDestroy(RoomImObserver observer, PushPkDestroy pkDestroy) {
		// The destroy push always goes through stopPk, which here resets PK fields and state
		// regardless of its three flags.
		stopPk(false,true,true);
	}

	@Override
	public void startPk(UiPkBean uiPkBean,String agoraKey ,String matchId) {

		//开启pk
		this.matchId = matchId;
		// Records the opponent and initial state before switching the view, so score pushes
		// arriving after this can be matched to pkId.
		pkId = uiPkBean.getRightUid();
		pkState = uiPkBean.getState();
		view.switchToPkView(uiPkBean);
	}

	@Override
	public void stopPk(boolean suspend,boolean refreshBottom,boolean sendServer) {

		matchId = null;
		pkId = null;
		AgoraEngineHelper.log("stopPk - >setPkState ->RoomConstants.PK_STATE_NONE");
		// State and type -1 mean no PK; viewType 0 goes to the view.
		setPkState(-1, -1, 0);
	}

	//获取pk结果
	@Override
	public boolean isLeftWin() {
		// Reads the PK view directly, so it is only meaningful while view.getPkView() returns a
		// view.
		return view.getPkView().leftWin();
	}

	@Override
	public void endLive(EndLive endLive) {
		//结束直播只处理一次
		if (isExitRoom) {
			return;
		}
		// Removes the PK view before the end view is built.
		view.removePkView();
		isExitRoom = true;
		if (isAnchor()) {
			mForceAnchorEndLive = true;
		}
		// A null push is allowed. When a join response exists, the room id, nickname, face and
		// follow state are copied from it so the end view can show the anchor.
		if (endLive == null) {
			endLive = new EndLive();
		}

		LogUtils.debug("chenhj, EndLive -> " +  endLive);

		if (mRespJoinRoom != null) {
			endLive.roomId = mRespJoinRoom.room.roomId;
			endLive.nickname = mRespJoinRoom.room.nickName;
			endLive.face = mRespJoinRoom.room.face;
			endLive.liked = mRespJoinRoom.room.isLike == 1;
		}

		endLive.loadingbitmap = model.getLoadingBitmap();

		// exitRoom true: the end view is added first and the room is torn down afterwards;
		// exitRoom nulls mRespJoinRoom, so the copying above has to happen before.
		endLiveRealActs(endLive,true);
	}

	/**
	 * Anchor presenters attach the end view to the live root. Every other case casts the view to
	 * ViewerView, so a non-anchor presenter must be paired with a ViewerView.
	 */
	protected void endLiveRealActs(EndLive endLive, boolean exitRoom) {
		//结算页片段显示
		if (isAnchor() && this instanceof AnchorPresent) {
			//添加结算页
			view.getLiveRootView().addView(view.getEndLiveView(endLive));

		} else {
			ViewerView viewerView = (ViewerView) view;
			viewerView.getShowingContainer().addView(viewerView.getEndLiveView(endLive));
			//把关闭页面的按钮取消显示
			viewerView.setCloseViewVisibility(View.INVISIBLE);
		}
		if(exitRoom) {
			exitRoom();
		}
		view.hideKeyboard();
		view.dismissAllDialogsIfExist();
	}

	/**
	 * Fallback end screen used when the anchor's leave request fails. It carries only the room id,
	 * and exitRoom is false because this runs inside exitRoom's own callbacks, where calling it
	 * again would repeat the teardown.
	 */
	private void endLiveAnchorOnFail() {
		EndLive endLive = new EndLive();
		if (isAnchor()) {
			endLive.roomId = model.getRoomId();
		}
		endLiveRealActs(endLive,false);
	}

	protected void switchPkViewToPkFinish(Integer leftScore, Integer rightScore, int viewType, List<TopDevoteUser> leftDevoteUsers, List<TopDevoteUser> rightDevoteUsers,
                                          String surpriseText,boolean redo) {
		view.getPkView().updatePoints(leftScore, rightScore);
		view.getPkView().getUiPkBean().setAllowOnceMore(redo);
		// Compares int values rather than Integer references, so equal scores such as 120 and 120
		// always give state 3 (draw); any other result gives state 2.
		if (leftScore.intValue() == rightScore.intValue()) {
			setPkState(3, -1, viewType);
		} else {
			setPkState(2, -1, viewType);
		}
		view.getPkView().setPunishContent(surpriseText);
		LinkedList<DevoteUser> leftDevoteList = new LinkedList<>();
		// A null devote list becomes an empty list, so the view always receives two lists.
		if (leftDevoteUsers != null)
			for (RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser user : leftDevoteUsers) {
				leftDevoteList.add(UiPkBean.DevoteUser.build(user));
			}
		LinkedList<DevoteUser> rightDevoteList = new LinkedList<>();
		if (rightDevoteUsers != null) {
			for (RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser user : rightDevoteUsers) {
				rightDevoteList.add(UiPkBean.DevoteUser.build(user));
			}
		}
		view.getPkView().updateDevoteUser(leftDevoteList, rightDevoteList);

	}

	@Override
	public void setPkState(int pkState,int pkType,int viewType) {
		AgoraEngineHelper.log("setPkState->" + pkState);
		this.pkState = pkState;
		this.pkType = pkType;
		view.setPkState(pkState,viewType);
	}

	@Override
	public void close(boolean needTips) {
		// With tips requested and the room still joined, a confirm dialog is shown. Confirming
		// makes a viewer finish the screen and makes an anchor run exitRoom, which starts the
		// leave-room settlement. Otherwise the screen finishes at once.
		if (needTips && !hasExitedRoom()) {
			view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString(R.string.tips_sure_to_exit_live), v -> {
				view.cancelDialog(DialogID.EXIT_ROOM);
			}, v -> {
				view.cancelDialog(DialogID.EXIT_ROOM);
				if (!isAnchor()) {
					TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_closeroom");
					view.finish();
				} else {
					TalkingDataHelper.getINSTANCE().onEvent(getContext(), "stream_close");
					exitRoom();
				}
			}), DialogID.EXIT_ROOM);
		} else {
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_closeroom");
			view.finish();
			if (view.isKeyboardShow()) view.hideKeyboard();
		}
	}

	@Override
	public void fillViewerList(int index) {
		// Not added to manage, so exitRoom does not cancel it. Errors are ignored, and a failed
		// server result leaves the list unchanged.
		model.getAllOnlineViewer(index).subscribeUiHttpRequest(new RxCallbackSubscriber<RespRoomAllViewer>() {
			@Override
			public void onSuccess(RespRoomAllViewer respRoomAllViewer) {
				if (respRoomAllViewer.httpRequestSuccess()) {
					//如果是回放视频，不显示贵族外框
					if (CollectionsUtils.isNotEmpty(respRoomAllViewer.users) && isVideoReplayLive()) {
						for (RoomUser user : respRoomAllViewer.users) {
							user.guardian = -1L;
						}
					}
					view.fillOnlineMember(respRoomAllViewer.users);
				}
			}
		}, new ErrorConsumer<Throwable>() {
			@Override
			public void errorDetail(String x) {
			}
		});
	}

	/**
	 * Room key passed to socket registration, the join request and the leave request.
	 */
	public abstract String getRoomKey();

	@Override
	public void JoinRoom()
	{
		// Full join, including event registration and live-state update.
		joinRoom(true);
	}
	private void registerScreenShotListenManager() {
		// The listener is built once per presenter; each join only restarts listening.
		if (this.mScreenShotManager == null) {
			this.mScreenShotManager = ScreenShotListenManager.newInstance(view.getBaseActivity());
			mScreenShotManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {

				@Override
				public void onShot(String data) {
					// Screenshots before a join succeeds are ignored. Each new one dismisses the
					// previous share dialog so only one is open.
					if (mRespJoinRoom == null || mRespJoinRoom.room == null) return;
					if(mShareDialog != null ) mShareDialog.dismiss();
					mShareDialog = new ScreenShotShareDialog(view,mRespJoinRoom.room.roomId,mRespJoinRoom.room.nickName,data);
					mShareDialog.show();
				}
			});
		}
		mScreenShotManager.startListen();
	}

	@Override
	public void joinRoom(final boolean setLoveBestQuit) {
		// Resets the end and exit flags first, so the endLive guard works again for the new room.
		isExitRoom = false;
		mForceAnchorEndLive = false;
		mHasJoinedRoom = true;
		registerScreenShotListenManager();
		// false is the lighter re-join that keeps existing event registration and live state; it
		// pairs with exitRoom(false).
		if (setLoveBestQuit) {
			registerEvent();
			view.onJoinRoom();
			sLiveState = isAnchor() ? STATE_LIVING : STATE_WATCHING;
		}
		//在加入房间界面,紧接着就要打提示条。
		initLocalTips();

		// Tips are generated before the room id and activity are set up, so the chat starts with
		// them.
		view.initRoomId(model.getRoomId());

		view.initRoomActivity();

		// The interim observer is registered before the request, so entry and vehicle effects can
		// arrive while joining.
		HandlerRoomBusiness.registerObserver(getRoomId(), defaltRoomImObserver);

		// Socket registration happens now, not after the HTTP join result.
		MySocketService.registerRoom(getRoomId(),model.getmLiveType(),getRoomKey());

		Disposable subscription = model.JoinRoom(getRoomKey())
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespJoinRoom>() {
					@Override
					public void onSuccess(RespJoinRoom respJoinRoom) {
						if (respJoinRoom.httpRequestSuccess()) {
							JoinRoomSuccess(respJoinRoom);

							// Clears every observer, including the interim one, so that from now
							// on only this presenter receives the room's pushes.
							HandlerRoomBusiness.clearObser();
							HandlerRoomBusiness.registerObserver(getRoomId(), BaseLivePresentImpl.this);

							if (respJoinRoom.room.rich != null){
								// Copies the room response's rich value onto the current account,
								// but only when the response carries one.
								AccountInfoUtils.getCurrentUser().rich = respJoinRoom.room.rich;
							}

						} else {
							joinRoomFail(false,respJoinRoom);
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						joinRoomFail(true,null);
					}

					@Override
					public void onComplete() {
						super.onComplete();
					}
				}, new ErrorConsumer<Throwable>() {
					@Override
					public void errorDetail(String s) {
						joinRoomFail(true,null);
					}
				});

		// Kept in manage so exitRoom unsubscribes a join still in flight.
		manage.add(subscription);

		// The first page of viewers is requested alongside the join, not after it.
		fillViewerList(0);

	}

	@Override
	public void exitRoom() {
		exitRoom(true);
	}

	@Override
	public void exitRoom(boolean exitMysteryRoom) {
	    // Resets the task value set through setTask to -1.
	    task = -1;

		mHasJoinedRoom = false;
		if(mScreenShotManager != null) {
			mScreenShotManager.stopListen();
		}
		// Unsubscribes everything added while in this room, then installs a fresh RxManage so
		// later adds start empty.
		manage.unsubscribe();
		manage = new RxManage();

        if (!isAnchor() && exitMysteryRoom)
		{
			// Only for a viewer leaving fully: the live panel pager is moved to item 1.
			view.getLivePanelView().view_pager.setCurrentItem(1);
		}

		//这里暂时保存一份，用来做结算页面
		RespJoinRoom tempJoinRoom = mRespJoinRoom;
		mRespJoinRoom = null;
		MySocketService.unregisterRoom();
		// Unregisters the observer under the current room id, which comes from the model and not
		// from the now-null join response.
		HandlerRoomBusiness.unregisterObserver(getRoomId());
		ObservableWrapper<RespLeaveRoom> obser = HttpUtils.requestExitRoom(getRoomId(),model.getmLiveType(),getRoomKey());


		// Only an AnchorPresent that was not force-ended runs the settlement request; in the
		// forced case endLive has already shown the end view.
		if (isAnchor()) {
			if(this instanceof AnchorPresent) {
				if (!mForceAnchorEndLive) {
					view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext(), ResourceUtils.getString(R.string.ending_live)),DialogID.LOADING);
					obser.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLeaveRoom>() {
						@Override
						public void onSuccess(RespLeaveRoom leaveRoom) {
							view.cancelDialog(DialogID.LOADING);
							if (leaveRoom.httpRequestSuccess()) {
								// Builds the settlement from the saved join response and the
								// loading bitmap. exitRoom false, because the teardown is already
								// under way.
								EndLive endLive = leaveRoom.transToEndLive(tempJoinRoom,model.getLoadingBitmap());
								makeEndLive(endLive,false);
							} else {
								leaveRoom.toastDetail(getContext());
								endLiveAnchorOnFail();
							}
						}

						@Override
						public void onFailed(Throwable e) {
							super.onFailed(e);
							view.cancelDialog(DialogID.LOADING);
							YzToastUtils.showNetWorkError();
							endLiveAnchorOnFail();
						}
					}, new ErrorConsumer<Throwable>() {
						@Override
						public void errorDetail(String x) {
							view.cancelDialog(DialogID.LOADING);
							YzToastUtils.showNetWorkError();
							endLiveAnchorOnFail();
						}
					});

				}
			}
		} else {
			mRespJoinRoom = null;
			// The viewer's leave result is ignored; the request is sent only for the server's
			// record.
			obser.subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
				@Override
				public void onSuccess(BaseBean baseBean) {
				}
			});
		}
		view.cancelAllDialogs();
		view.cancelZuojiaEffect();
		view.cancelDewAwardEffect();
		// true mirrors joinRoom(true): events are unregistered, the view is told and the live
		// state returns to nothing.
		if (exitMysteryRoom) {
			unregisterEvent();
			view.onExitRoom();
			sLiveState = STATE_NOTHING;
		}
        // Marks the fragment's result as OK, reusing its own intent, on every exit.
        view.getFragment().setResult(Activity.RESULT_OK,view.getFragment().getIntent());
	}

	@Override
	public void joinRoomFail(boolean showToast,RespJoinRoom respJoinRoom) {
		// Only clears the joined flag. The network toast is shown for transport errors; server
		// rejections arrive with showToast false and show nothing.
		mHasJoinedRoom = false;
		if(showToast){
			YzToastUtils.showNetWorkError();
		}
	}

	@Override
	public void addSubscriptionInRoom(Disposable subWrapper)
	{
		// Creates the manager lazily, so callers can add subscriptions before a join has built
		// one.
		if (manage == null) {
			manage = new RxManage();
		}
	    manage.add(subWrapper);
	}

	@Override
	public void JoinRoomSuccess(final RespJoinRoom respJoinRoom) {
		// Forces a refresh of the room's exclusive gift list, keyed by the room id and the
		// response's giftKey.
		ExclusiveLiveGiftResourceListRequestor.INSTANCE.forceRequestFromNet(model.getRoomId() + "", respJoinRoom.giftKey,	null);
		// Stored before the model and view are told, so they can query it through the presenter
		// during their callbacks.
		mRespJoinRoom = respJoinRoom;

		model.joinRoomSuccess(respJoinRoom);
		view.joinRoomSuccess(respJoinRoom);
		getGameEntrance(respJoinRoom.room.roomId);
		if(respJoinRoom!=null&&respJoinRoom.room!=null)
		{
			// Seeds the like counter used by like(PushLike) from the room's lookSum.
			mPopNum = respJoinRoom.room.lookSum;
		}
		// Only viewers get the follow state; anchors cannot follow their own room.
		if(!model.isAnchor())
		{
			view.setFollowed(mRespJoinRoom.room.isLike == 1);
		}
	}

	/**
	 * Interim observer used between joinRoom and a successful join. It forwards only viewer
	 * entries, vehicle entries and entry effects; everything else keeps DefaltRoomImObserver's
	 * behaviour.
	 */
	private DefaltRoomImObserver defaltRoomImObserver = new DefaltRoomImObserver() {
		@Override
		public void someOneEnterRoom(RoomImObserver observer,PushSomeoneEnterRoom someoneEnterRoom) {
			BaseLivePresentImpl.this.someOneEnterRoom(this,someoneEnterRoom);
		}

		@Override
		public void zuojiaEnter(RoomImObserver observer,PushZuojiaEnter pushZuojiaEnter) {
			BaseLivePresentImpl.this.zuojiaEnter(this,pushZuojiaEnter);
		}

		@Override
		public void enterEffectWithoutMotoring(RoomImObserver observer,PushEmptyEffectEnter effectEnter) {
			BaseLivePresentImpl.this.enterEffectWithoutMotoring(observer,effectEnter);
		}
	};
	/**
	 * Added to manage, so it is cancelled on exit. Only response code 1 updates the entrance.
	 */
	private void getGameEntrance(final int roomId) {
		manage.add(model.getGameEntrance(roomId)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespGameEntrance>() {


					@Override
					public void onSuccess(RespGameEntrance respGameEntrance) {
						if(respGameEntrance.getCode()==1)
							view.updateGameEntrance(respGameEntrance);


					}
				}));

	}

	/**
	 * Clears the chat first, so re-joining never stacks old tips. Then it adds the green tip and,
	 * off Wi-Fi, the mobile-data tip.
	 */
	private void initLocalTips() {
		//每次加载直播间，都要本地生成贴示条。
		view.clearChatRecorder();
		view.receiveTipsMsg(TipsMsg.getGreenTips(), true);
		if (!SystemTool.isWiFi(view.getContext())) {
			view.receiveTipsMsg(TipsMsg.getNetworkGPRSTips(isAnchor()), true);
		}
	}

	@Override
	public void sendText(final String textMessage, final int textType, long toUid,int textStyle,int barrageLevel) {
		// On success, any returned account data replaces the local account and an update event is
		// posted. Code -100 opens a dialog whose two buttons both just close it; other failures
		// toast the server detail.
		HttpUtils.requestSendMsg(model.getRoomId(),textType,textMessage,toUid,textStyle,barrageLevel).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendText>() {
			@Override
			public void onSuccess(RespSendText respSendText) {
				if (respSendText.httpRequestSuccess()) {
					if (respSendText.cv != null) {
						AccountInfoUtils.updateAccount(respSendText.cv);
						EventBus.get().post(new UpdateAccountEvent(UpdateAccountEvent.EVENT_SEND_TEXT_UPDATE_ACCOUNT));
					}
				} else {
					//钻石不足
					if (respSendText.code == -100) {
						view.showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(view.getBaseActivity(),v->{
							view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
						},v->{
							view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
						},view.getContext().getResources().getString(R.string.diamond_insufficient_cannot_barrage))
								,DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
					}else {
						respSendText.toastDetail(getContext());
					}

				}

			}

			@Override
			public void onFailed(final Throwable e) {
				super.onFailed(e);
				YzToastUtils.showNetWorkError();
			}
		},new ErrorConsumer<Throwable>() {
			@Override
			public void errorDetail(String x) {
				YzToastUtils.showNetWorkError();
			}
		});
	}

	@Override
	public void getBarrageInfo() {
		// The response goes to the view even when the server reports failure; only transport
		// errors stop it.
		HttpUtils.getBarrageCardInfo(model.getRoomId()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespBarrageCardBean>() {
			@Override
			public void onSuccess(RespBarrageCardBean respBarrageCardBean) {
				view.showBarrageCardBean(respBarrageCardBean);

			}

		});
	}

	@Override
	public int roomMangerLevel() {
		// Returns 2 for the anchor, 1 for a viewer whose room isControl is 1, and 0 otherwise or
		// before the join succeeds.
		if (mRespJoinRoom != null) {
			if (isAnchor()) return 2;
			if (mRespJoinRoom.room.isControl == 1) return 1;
		}
		return 0;
	}

	@Override
	public boolean isAnchor() {
		return model.isAnchor();
	}

	@Override
	public int getRoomId() {
		return model.getRoomId();
	}


	@Override
	public ObservableWrapper<BaseBean> setBeManager(int toUid) {
		// These manager helpers return unsubscribed requests; the caller subscribes and handles
		// the result.
		return HttpUtils.requestSetRoomManager(getRoomId(), toUid);
	}

	@Override
	public ObservableWrapper<BaseBean> cancelManager(List<Integer> toUids) {
		return HttpUtils.requestCancalManager(getRoomId(), toUids);
	}

	@Override
	public ObservableWrapper<LivePurviewLevel> gag(int toUid) {
		return HttpUtils.requestGag(getRoomId(), toUid);
	}

	@Override
	public ObservableWrapper<LivePurviewLevel> kickOutUser(int toUid) {
		return HttpUtils.requestKitUser(getRoomId(), toUid);
	}

	@Override
	public void showManagerPopupWindow(RespRoomUserInfo respRoomUserInfo,int level) {
		view.showManagerPopupWindow(level,respRoomUserInfo);
	}

	@Override
	public boolean hasSuccessJoinRoom() {
		// Requires both the response and its room, since handlers dereference room fields
		// directly.
		return mRespJoinRoom != null && mRespJoinRoom.room != null;
	}

	@Override
	public RespJoinRoom getRespJoinRoom() {
		return mRespJoinRoom;
	}

	@Override
	public boolean canSendDanmu() {
		// Barrage needs user level 1 or higher; with no current user it is refused.
		RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
		if (currentUser != null) {
			return currentUser.level >= 1;
		} else {
			return false;
		}
	}

	@Override
	public void like() {
	}

	@Override
	public void like(PushLike pushLike) {
		// Example: with mPopNum 25 and num 7, likedNum runs 25 to 31, so only 30 gives a special
		// pop and six are plain; mPopNum becomes 32. Room type 3 shows no pops and leaves the
		// counter unchanged.
		int alreayLikedNum = pushLike.num;
		if (hasSuccessJoinRoom()) {
			if(mRespJoinRoom.room.roomType == 3) return;

			int likedNum = mPopNum;
			mPopNum = alreayLikedNum + mPopNum;
			int addNum = pushLike.num;//addNum作为弹出赞的个数
			while (addNum-- > 0) {
				//每满10个弹出一次特殊的赞
				if (likedNum % 10 == 0) {
					view.showLikedPop(1);
				}   else  {
					view.showLikedPop(0);
				}
				likedNum++;
			}
		}
	}

	@Override
	public void cancelMotoringEffect() {
		view.cancelZuojiaEffect();
	}

	@Override
	public void zuojiaEnter(RoomImObserver observer, PushZuojiaEnter pushZuojiaEnter) {
		// The vehicle list is synced if needed. A null result shows nothing; otherwise the effect
		// is matched by the vehicle's mid as a string.
		MotoringResourceListRequestor.INSTANCE.syncIfNeed((res,err)->{
			if (res == null) return null;
			view.showZuojiaEffect(pushZuojiaEnter, res.findMotoringByMid(pushZuojiaEnter.vehicle.getMid() + ""));
			return null;
		});
	}

	@Override
	public void kickYouOut(LiveManagerMessage liveManagerMessage) {

	}

	@Override
	public void YouBeGag(PushSomeoneBeGag pushSomeoneBeGag) {
		if (!hasSuccessJoinRoom()) return;
	}

	@Override
	public void warningAnchor(BaseRoomResponse result) {
		CustomDialog dialog ;
		// Viewers get a null confirm text; only anchors get a confirm label. The lambda's
		// parameter shadows the view field, hence this.view inside it.
		dialog = CustomDialogUtils.showLiveWarningDialog(view.getContext(), view.getResString(R.string.yz_offcial_note), result.msg
				, isAnchor() ? ResourceUtils.getString(R.string.confirm) : null, view -> {
					this.view.cancelDialog(DialogID.WARN_ANCHOR);
				});
		view.showDialog(dialog, DialogID.WARN_ANCHOR);
	}

	@Override
	public void viewerSendGift(PushSendGift pushSendGift) {
		view.viewerSendGift(pushSendGift);
	}

	@Override
	public void giftChange(PushGiftChange changeTextMsg) {
		// Gift changes before the join succeeds are dropped.
		if (!hasSuccessJoinRoom()) {
			return;
		}
		view.giftChange(changeTextMsg);
	}


	@Override
	public void someOneEnterRoom(RoomImObserver observer,PushSomeoneEnterRoom someoneEnterRoom) {


		// Also reached through the interim observer while joining; then only the view is updated,
		// because there is no join response to store the count in.
		if (mRespJoinRoom != null && mRespJoinRoom.room != null){
			mRespJoinRoom.room.lookSum = someoneEnterRoom.num;
		}
		// Replay hides the newcomer's guardian frame, the same way fillViewerList does for the
		// list.
		if (isVideoReplayLive()) {
			someoneEnterRoom.user.guardian = -1L;
		}
		view.viewerComing(someoneEnterRoom);
	}

	@Override
	public void roomMessage(TextRoomMessage roomMessage) {
		view.receiveChatMessage(roomMessage, false);
	}

	@Override
	public void someoneExitRoom(PushSomeOneExitRoom someOneExitRoom) {
		// Before a join succeeds, exits are ignored entirely, including the view update.
		if (!hasSuccessJoinRoom()) {
			return;
		}
		mRespJoinRoom.room.lookSum = someOneExitRoom.num;

		view.viewerExit(someOneExitRoom);
	}

	@Override
	public void requestRoomInfoAndShowNameCard(int uid, boolean isMystery,int mysteryType) {
		// Clears any earlier subscription stored in userInfoSubs before the new request starts.
		if(userInfoSubs!=null) {
			userInfoSubs.dispose();
			userInfoSubs = null;
		}
		// Mystery type 1 uses the mystery user-info request. Success, failure and error each
		// cancel the loading dialog; the subscription is handed to showDialog and also kept in
		// manage, so exit cancels it.
		Disposable nameCardSub = getRoomUserInfoObservableWrapper(mysteryType,uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomUserInfo>() {
											@Override
											public void onSuccess(RespRoomUserInfo respRoomUserInfo) {
												view.cancelDialog(DialogID.LOADING);
												view.showRoomUserInformationCard(respRoomUserInfo,view,model.isAnchor(), model.getRoomId(),roomMangerLevel(),isMystery);
											}

											@Override
											public void onFailed(Throwable e) {
												super.onFailed(e);
												view.cancelDialog(DialogID.LOADING);
											}
										}, new ErrorConsumer<Throwable>() {
											@Override
											public void errorDetail(String x) {
												view.cancelDialog(DialogID.LOADING);
											}
										});
		view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()),DialogID.LOADING,nameCardSub);
		manage.add(nameCardSub);
	}

	@Override
	public void openGiftPanel(int panelIndex) {
		view.openGiftPanel(panelIndex);
	}

	private ObservableWrapper<RespRoomUserInfo> getRoomUserInfoObservableWrapper(int mType,int uid){
		// Any mType other than 1 uses the normal user-info request.
		if(mType==1){//神秘人
			return HttpUtils.getRoomMysteryUserInfo(getRoomId(),uid);
		}else {
			return HttpUtils.getRoomUserInfo(getRoomId(),uid);
		}
	}
	@Override
	public void roomTips(RoomImObserver observer,TipsMsg tipsMsg) {
		view.receiveTipsMsg(tipsMsg, false);
	}

	@Override
	public void systemDanmuku(TextRoomMessage tipsMsg) {
		// Stamps the current room id on the message before it reaches the chat view.
		tipsMsg.fromRoom = getRoomId();
		view.receiveChatMessage(tipsMsg,false);
	}

	@Override
	public void systemChatAreaMessage(SystemChatAreaMessage systemChatAreaMessage) {
		view.receiveSystemChatAreaMessage(systemChatAreaMessage, false);
	}

	@Override
	public void shareSuccess(RoomImObserver observer,TipsMsg tipsMsg) {
		view.receiveShareSuccess(tipsMsg,false);
	}

	@Override
	public void heatChange(final HeatRank heatRank) {
		// The rank is cached in the join response only when joined; the view is updated either
		// way.
		if (hasSuccessJoinRoom()) {
			mRespJoinRoom.room.hotResult = heatRank;
		}
		view.heatChange(heatRank);
	}

	@Override
	public void reEnterRoom(String key) {
		// Re-sends only the join request with the given key. Observers, socket registration and
		// flags stay as they were, and success still runs JoinRoomSuccess.
		Disposable wrapper = model.reJoinRoom(key)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespJoinRoom>() {
					@Override
					public void onSuccess(RespJoinRoom respJoinRoom) {
						if (respJoinRoom.httpRequestSuccess()) {
							JoinRoomSuccess(respJoinRoom);
						} else {
							joinRoomFail(false,respJoinRoom);
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						joinRoomFail(true,null);
					}
				},new ErrorConsumer<Throwable>() {
					@Override
					public void errorDetail(String x) {
						joinRoomFail(true,null);
					}
				});
		manage.add(wrapper);
	}

	@Override public boolean isPrivateLive() {
		// Both this and isMovieLive test live type 1.
		return model.getmLiveType() == 1;
	}

	@Override public boolean isVideoReplayLive() {
		// Live type 3 is replay, which suppresses guardian frames and guardian updates for this
		// room.
		return model.getmLiveType() == 3;
	}

	@Override
	public boolean isMovieLive() {
		return model.getmLiveType() == 1;
	}

	@Override
	public void setAllDialogsState(boolean state) {
		view.setAllDialogsState(state);
	}

	@Override
	public void resetOnNewIntent() {
		view.resetOnNewIntent();
	}

	@Override
	public void resetViewPresentModelInViews(BaseLiveView v, BaseLivePresent p, BaseLiveModel m) {
		v.resetViewPresetModel(v,p,m);

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Hiding turns off dialogs and the world surface animation; showing turns them back on.
		// The last value is kept in mHidden.
		view.setAllDialogsState(!hidden);
		view.showWorldSurfaceViewAnimation(!hidden);
		mHidden = hidden;
	}


	//监听网络变化
	public void networkChange(NetworkEvent networkEvent) {
		LogUtils.debug("chenhj, NetworkEvent -> receiveEvent" +  networkEvent.networkType);
		// Only networkType 2 adds a tip, the same mobile-data tip that initLocalTips adds.
		if (networkEvent.networkType == 2)
			view.receiveTipsMsg(TipsMsg.getNetworkGPRSTips(isAnchor()), true);
	}

	@Override
	public void makeEndLive(EndLive endLive,boolean exitRoom) {
		// Accepts null and always attaches the model's loading bitmap before building the end
		// view.
		if (endLive == null) endLive = new EndLive();
		endLive.loadingbitmap = model.getLoadingBitmap();
		LogUtils.debug("chenhj, makeEndLive ->" + endLive);
		endLiveRealActs(endLive,exitRoom);
	}

	@Override
	public boolean isEffectiveGiftPlaying() {
		return false;
	}



	protected void setFollow(FollowEvent event) {
		if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
			// Only the two known states change isLike; other states and calls before a join leave
			// it as is.
			if (event.state == FollowEvent.STATE_FOLLOWED) {
				mRespJoinRoom.room.isLike = 1;
			} else if (event.state == FollowEvent.STATE_NON_FOLLOW) {
				mRespJoinRoom.room.isLike = 0;
			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the shared live state after the base teardown.
		sLiveState = STATE_NOTHING;
	}

	@Override
	public void forceToOffline() {
		// Runs the room teardown only while watching or living. Unlike exitRoom, it sends no leave
		// request and does not touch dialogs or the fragment result.
		if (getLiveState() != STATE_NOTHING) {
			if(mScreenShotManager != null) {
				mScreenShotManager.stopListen();
			}
			manage.unsubscribe();
			manage = new RxManage();
			mRespJoinRoom = null;
			MySocketService.unregisterRoom();
			HandlerRoomBusiness.unregisterObserver(getRoomId());
			unregisterEvent();
			view.onExitRoom();
			sLiveState = STATE_NOTHING;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		if (mHidden) {
		} else {
		}
	}

	@Override public void onPauseInMyTask() {
		/***说明app进入了后台,就无需去截屏了***/
		if (mScreenShotManager != null) mScreenShotManager.stopListen();
		// Also cancels the dialog registered under the screenshot-share id.
		view.cancelDialog(DialogID.SCREEN_SHOT_SHARED);
	}

	@Override
	public void onResumeInMyTask() {
		/***回到前台,重新监听截屏***/
		if (mScreenShotManager != null) mScreenShotManager.startListen();
	}

	@Override public boolean hasExitedRoom() {
		// Also true before the first join, because the flag starts false.
		return !mHasJoinedRoom;
	}
	private ImageCaptureCallBack mImageCaptureCallBack;
	@Override
	public void imageCaptureCallBack(Bitmap bitmap) {
		// Only one callback is held; setImageCaptureCallBack replaces it, and with none set the
		// bitmap is dropped.
		if (mImageCaptureCallBack != null) {
			mImageCaptureCallBack.onCapture(bitmap);
		}
	}
	@Override
	public void setImageCaptureCallBack(ImageCaptureCallBack callBack) {
		mImageCaptureCallBack = callBack;
	}
	@Override
	public void sendLiveChatLinkText(String chatStr, long linkId) {
		view.sendLiveChatLinkText(chatStr, linkId);
	}

	@Override
	public void setTask(int task) {
		this.task = task;
	}

	@Override
	public void goNormalRoomWithDialog(final String nickname,final int roomId,final int flowType,final String flowSource,final String rankId) {

		// Compares the current room id with the user's uid, so the dialog is offered only when the
		// user is not in their own room.
		if(getRoomId() != AccountInfoUtils.getCurrentUser().uid) {
			view.showDialog(CustomDialogUtils.showGoRoomDialog(view.getBaseActivity(), v -> {
				view.cancelDialog(DialogID.GO_NORMAL_ROOM_DIALOG);
			}, v -> {
				view.cancelDialog(DialogID.GO_NORMAL_ROOM_DIALOG);
				jumpRoom(nickname, flowSource, roomId, flowType, rankId);
			}, Html.fromHtml(StringUtils.formatHttp(getContext(), R.string.go_normal_room_dialog, nickname)),
					ResourceUtils.getString(R.string.cancel),ResourceUtils.getString(R.string.confirm)), DialogID.GO_NORMAL_ROOM_DIALOG);

		}


	}

	private void jumpRoom(String nickname, String flowSource, int roomId, int flowType, String rankId) {

		// Reads the cached hot-list JSON from preferences; unreadable or missing data gives an
		// empty list.
		String hotListString = YzSharedPreferenceHelper.buildUserDefault(getContext()).getString("hot_live_list");
		LogUtils.e("hotlist_123" + hotListString);
		HomePageRoomDataBean dataBean= JsonUtils.getBean(HomePageRoomDataBean.class,hotListString);
		List<RoomEntity> rooms = dataBean == null ? new ArrayList<RoomEntity>() : dataBean.getRooms();
		LogUtils.e("hotlist_12345" + rooms);
		for (int i = 0; i < rooms.size(); i++) {
			if (rooms.get(i).getRoomName().equals(nickname)){
				// Decrementing i rechecks the entry that shifts into the removed slot. Example:
				// [A, B, A] with nickname A leaves [B], and then the new entry makes it [A, B].
				rooms.remove(i--);
			}
		}

		RoomEntity roomEntity = new RoomEntity();
		roomEntity.setNickname(nickname);
		roomEntity.setRoomId(roomId);
		rooms.add(0,roomEntity);

		// The target room is first in the list and index 0 is passed, so the new room opens at its
		// own entry.
		BusinessHelper.getInstance().goNormalRoom(view, new RoomLiveEntity.Builder().roomId(roomId).build(), nickname,null, rooms, 0, false);
		// Sends the flow statistics; the result is only logged.
		HttpUtils.sendFlowData(flowSource,roomId,flowType,rankId).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean baseBean) {
				LogUtils.debug("统计跳转引流数据");
			}
		});

	}

	/**
	 * The PK, manager and live-state hooks from here on do nothing in this class.
	 */
	@Override
	public void pkFinish() {}

	@Override
	public void pushPkStart(RoomImObserver observer,PushPkStart pkStart) {}

	@Override
	public void pushPkFinish(RoomImObserver observer,PushPkFinish pkFinish) {
	}

	@Override
	public void pushPkMatchingSuccess(RoomImObserver observer,PushPkMatchingSuccess matchingSuccess) {

	}

	@Override
	public void pkSomeoneInviteYouPk(RoomImObserver observer,PushPkSomeoneInviteYou inviteYou) {

	}

	@Override
	public void pkSomeoneAcceptYou(RoomImObserver observer,PushPkSomeoneAcceptYou acceptYou) {

	}

	@Override
	public void pkSomeoneRefuseYou(RoomImObserver observer,PushPkSomeoneRefuseYou refuseYou) {
	}

	@Override
	public void liveStateChange(LiveStateChange liveStateChange) {

	}

	@Override
	public void youBeAManager(BaseRoomResponse base) {

	}

	@Override
	public void youCanceledBeManager(BaseRoomResponse base) {
	}

	@Override
	public void recommendLiveStateChange(PushRecommendStateChange msg) {

	}

	/**
	 * The camera and loading hooks below return false or do nothing here.
	 */
	@Override
	public boolean setBeautyFilter(boolean isOpen) {
		return false;
	}

	@Override
	public boolean setFlashLight(boolean isOpen) {
		return false;
	}

	@Override
	public void switchCamera() {

	}

	@Override
	public boolean isBeautyFilterOn() {
		return false;
	}

	@Override
	public boolean isFlashLightOn() {
		return false;
	}

    @Override
    public void cancleGiftLiveTimer() {

    }

    @Override
    public boolean isLoading() {
        return false;
    }
}
