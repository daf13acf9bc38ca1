/*
 * Declares the shared live-room contract: a view interface of UI callbacks, a model interface for
 * joining the room and paging viewers and game entrances, and an abstract presenter typed on both.
 * The view receives room push entities, such as gift changes, entries, exits and guardian events,
 * as arguments to one method per event. It also lets other code inject and read the widgets that
 * draw each region of the room. The model and the presenter both answer isAnchor, so one contract
 * covers the anchor and the non-anchor roles. The presenter's only concrete behavior is exposing
 * turnTableState and forwarding showShare to the view.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.Privilege;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.resource.entity.MotoringWebpResourceBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.share.ShareManager;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushGrandPrizeAnim;
import com.ixnetor.community.entity.im.room.PushHardViewLiveRoom;
import com.ixnetor.community.entity.im.room.PushLiveGlobalNotice;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGuardian;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.SystemChatAreaMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.LivePurviewLevel;
import com.ixnetor.community.entity.net.room.RespBarrageCardBean;
import com.ixnetor.community.entity.net.room.RespGameEntrance;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomAllViewer;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.ui.biz.live.widget.LiveContentBottomView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentCenterView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentTopView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelAnchorView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelClearView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelContentView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.biz.live.widget.pk.PkView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Has no members of its own besides the nested view, model and presenter types.
 */
public interface BaseLiveContract {

    /**
     * Extends BaseView with live-room callbacks. Each method that takes a Push entity handles one
     * pushed room event, and the paired setters and getters store the widget that draws a region
     * of the room.
     */
    interface BaseLiveView extends BaseView {
        void initRoomId(int roomId);

        void initRoomActivity();

        void addDisplayView();

        void receiveShareSuccess(TipsMsg tipsMsg, boolean isRealShare);

        /**
         * Returns a BaseView, the same type that the anchor view's constructor takes as its
         * fragment-backed view.
         */
        BaseView getBaseViewImplByFragment();

        void removeDisplayView();

        void giftChange(PushGiftChange giftChange);

        void heatChange(HeatRank heatRank);

        /**
         * guirenChange receives only a count, whereas giftChange and heatChange receive full
         * entities.
         */
        void guirenChange(int count);

        //第一次进房间,设置房间基本信息
        void joinRoomSuccess(RespJoinRoom data);

        /**
         * Takes no argument and is separate from joinRoomSuccess, which receives the RespJoinRoom.
         */
        void onJoinRoom();

        void changeRecommendLiveState(int type, int followStatus, String nickname);

        void updateBezierViewLocation();

        void showGiftDialog(int count, int isFollow);

        void showGiftsDialogView();

        void closeHalfWebView();

        void openGiftPanel(int position);

        void updateZhaiquanCount(int count);

        void reset();

        void resetOnNewIntent();

        /**
         * Receives the view, presenter and model together, the same triple that the presenter's
         * resetViewPresentModelInViews takes, so all three are handed over in one call.
         */
        void resetViewPresetModel(BaseLiveView baseLiveView, BaseLivePresent baseLivePresent, BaseLiveModel baseLiveModel);

        /**
         * Takes no arguments, while the presenter's close takes a removeData flag.
         */
        void close();

        boolean onKeyDown(int keyCode, KeyEvent event);

        void setGuirenDialogState(boolean show);

        void setHeatDialogState(boolean show);

        void setContentBottomDialogState(boolean show);

        void onKeyboardChange(boolean isOpen);

        void pkViewChange();

        void showChooseStreamingQualityDialog();

        void closeGiftPanel();

        /**
         * The top and center content views each have a setter and a getter. The bottom, panel,
         * clear and anchor-panel views each have a setter, and only some of them have a getter
         * further down.
         */
        void setLiveContentTopView(LiveContentTopView liveContentTopView);

        LiveContentTopView getLiveContentTopView();

        void setLiveContentCenterView(LiveContentCenterView liveContentCenterView);

        LiveContentCenterView getLiveContentCenterView();

        void cancelDewAwardEffect();

        boolean isShowBigDewAwardAnimation();

        void cancelOpenGuardianAnimation();

        boolean isShowOpenGuardianAnimation();

        void showOpenGuardianAnimation(PushSomeoneBeGuardian push);

        void viewerSendGift(PushSendGift push);

        void setLiveContentBottomView(LiveContentBottomView liveContentBottomView);

        void setLivePanelView(LivePanelView livePanelView);

        void setLivePanelClearView(LivePanelClearView livePanelClearView);

        void setLivePanelAnchorView(LivePanelAnchorView livePanelAnchorView);

        /**
         * The root ViewGroup has both a getter and a setter; setNonChangeRootViewVisibility takes
         * an int visibility instead of a boolean.
         */
        ViewGroup getLiveRootView();

        void setLiveRootView(ViewGroup liveRootView);

