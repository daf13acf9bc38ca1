/*
 * Declares the anchor side of a live room as three abstract classes, one model, one view and one
 * presenter, each extending the matching base live implementation. The model adds PK, matching and
 * live-session calls. Its request methods return an ObservableWrapper of a Resp or BaseBean type,
 * so their results arrive through that wrapper. The view adds start-live controls, the stream
 * surfaces and the PK dialogs. The presenter is typed on the model and the view, and the view is
 * typed back on the presenter, which ties the three together.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.opengl.GLSurfaceView;
import android.view.SurfaceView;
import android.view.View;

import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.entity.net.pk.RespPkFinish;
import com.ixnetor.community.entity.net.pk.RespPkInstruction;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.entity.net.pk.RespPkSettingsInfo;
import com.ixnetor.community.entity.net.pk.RespPkType;
import com.ixnetor.community.entity.net.pk.RespReplyPk;
import com.ixnetor.community.entity.net.pk.RespStartMatching;
import com.ixnetor.community.entity.net.pk.RespStartPk;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartLiveAnchorViewPagerView;

/**
 * Serves only as a namespace for the three nested classes and declares no methods of its own.
 */
public interface AnchorContract {
    abstract class AnchorModel extends BaseLiveModelImpl {
        /**
         * Builds the base model from the given room and anchor ids, with null as the base
         * constructor's third argument, so every anchor model starts with that argument absent.
         */
        public AnchorModel(int roomId, int anchorId) {
            super(roomId, anchorId, null);
        }

        public abstract ObservableWrapper<RespPkSettingsInfo> requestPkSettingsInfo();

        /**
         * openPk is passed as an int, not a boolean, and the reply carries only a BaseBean.
         */
        public abstract ObservableWrapper<BaseBean> requestSetPkSettings(int openPk);

        public abstract ObservableWrapper<RespPkInvite> respPkInvite(String pkId, int pkMode, int pkTime);

        /**
         * Takes the same pkId, pkMode and pkTime as respPkInvite and yields the same RespPkInvite
         * type.
         */
        public abstract ObservableWrapper<RespPkInvite> respCancelPkInvite(String pkId, int pkMode, int pkTime);

        /**
         * Unlike requestAcceptPk, the refusal also takes timeoutSecond; the first id is called
         * fromUid here and anchorId in the accept call, and both are strings.
         */
        public abstract ObservableWrapper<RespReplyPk> requestRefusePk(String fromUid, int pkMode, String pkId, boolean cancelOneMore, boolean randomMatch, int timeoutSecond);

        public abstract ObservableWrapper<RespReplyPk> requestAcceptPk(String anchorId, int pkMode, String pkId, boolean cancelOneMore, boolean randomMatch);

        /**
         * pkStart and requestPkFinish both take a room key string alongside the pkId; setRoomKey
         * and getRoomKey below store and read a key of the same type.
         */
        public abstract ObservableWrapper<RespStartPk> pkStart(String pkId, String roomkey);

        public abstract ObservableWrapper<RespPkFinish> requestPkFinish(String pkId, String roomkey);

        /**
         * Stopping names the other anchor and a numeric finishReason and returns a bare BaseBean,
         * whereas requestPkFinish returns RespPkFinish.
         */
        public abstract ObservableWrapper<BaseBean> requestPkStop(String secondAnchorId, String pkId, boolean isAutoStop, int finishReason, boolean randomMatch);

        public abstract ObservableWrapper<RespStartMatching> requestMatching(int matchMode);

        /**
         * Takes the same int mode as requestMatching, but only requestMatching returns a dedicated
         * response type.
         */
        public abstract ObservableWrapper<BaseBean> requestCancelMatching(int matchMode);

        public abstract ObservableWrapper<BaseBean> requestOneMore(String pkId, String inviteId);

        public abstract ObservableWrapper<RespPkInstruction> requestPkInstruction();

        public abstract ObservableWrapper<RespPkType> getPkTypes();

