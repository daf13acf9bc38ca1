/*
 * Viewer-side live room view: it builds and swaps the surfaces for single-stream playback and for
 * a two-anchor PK layout, drives the wait and loading overlays from integer state codes, and
 * forwards paging calls to the vertical room pager adapter. For PK, initPkPlayerView creates the
 * local and remote PlayerSurfaceViews and sizes them after layout, initPkSurfaceViewWidthAndHeight
 * passes in the video size from the PK player manager, and removePkView detaches the PK view and
 * re-adds the main display. The loading bitmap is picked by setOnLoadingBitmap and read back
 * through getLoadingBitmap, which records whether the stored bitmap was used. finish exits the
 * room if that has not happened yet, then runs the superclass finish and reset.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.rx.RxCommonSubscriber;
import com.ixtevo.utils.LogUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.ViewUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.fragment.ViewerFragment;
import com.ixnetor.community.ui.biz.live.widget.HalfWebView;
import com.ixnetor.community.ui.biz.live.widget.LiveWaitView;
import com.ixnetor.community.ui.biz.live.widget.PlayerSurfaceView;
import com.ixnetor.community.ui.biz.live.widget.ViewerSurfaceView;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;

public class ViewerViewImpl extends ViewerContract.ViewerView<ViewerContract.ViewerPresent> {

    /**
     * Bitmap shown while the next room loads, taken from the adapter's neighbouring page or
     * blurred from a given bitmap; null makes getLoadingBitmap fall back to the caller's bitmap,
     * and finish and reset clear it.
     */
    private Bitmap mOnLoadingBitmap;
    private RoomVerticalPagerAdapter mRoomVerticalPagerAdapter;
    /**
     * True when the last getLoadingBitmap call returned the stored bitmap rather than the
     * caller's; showLoadingViewState passes it on through isLoaingBitmapBlued.
     */
    private boolean mIsLoaingBitmapBlued;
    private ImageView mCloseView;
    /**
     * Kept in step by the addDisplayView and removeDisplayView overrides and reported by
     * isAddedDisplayView.
     */
    private boolean mIsAddDisplayView;
    private SmartPopupWindow viewLiveGuide;
    private LiveWaitView pkLocalLiveWaitView;
    private ViewerSurfaceView viewerSurfaceView;

    /**
     * Created lazily by initPkPlayerView and reused across PK sessions; getPkViewLeftSv and
     * getPkViewRightSv return null before the first init.
     */
    private SurfaceView localSv;
    private SurfaceView remoteSv;

    public ViewerViewImpl(BaseView activity, ViewerFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void initPkPlayerView() {
        FrameLayout flLocal = pkView.binding.flPkVideoAnchorLocal;
        FrameLayout flRemote = pkView.binding.flPkVideoAnchorRemote;
        // Reusing the existing surface keeps one object per side; addPkSurfaceToTarget places it
        // into the current PK frame.
        if (localSv == null) {
            localSv = new PlayerSurfaceView(getContext());
        }
        addPkSurfaceToTarget(localSv, pkView.binding.flPkVideoAnchorLocal);
        if (remoteSv == null) {
            remoteSv = new PlayerSurfaceView(getContext());
        }
        addPkSurfaceToTarget(remoteSv, pkView.binding.flPkVideoAnchorRemote);

        // Frame sizes are only known after layout, so each surface gets its frame's width and
        // height on a global layout event; the casts hold because these fields are only assigned
        // PlayerSurfaceView instances.
        ViewUtils.whenViewGlobalLayout(flRemote).subscribe(new RxCommonSubscriber<Object>(null) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ((PlayerSurfaceView) remoteSv).setViewWidthAndHeight(flRemote.getWidth(), flRemote.getHeight());
            }
        });
        ViewUtils.whenViewGlobalLayout(flLocal).subscribe(new RxCommonSubscriber<Object>(null) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ((PlayerSurfaceView) localSv).setViewWidthAndHeight(flLocal.getWidth(), flLocal.getHeight());
            }
        });
    }


    @Override
    public void removePkView() {
        AgoraEngineHelper.log("removePkView");
        // Makes the single-stream display visible again, and shows the room activity view only
        // when it reports that it exists.
        getDisplayView().setVisibility(View.VISIBLE);
        if (roomActiveView != null) {
            if (roomActiveView.isRoomActiveExist()) {
                roomActiveView.setVisibility(View.VISIBLE);
            }
        }

        cancelDialog(DialogID.PK_DIALOG);
        // Detaching, clearing and re-adding the display view happen only when a PK view is
        // attached; pkViewChange runs in either case.
        if (getPkView() != null) {
            ((ViewGroup) getPkView().getParent()).removeView(getPkView());
            setPkView(null);
            addDisplayView();
        }
        pkViewChange();
    }

    @Override
    public SurfaceView getPkViewLeftSv() {
        return localSv;
    }

    @Override
    public SurfaceView getPkViewRightSv() {
        return remoteSv;
    }

    @Override
    public void initPkSurfaceViewWidthAndHeight(int type, PlayerManager pkPlayerManager) {
        // Type 1 sizes the local surface and type 2 the remote one, from the given manager's video
        // size; other types, or a surface not yet created, change nothing.
        if (type == 1) {
            if (localSv != null) {
                ((PlayerSurfaceView) localSv).setSurfaceWidthAndHeight(pkPlayerManager.getVideoWidth(), pkPlayerManager.getVideoHeight());
            }
        } else if (type == 2) {
            if (remoteSv != null) {
                ((PlayerSurfaceView) remoteSv).setSurfaceWidthAndHeight(pkPlayerManager.getVideoWidth(), pkPlayerManager.getVideoHeight());
            }
        }

    }

    @Override
    public void pkLocalAnchorLiveStateChange(int state) {
        // Acts only while the PK view is shown. State 1 shows the local wait overlay as type 2 and
        // stops player 2; any other state hides it and resumes player 2.
        if (getPkView() != null && getPkView().getVisibility() == View.VISIBLE) {
            initPkLocalAnchorLiveWaitView();
            switch (state) {
                case 1:
                    pkLocalLiveWaitView.setVisibility(View.VISIBLE);
                    pkLocalLiveWaitView.setViewWaitType(2, true);
                    getRealPresent().getPkPlayerManager().stopPlayer(2);
                    break;
                default:
                    pkLocalLiveWaitView.setVisibility(View.GONE);
                    getRealPresent().getPkPlayerManager().resumePlayer(2);
                    break;
            }
        }
    }

    private void initPkLocalAnchorLiveWaitView() {
        // Creates the overlay once, hidden, with the local anchor's avatar; each later call only
        // re-adds it to the local frame while the PK view is visible.
        if (pkLocalLiveWaitView == null && pkView != null && pkView.binding.flPkVideoAnchorLocal != null) {
            pkLocalLiveWaitView = new LiveWaitView(getContext());
            pkLocalLiveWaitView.setVisibility(View.GONE);
            pkLocalLiveWaitView.setLoadBitmap(UiTool.getSrcPic(getPkView().getUiPkBean().getAnchorAvatarUrl()));
        }
        if (pkView != null && pkView.getVisibility() == View.VISIBLE) {
            addViewToTarget(pkLocalLiveWaitView, pkView.binding.flPkVideoAnchorLocal);
        }
    }

    @Override
    public void pkLocalAnchorLoadingWaitView(boolean isLose) {
        // The avatar is set again on every call; this dereferences the PK view and the overlay, so
        // it expects a PK view to be present.
        initPkLocalAnchorLiveWaitView();
        pkLocalLiveWaitView.setLoadBitmap(UiTool.getSrcPic(getPkView().getUiPkBean().getAnchorAvatarUrl()));
        if (isLose) {
            pkLocalLiveWaitView.setViewWaitType(3, true);
            pkLocalLiveWaitView.setVisibility(View.VISIBLE);
        } else {
            pkLocalLiveWaitView.setVisibility(View.GONE);
        }
    }

    @Override
    public void pkRemoteAnchorLoadingWaitView(boolean isLoading) {
        // The remote side uses the inherited overlay: wait type 3 while loading, type 1 otherwise.
        initPkAnchorLiveWaitView();
        pkAnchorLiveWaitView.setLoadBitmap(UiTool.getSrcPic(getPkView().getUiPkBean().getRightAvatarUrl()));
        if (isLoading) {
            changePkAnchorLiveWaitView(3);
        } else {
            changePkAnchorLiveWaitView(1);
        }
    }

    @Override
    public View getDisplayView() {
        // Created on first call and bound to the presenter's player manager then; later calls
        // return the same instance.
        if (viewerSurfaceView == null) {
            viewerSurfaceView = new ViewerSurfaceView(getContext());
            viewerSurfaceView.setManager(getRealPresent().getPlayerManager());
        }
        return viewerSurfaceView;
    }

    @Override
    public void showExitRoomDialog(String msg) {
        showSingleButtonDialogAndExit(msg);
    }

    @Override
    public void anchorStateChange(int state) {
        // State 0 hides the overlay, 1 shows it as wait type 2; other states leave it as it is.
        switch (state) {
            case 0:
                liveWaitView.setVisibility(View.GONE);
                break;
            case 1:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(2);
                break;
        }
    }

    @Override
    public boolean isLiveWaitViewVisible() {
        return liveWaitView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showLoadingViewState(int state, Bitmap loadBitmap) {
        // State 5 clears the overlay background instead of setting a bitmap. Then 1 hides, 0 shows
        // type 1, 2 shows type 2, and 3 or 5 show type 3; e.g. state 5 gives no background,
        // visible, type 3. Other states only update the bitmap.
        if (state == 5) {
            liveWaitView.setBgGone();
        } else {
            // The blur flag reflects the most recent getLoadingBitmap call.
            liveWaitView.setLoadBitmap(loadBitmap, isLoaingBitmapBlued());
        }

        switch (state) {
            case 1:
                liveWaitView.setVisibility(View.GONE);
                break;
            case 0:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(1);
                break;
            case 2:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(2);
                break;
            case 3:
            case 5:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(3);
                break;
        }
    }

    @Override
    public void initVerticalPagerAdapter(RoomVerticalPagerAdapter roomVerticalPagerAdapter) {
        this.mRoomVerticalPagerAdapter = roomVerticalPagerAdapter;
    }

    @Override
    public void resetRoomPagerViewPresentMode(ViewerContract.ViewerView view, ViewerContract.ViewerPresent present,
                                              ViewerContract.ViewerModel model) {
        // The adapter must already be set through initVerticalPagerAdapter for this and the other
        // forwarding calls.
        mRoomVerticalPagerAdapter.ready(view, present, model);
    }

    @Override
    public void preloadOffscreenAnchorAvatar(String uid, String avatarUrl) {
        mRoomVerticalPagerAdapter.preloadOffscreenAnchorAvatar(uid, avatarUrl);
    }

    @Override
    public void setOnLoadingBitmap(int oldPosition, int newPosition) {
        // One step back, or a jump from 0 to above 1, uses the previous page's bitmap; one step
        // forward, or a jump from above 1 to 0, uses the next. E.g. 3→2 and 0→4 give previous, 2→3
        // and 5→0 give next, 1→3 gives null.
        int offset = newPosition - oldPosition;
        if (offset == -1 || (oldPosition == 0 && newPosition > 1)) {
            mOnLoadingBitmap = mRoomVerticalPagerAdapter.getPreOneBitmap();
        } else if (offset == 1 || (newPosition == 0 && oldPosition > 1)) {
            mOnLoadingBitmap = mRoomVerticalPagerAdapter.getNextOneBitmap();
        } else {
            mOnLoadingBitmap = null;
        }
    }

    @Override
    public void setOnLoadingBitmap(Bitmap onLoadingBitmap) {
        // Stores a blurred copy made by ImageUtil with parameter 10, not the given bitmap itself.
        mOnLoadingBitmap = ImageUtil.getBlurBitmap(onLoadingBitmap, 10);
    }

    @Override
    public Bitmap getLoadingBitmap(Bitmap loadBitmap) {
        // The flag is set on both paths, so it always describes the bitmap just returned.
        if (mOnLoadingBitmap != null) {
            mIsLoaingBitmapBlued = true;
            return mOnLoadingBitmap;
        }

        mIsLoaingBitmapBlued = false;
        return loadBitmap;
    }

    @Override
    public ViewGroup getShowingContainer() {
        return mRoomVerticalPagerAdapter.getShowingContainer();
    }

    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        // The check avoids a second exitRoom, for example after showSingleButtonDialogAndExit has
        // already exited, as long as hasExitedRoom reports that exit.
        if (!getRealPresent().hasExitedRoom()) {
            getRealPresent().exitRoom();
        }
        getRealPresent().withFinish();
        // Logs the milliseconds spent exiting and finishing.
        LogUtils.debug("devuser, exitRoomCostTime -> "
                + (System.currentTimeMillis() - start));
        mOnLoadingBitmap = null;

        // Wait type 4 is set before the superclass finish; reset then runs and restores the close
        // view and clears the bitmap again.
        liveWaitView.setViewWaitType(4);
        super.finish();

        reset();
    }

    @Override
    public void initLocalAnchorMsg(RoomLiveEntity roomLiveEntity) {
        liveContentTopView.initLocalAnchorMsg(roomLiveEntity);
    }

    @Override
    public void setPagerScrollable(boolean scrollable) {
        mRoomVerticalPagerAdapter.setScrollable(scrollable);
    }

    /**
     * Intentionally empty: the anchor mode has no effect on the viewer side.
     */
    @Override
    public void setAnchorMode(int anchorMode) {
    }

    @Override
    public void setCloseView(ImageView closeView) {
        mCloseView = closeView;
    }

    @Override
    public void setCloseViewVisibility(int visibility) {
        livePanelView.setCloseViewVisibility(visibility);
    }

    @Override
    public void setViewMode(int viewMode) {
        super.setViewMode(viewMode);
        // Mode 2 hides the close view but keeps its space, mode 3 shows it; other modes leave it
        // unchanged.
        switch (viewMode) {
            case 2:
                setCloseViewVisibility(View.INVISIBLE);
                break;
            case 3:
                setCloseViewVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showSingleButtonDialogAndExit(String text) {
        // The room is exited right away, before the dialog appears; the button only dismisses the
        // dialog and calls finish.
        getRealPresent().exitRoom();
        showDialog(CustomDialogUtils.showTextSingleButtonDialog(getContext(), ResourceUtils.getString
                (R.string.tips), text, v -> {
            cancelDialog(DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
            finish();
        }), DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
    }


    @Override
    public HalfWebView createHalfWebView(String url, double v) {
        // The page gets the presenter's room id and both player managers.
        return new HalfWebView(getContext(), this, url, v,
                getRealPresent().getRoomId(), getRealPresent().getPkPlayerManager(), getRealPresent().getPlayerManager());
    }

    @Override
    public void reset() {
        super.reset();

        // Runs after the superclass reset so the close view ends up visible and no loading bitmap
        // carries over to the next room.
        setCloseViewVisibility(View.VISIBLE);
        mOnLoadingBitmap = null;
    }

    @Override
    public void roomListChange() {
        mRoomVerticalPagerAdapter.listChange();
    }

    @Override
    public boolean isAddedDisplayView() {
        return mIsAddDisplayView;
    }

    @Override
    public boolean isLoaingBitmapBlued() {
        return mIsLoaingBitmapBlued;
    }

    @Override
    public void showLiveGuide() {
        View viewTipsLiveGuide = View.inflate(getBaseActivity(), R.layout.tips_viewer_live_guide, null);
        // The popup is kept in a field so hideLiveGuide can dismiss it; a tap on the guide or
        // outside it closes it.
        viewLiveGuide = SmartPopupWindow.Builder
                .build(getBaseActivity(), viewTipsLiveGuide)
                .setSize(-1, -1)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        viewTipsLiveGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLiveGuide();
            }
        });
        viewLiveGuide.showAtLocation(getLiveRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void hideLiveGuide() {
        // Does nothing if the guide was never shown or is already dismissed.
        if (viewLiveGuide != null && viewLiveGuide.isShowing()) {
            viewLiveGuide.dismiss();
        }
    }

    @Override
    public void addDisplayView() {
        super.addDisplayView();
        // Set after the superclass adds the view, so the flag only turns true once that call
        // returns.
        mIsAddDisplayView = true;
    }

    @Override
    public void removeDisplayView() {
        super.removeDisplayView();
        // Cleared after the superclass removes the view, keeping isAddedDisplayView in step with
        // it.
        mIsAddDisplayView = false;
    }
}