        void setNonChangeRootViewVisibility(int visibility);

        void setShareSpreadDialogState(boolean show);

        void viewerComing(PushSomeoneEnterRoom push);

        void viewerExit(PushSomeOneExitRoom push);

        void receiveTipsMsg(TipsMsg msg, boolean clickable);

        void goRoomRemoveUserManagerSetting();

        void goRoomGagUserManagerSetting();

        void goRoomManagerSetting();

        void receiveChatMessage(TextRoomMessage msg, boolean isJoinRoomAfterUserEnter);

        void receiveSystemChatAreaMessage(SystemChatAreaMessage msg, boolean clickable);

        void sendLiveChatLinkText(String roomKey, long talkUserId);

        void clearChatRecorder();

        void dismissManagerPopWinIfExist();

        void showManagerPopupWindow(int action, RespRoomUserInfo data);

        void updateGameEntrance(RespGameEntrance respGameEntrances);

        void receiveSystemDanmaku(TextRoomMessage msg);

        void removeAllPkDialog();

        void setAddFriendGiftDialog(Dialog event);

        LivePanelContentView getLivePanelContentView();

        void setLivePanelContentView(LivePanelContentView livePanelContentView);

        /**
         * Returns a boxed Boolean, so a caller that unboxes it must handle a null result.
         */
        Boolean isKeyboardShow();

        void showSingleChatDialogWithData(FragmentIntent intent);

        boolean isSharePopupViewShowing();

        void showBitrate(int bitrate);

        void setAnchorGiftButtonVisibility(boolean visiable);

        void setFollowButtonVisible(boolean noActive);

        void boomAward(UserGiftBean userGiftBean);

        void setAllDialogsState(boolean show);

        boolean isPureMode();

        boolean isAnchorBigTextMode();

        void dismissInformationIfExist();

        void dismissAllDialogsIfExist();

        void showSendGemBoxDialog(String confirmContent, String toastContent, String gemBoxNum);

        void setFollowed(boolean followed);

        void refreshReceiveGemBoxList();

        void fillOnlineMember(List<RoomUser> onlineMember);

        boolean isGiftAnimationPlaying();

        void showSendGiftHint(View anchor);

        View getDisplayView();

        void dismissSendGiftHint();

        void showLiveRoomWebview(PushHardViewLiveRoom push);

        void onResume();

        void showKeyboardAndSwitchDanmakuType(int type);

        void showKeyBoardFromGemBox(String message);

        /**
         * switchToPkView and addPkView both take a UiPkBean, while the PkView widget itself goes
         * through setPkView, getPkView and removePkView.
         */
        void switchToPkView(UiPkBean pkBean);

        void addPkView(UiPkBean pkBean);

        void setViewMode(int mode);

        void showPkFirstBlood(String nickName);

        void setCameraMenuVisiable(int visiable);

        void setPkView(PkView pkView);

        void removePkView();

        /**
         * The two viewer-list updates differ in types: here userId is a long and newJoinGuardPoint
         * an int, while updateUserInViewerList takes an int userId and a long guard point, plus a
         * Privilege.
         */
        void updateUserGuardPointViewerList(int anchorId, long userId, int newJoinGuardPoint);

        PkView getPkView();

        /**
         * Takes two ints, whereas the presenter's setPkState takes a third, pkRoomKey.
         */
        void setPkState(int pkState, int pkAnchorRoomId);

        void pkAnchorLiveStateChange(int pkState);

        void changePkAnchorLiveWaitView(int pkState);

        void setTimeStampLogoVisibility(int VISIBILITY);

        void showBarrageCardBean(RespBarrageCardBean respBarrageCardBean);

        void updateUserInViewerList(int anchorId, int userId, Privilege liveUserPrivilege, long newJoinGuardPoint);

        void showKeyboardAndAtUer(RespRoomUserInfo.User upUser);

        void showOBSGuidanceDialog(String openLottoUrl);

        void showEnterEffectWithoutMotoring(PushEmptyEffectEnter push);

        void delayShowZuojiaEnter();

        void cancelZuojiaEffect();

        void showZuojiaEffect(PushZuojiaEnter data, MotoringWebpResourceBean webpResourceBean);

        void showCannotKickOutTheUserDialog(String anchorName, int userId);

        void hideFollowHintWhenShowKeyBoard();

        void showLikedPop(int liveLikeCount);

        void screenShot();

        /**
         * Returns a plain View rather than LiveContentBottomView, so a caller that needs the
         * widget's own methods must cast the result.
         */
        View getLiveContentBottomView();

        void showSharePopupWindow();

        void showFollowHint();

        void hideKeyboard();

        void verifyChangeIcon();

        /**
         * Gives read access to the panel widget that setLivePanelView stores; the clear and
         * anchor-panel widgets have setters only.
         */
        LivePanelView getLivePanelView();