        /**
         * startLive takes a long and getTotalLiveTime returns a long, so live times are kept in
         * long values.
         */
        public abstract void startLive(long liveTime);

        public abstract long getTotalLiveTime();

        public abstract int getLabelId();

        public abstract void setLabelId(int labelId);

        public abstract int getLiveWay();

        public abstract void setRoomKey(String roomKey);

        public abstract String getRoomKey();
    }

    /**
     * T is bound to the raw AnchorPresent type, so the presenter's own model and view type
     * arguments are not checked here.
     */
    abstract class AnchorView<T extends AnchorPresent> extends BaseLiveViewImpl<T> {

        /**
         * Forwards the fragment-backed BaseView and the fragment to BaseLiveViewImpl; this class
         * keeps no fields of its own.
         */
        public AnchorView(BaseView baseViewImplByFragment, BaseLiveFragment fragment) {
            super(baseViewImplByFragment, fragment);
        }

        public abstract boolean isPkMode();

        public abstract void setStartLiveAnchorViewPagerView(StartLiveAnchorViewPagerView startLiveAnchorViewPagerView);

        public abstract StartLiveAnchorViewPagerView getStartLiveAnchorViewPagerView();

        public abstract void setLivePanelViewVisibility(int visibility);

        public abstract void onHiddenChange(boolean hidden);

        public abstract void updateLiveTime(String liveTimeString);

        public abstract void viewCountdown();

        public abstract void initBeautyFilterView();

        public abstract void setStartLiveListener(View.OnClickListener onClickListener);

        public abstract void setStartLiveCloseListener(View.OnClickListener onClickListener);

        public abstract void setOBSStartLiveListener(View.OnClickListener onClickListener);

        public abstract void showLoadingViewState(int state);

        /**
         * The remote view is a plain SurfaceView with both a getter and a setter, while the local
         * view is a GLSurfaceView with only a getter, so only the remote surface can be replaced
         * from outside.
         */
        public abstract SurfaceView getRemoteView();

        public abstract void setRemoteView(SurfaceView remoteView);

        public abstract GLSurfaceView getLocalSurfaceView();

        public abstract void showInfoOrMatchingDialog(UiPkInfoOrMatchingBean uiPkInfoOrMatchingBean);

        /**
         * Takes a UiPkTypeBean; the presenter's argument-less showPkDialog is a separate method,
         * not an override of this one.
         */
        public abstract void showPkDialog(UiPkTypeBean uiPkTypeBean);

        public abstract void showSomeonePkInvitationDialog(UiReceivedInvitationBean uiReceivedInvitationBean);

        public abstract void showSomeoneRefuseYourInvitationDialog(UiPkSomeoneRefuseBean uiPkSomeoneRefuseBean);
    }

    /**
     * Both bounds are written with raw types, so K may be any AnchorView, whatever presenter type
     * that view declares.
     */
    abstract class AnchorPresent<T extends AnchorModel, K extends AnchorView> extends BaseLivePresentImpl<T, K> {

        public abstract void initStreamer();

        public abstract void startStreaming();

        public abstract void setStartLiveOnClickListener();

        public abstract void chooseStreamingQuality(int mode);

        public abstract void showPkDialog();

        public abstract void setShareTypeAndTitleAndOther(int shareType, String liveTitle, int labelId);

        public abstract void readyPkOnceMore(String pkId);

        public abstract void clearPkOnceMore();

        public abstract void cancelMatching();

        public abstract void startInPk(String agoraChannelOne, boolean object);

        /**
         * This five-argument stopPk overloads the three-argument one in BaseLivePresent and adds
         * someoneCancelId and source; a concrete presenter must implement both.
         */
        public abstract void stopPk(boolean isAutoStop, boolean randomMatch, boolean onMatchSuccess, String someoneCancelId, String source);

        public abstract void onPkMatching(int mode);

        public abstract void oneMore();

        /**
         * Returns the id as a String, the same type as the pkId arguments the model takes.
         */
        public abstract String getNextPkMatchId();

        public abstract void userStopPk(String pk, String pkId);
    }
}
