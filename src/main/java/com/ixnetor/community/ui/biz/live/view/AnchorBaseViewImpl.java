/*
 * Base anchor screen view: it supplies the display surface, wires the start-live screen's buttons,
 * runs the pre-live countdown and maps presenter loading states onto the wait view. When the
 * countdown finishes it calls the presenter's startStreaming, so streaming begins only after the
 * animation. setStartLiveAnchorViewPagerView must be called before initBeautyFilterView,
 * setStartLiveListener and setStartLiveCloseListener, all of which dereference that view. The PK,
 * remote and local surface methods are empty or return null here, so only a subclass that
 * overrides them supports PK.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;

import com.ixtevo.constants.DialogID;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.streamer.CameraPreviewFrameView;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.fragment.AnchorBaseFragment;
import com.ixnetor.community.ui.biz.live.widget.HalfWebView;
import com.ixnetor.community.ui.biz.live.widget.LiveCountdownView;
import com.ixnetor.community.ui.biz.live.widget.LiveRoomAnchorSwitchBigFontsGuideView;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartLiveAnchorViewPagerView;

public class AnchorBaseViewImpl extends AnchorContract.AnchorView<AnchorContract.AnchorPresent> implements LiveCountdownView.CountdownFinishListener {
    /**
     * Created lazily by getDisplayView and then reused, so every call returns the same surface.
     */
    private CameraPreviewFrameView cameraGLSurfaceView;
    public StartLiveAnchorViewPagerView mStartLiveAnchorViewPagerView;//启动直播界面

    public AnchorBaseViewImpl(BaseView mView, AnchorBaseFragment baseFragment) {
        super(mView, baseFragment);
    }

    @Override
    public View getDisplayView() {
        if (cameraGLSurfaceView == null)
            cameraGLSurfaceView = new CameraPreviewFrameView(getContext());
        return cameraGLSurfaceView;
    }

    @Override
    public HalfWebView createHalfWebView(String url, double rate) {
        // Passes the presenter's room id, so the presenter must be attached before this is called.
        return new HalfWebView(getContext(), this, url, rate, getRealPresent().getRoomId(), null, null);
    }

    @Override
    public void initBeautyFilterView() {
        mStartLiveAnchorViewPagerView.getStartStreamView().getBeautyFilterSettingsView().setVisibility(View.VISIBLE);
        // Seeds the panel from the currently active filter config rather than from defaults.
        mStartLiveAnchorViewPagerView.getStartStreamView().getBeautyFilterSettingsView().initPresetFilterSettings(FilterManager.getInstance().getCurrentFilterConfig());
    }

    @Override
    public void onHiddenChange(boolean hidden) {
        if (hidden) {//不显示了//要把弹窗隐藏
            // Dismisses the beauty popup when the view is hidden; a popup that was never created
            // is skipped.
            PopupWindow pop = getLiveContentBottomView().getBeautyFilterSettingsPopupWindow();
            if (pop != null)
                pop.dismiss();
        }
    }


    @Override
    public void viewCountdown() {
        // Registers this view as the finish listener before starting, so onCountdownFinish runs
        // when the animation ends.
        liveContentCenterView.getLiveCountdownView().setCountdownFinishListener(this).startAnimation();
    }

    @Override
    public void updateLiveTime(String liveDuration) {
        livePanelView.getLiveTimeUi().setText(liveDuration);
    }

    @Override
    public void onCountdownFinish() {
        // Streaming starts first; the big-fonts guide is shown only if the view still has a
        // context.
        getRealPresent().startStreaming();
        Context context = getContext();
        if (context != null) {
            LiveRoomAnchorSwitchBigFontsGuideView guideView = new LiveRoomAnchorSwitchBigFontsGuideView(context);
            guideView.show(getLiveRootView());
        }
    }

    @Override
    public void finish() {
        super.finish();
        liveContentCenterView.getLiveCountdownView().reset();
    }


    @Override
    public void showChooseStreamingQualityDialog() {
        showDialog(CustomDialogUtils.showTextThreeButtonDialog(this, "设置码率（内测）", "请根据自己当前的网络带宽情况设置直播画面清晰度", "哈哈哈哈哈哈", "高清", "超清", "超清动态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, -1, -1, -1, -1), DialogID.CHOOSE_STREAMING_QUALITY);
    }

    @Override
    public void setStartLiveAnchorViewPagerView(StartLiveAnchorViewPagerView mStartLiveAnchorViewPagerView) {
        this.mStartLiveAnchorViewPagerView = mStartLiveAnchorViewPagerView;
    }

    @Override
    public StartLiveAnchorViewPagerView getStartLiveAnchorViewPagerView() {
        return mStartLiveAnchorViewPagerView;
    }

    @Override
    public void setStartLiveListener(View.OnClickListener listener) {
        mStartLiveAnchorViewPagerView.getStartStreamView().setOnStartButtonClick(listener, this);
    }

    @Override
    public void setStartLiveCloseListener(View.OnClickListener listener) {
        mStartLiveAnchorViewPagerView.getStartStreamView().findViewById(R.id.ib_back).setOnClickListener(listener);
    }

    @Override
    public void setLivePanelViewVisibility(int visibility) {
        // Does nothing when the panel view does not exist.
        if (livePanelView != null) {
            livePanelView.setVisibility(visibility);
        }
    }

    @Override
    public void showLoadingViewState(int state) {
        // The presenter sends 1 when playing, which hides the wait view. It sends 3 when loading,
        // which shows the view with no text, and 4 when reconnecting, which shows the poor-network
        // message. Any other value, such as 2, leaves the view unchanged.
        switch (state) {
            case 1:
                liveWaitView.setVisibility(View.GONE);
                break;
            case 3:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setAnchorWaitState(3, R.mipmap.icon_live_pc_live_bg, null);
                break;
            case 4:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setAnchorWaitState(4, R.mipmap.icon_live_pc_live_bg, ResourceUtils.getString(R.string.obs_live_network_not_good));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isPkMode() {
        // PK mode is taken only from whether a PK view exists, not from the presenter's PK state.
        return getPkView() != null;
    }

    @Override
    public void setOBSStartLiveListener(View.OnClickListener listener) {
    }

    /**
     * The base view has no PK surfaces; AnchorViewImpl overrides these methods to supply them.
     */
    @Override
    public GLSurfaceView getLocalSurfaceView() {
        return null;
    }

    @Override
    public SurfaceView getRemoteView() {
        return null;
    }

    @Override
    public void setRemoteView(SurfaceView remoteView) {
    }

    @Override
    public void showInfoOrMatchingDialog(UiPkInfoOrMatchingBean bean) {
    }

    @Override
    public void showPkDialog(UiPkTypeBean bean) {
    }

    @Override
    public void showSomeoneRefuseYourInvitationDialog(UiPkSomeoneRefuseBean bean) {
    }

    @Override
    public void showSomeonePkInvitationDialog(UiReceivedInvitationBean bean) {
    }


}