        void hideFollowGideView();

        void setObsQuestion(int cardNum);

        void showGlobalAnimation(BroadcastBean bean, PushLiveGlobalNotice roomGlobalNotice);

        void showKeyboard();

        void showFollowAnchorHint(RespJoinRoom data, boolean isMovieLive);

        void showSingleButtonDialogAndExit(String errorMessage);

        void showSingleChatDialog(String anchorNickname);

        void showPlayFailedDialog(String roomKey);

        void showRemoveUserFromRoomDialog(RespRoomUserInfo data);

        void setSoftKeyboardMode(int mode);

        void showWorldSurfaceViewAnimation(boolean isMover);

        void showHalfScreenWebDialog(Context removeDisplayView, String roomKey, double v);

        void showGrandPrizeAnim(PushGrandPrizeAnim grandPzieAnim);

        void showGuardianList(int data);

        /**
         * Returns a View built from the given EndLive, unlike the show methods, which return
         * nothing.
         */
        View getEndLiveView(EndLive endLive);

        void onExitRoom();

        /**
         * Takes the view itself along with the user data, login state, user and room ids and a
         * private flag, while showManagerPopupWindow takes only an action and the user data.
         */
        void showRoomUserInformationCard(RespRoomUserInfo data, BaseLiveView baseLiveView, boolean userIsLogined, int userId, int uerRoomId, boolean isPrivete);

        void showHardDialog(Bitmap bitmap, int publicTime, String roomKey, int sticknessTime);

        void onFragmentResult(int requestCode, int resultCode, FragmentIntent data);
    }

    /**
     * Extends BaseModel with room data. getAllOnlineViewer and getGameEntrance are paged by an int
     * page, and the join calls take an enter key and emit RespJoinRoom.
     */
    interface BaseLiveModel extends BaseModel {

        ObservableWrapper<RespRoomAllViewer> getAllOnlineViewer(int page);

        ObservableWrapper<RespGameEntrance> getGameEntrance(int page);

        /**
         * Capitalised JoinRoom and reJoinRoom have the same signature and both return an
         * ObservableWrapper of RespJoinRoom.
         */
        ObservableWrapper<RespJoinRoom> JoinRoom(String enterRoomKey);

        /**
         * Returns a RespJoinRoom directly, the same type that joinRoomSuccess accepts and that the
         * join calls emit.
         */
        RespJoinRoom getJoinRoomResult();

        int getRoomId();

        int getmLiveType();

        void joinRoomSuccess(RespJoinRoom info);

        RoomLiveEntity getRoomEntity();

        /**
         * getFirstCharge and setFirstCharge form a plain boolean pair.
         */
        boolean getFirstCharge();

        void setFirstCharge(boolean charge);

        Bitmap getLoadingBitmap();

        boolean isAnchor();

        ObservableWrapper<RespJoinRoom> reJoinRoom(String enterRoomKey);
    }

    /**
     * T and K are bound to this contract's model and view interfaces; BasePresenter supplies the
     * view field that showShare reads.
     */
    abstract class BaseLivePresent<T extends BaseLiveModel, K extends BaseLiveView> extends BasePresenter<T, K> {

        /** 1 while a turntable game runs in the room. */
        protected int turnTableState;

        /**
         * Returns the protected field as it is; subclasses set it, and nothing here limits its
         * value.
         */
        public int getTurnTableState() {
            return turnTableState;
        }

        /**
         * A single-method callback that receives a captured Bitmap. setImageCaptureCallBack
         * registers one, and imageCaptureCallBack takes the same Bitmap type.
         */
        public interface ImageCaptureCallBack {
            void onCapture(Bitmap image);
        }

        public abstract void setImageCaptureCallBack(ImageCaptureCallBack callBack);

        /**
         * Returns a boolean, which is separate from the Bitmap delivered through
         * ImageCaptureCallBack.
         */
        public abstract boolean captureCurrentImage();

        @Override
        public abstract void onPauseInMyTask();

        @Override
        public abstract void onResumeInMyTask();

        public abstract void setTask(int task);

        /**
         * JoinRoom() and joinRoom(boolean) differ in letter case and arguments. Java treats them
         * as separate methods, so a call must use the exact name.
         */
        public abstract void JoinRoom();

        /**
         * exitRoom has two overloads, with and without anchorCloseLive, and a concrete presenter
         * must implement both.
         */
        public abstract void exitRoom(boolean anchorCloseLive);

        public abstract boolean isVideoReplayLive();

        public abstract boolean canSendDanmu();

        /**
         * msgType, danmakuType and barrageCardType are separate ints, and talkUserId is a long, as
         * in sendLiveChatLinkText.
         */
        public abstract void sendText(String msgText, int msgType, long talkUserId, int danmakuType, int barrageCardType);

        public abstract void sendLiveChatLinkText(String msgText, long talkUserId);

        /**
         * The share link of a room's "share succeeded" tip: opens the room's share menu. roomKey is
         * the room id as text; shareText may be empty.
         */
        public void showShare(int roomId, String roomKey, String shareText) {
            // view is the presenter's inherited view reference; when it is null the call returns
            // without any effect.
            if (view != null) {
                view.showSharePopupWindow();
            }
        }

        public abstract void exitRoom();

        public abstract int roomMangerLevel();

        public abstract void fillViewerList(int page);

        public abstract void showManagerPopupWindow(RespRoomUserInfo user, int config);

        /**
         * setBeManager takes one user id, while cancelManager takes a list of ids.
         */
        public abstract ObservableWrapper<BaseBean> setBeManager(int userId);

        public abstract void cancleGiftLiveTimer();

        public abstract void addSubscriptionInRoom(Disposable disposable);

        /**
         * kickOutUser and gag both return LivePurviewLevel rather than BaseBean.
         */
        public abstract ObservableWrapper<LivePurviewLevel> kickOutUser(int userId);

        public abstract ObservableWrapper<LivePurviewLevel> gag(int userId);

        public abstract ObservableWrapper<BaseBean> cancelManager(List<Integer> id);

        public abstract void joinRoom(boolean isRetryJoin);

        public abstract void makeEndLive(EndLive endLiveInfo, boolean entityCommand);

        public abstract void setAllDialogsState(boolean b);

        /**
         * Capitalised JoinRoomSuccess is separate from the lower-case joinRoomSuccess on the view
         * and on the model.
         */
        public abstract void JoinRoomSuccess(RespJoinRoom respJoinRoom);

        public abstract void followAnchor(String data);

        public abstract void share(RespUserConfig respUserConfig, int userId);

        /**
         * Takes the UI bean together with two strings, agoraChannelId and pkId.
         */
        public abstract void startPk(UiPkBean uiPkBean, String agoraChannelId, String pkId);

        /**
         * setBeautyFilter and setFlashLight each take the wanted state and return a boolean;
         * isBeautyFilterOn and isFlashLightOn are the matching queries.
         */
        public abstract boolean setBeautyFilter(boolean isBeautyFilterOn);

        public abstract boolean isBeautyFilterOn();

        public abstract boolean setFlashLight(boolean isFlashLightOn);

        public abstract boolean isFlashLightOn();

        public abstract void switchCamera();

        /**
         * Three-flag stopPk; AnchorPresent adds a five-argument overload beside it.
         */
        public abstract void stopPk(boolean isAutoStop, boolean randomMatch, boolean onMatchSuccess);

        public abstract int getPkState();

        /**
         * pkRoomKey is an int here, while the anchor model keeps its room key as a String.
         */
        public abstract void setPkState(int pkState, int pkRoomId, int pkRoomKey);

        public abstract RespJoinRoom getRespJoinRoom();

        public abstract void resetOnNewIntent();

        public abstract boolean isLeftWin();

        public abstract boolean isPrivateLive();

        public abstract boolean isMovieLive();

        public abstract void openGiftPanel(int selectedTabIndex);

        public abstract void requestRoomInfoAndShowNameCard(int anchorId, boolean canNotSlide, int changeStyle);

        public abstract int getRoomId();

        public abstract void cancelDewAwardEffect();

        public abstract void cancelMotoringEffect();

        public abstract void getBarrageInfo();

        public abstract void like();

        public abstract ShareManager getShareManager();

        public abstract void pkFinish();

        public abstract void imageCaptureCallBack(Bitmap image);

        /**
         * Takes the same view, presenter and model triple that the view's resetViewPresetModel
         * receives.
         */
        public abstract void resetViewPresentModelInViews(BaseLiveView baseLiveView, BaseLivePresent baseLivePresent, BaseLiveModel baseLiveModel);

        public abstract void cancelOpenGuardianAnimation();

        public abstract boolean isLoading();

        public abstract void goNormalRoomWithDialog(String roomKey, int liveId, int roomId, String anchorName, String refundTIpCompleteString);

        public abstract boolean isAnchor();

        public abstract boolean hasExitedRoom();

        public abstract boolean hasSuccessJoinRoom();

        public abstract boolean isShowOpenGuardianAnimation();

        public abstract boolean isEffectiveGiftPlaying();

        public abstract long getVideoBitrate();

        /**
         * Takes a removeData flag, whereas the view's close takes none.
         */
        public abstract void close(boolean removeData);

        /**
         * Carries a flag for whether the room must be rejoined together with the RespJoinRoom; the
         * model offers reJoinRoom beside JoinRoom.
         */
        public abstract void joinRoomFail(boolean isNeedReJoinRoom, RespJoinRoom respObject);

    }

}
