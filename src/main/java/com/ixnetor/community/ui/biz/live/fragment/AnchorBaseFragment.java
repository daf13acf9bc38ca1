/*
 * Shared start-up for the anchor screens. It reads the pre-live config and the in-progress live
 * data from the fragment extras and builds the anchor model from the current account uid and the
 * roomKey. initView adds the display and control panel, then picks one of two branches. If live
 * data exists, it enters the room at once. Otherwise it shows the start-live pager over a hidden
 * panel. Both branches start the streamer and keep the screen on until onDestroy.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.databinding.FragmentLiveBaseBinding;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.AnchorBasePresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartLiveAnchorViewPagerView;

public class AnchorBaseFragment extends BaseLiveFragment {
	/*live模块相关参数*/
	/*开播前配置的配置*/
	protected RespLiveConfig.ConfigBean liveConfig;
	/*直播中的详情数据*/
	protected SyncCommonInfoEntity.LiveData liveData;

	/**
	 * Returns null here; AnchorFragment and AnchorOBSFragment override this and instanceView, and
	 * initView casts both results to anchor types.
	 */
	@Override public BaseLivePresentImpl instancePresent() {
		return null;
	}

	@Override protected BaseLiveModelImpl instanceModel(int liveStatus, int gifOrientation) {
		// liveStatus is not passed on; the model takes only gifOrientation and the logged-in uid.
		AnchorContract.AnchorModel model = new AnchorModelImpl(gifOrientation, AccountInfoUtils.getIntUid());
		model.setRoomKey(roomKey);
		return model;
	}

	@Override protected BaseLiveViewImpl instanceView(BaseView fragment) {
		return null;
	}

	/**
	 * Whether liveData is null after this decides the branch taken in initView and the constructor
	 * the subclasses use for the presenter.
	 */
	@Override protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		liveConfig = (RespLiveConfig.ConfigBean) intent.getSerializable("EXTRA_LIVE_CONFIG");
		liveData = (SyncCommonInfoEntity.LiveData) intent.getSerializable("EXTRA_LIVE_DATA");
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Clears the keep-screen-on flag that initView sets.
		getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		view.setNonChangeRootViewVisibility(View.GONE);
	}

	@Override protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		addDisplayView();
		LivePanelView livePanelView = new LivePanelView(getContext());
		// The panel receives the view, presenter and model, so the presenter must be a
		// BaseLivePresent.
		livePanelView.ready(view, (BaseLiveContract.BaseLivePresent) presenter, model);
		((FragmentLiveBaseBinding) binding).liveRoot.addView(livePanelView);

		// Live data in hand means the stream already exists, so the room is entered directly with
		// no start screen.
		if (liveData != null) {
			((AnchorBasePresentImpl) presenter).createToRoom();
		} else {
			// INVISIBLE rather than GONE keeps the panel's layout space while the start view,
			// added after it, is drawn on top.
			livePanelView.setVisibility(View.INVISIBLE);
			StartLiveAnchorViewPagerView startLiveAnchorViewPagerView = new StartLiveAnchorViewPagerView(getContext());
			startLiveAnchorViewPagerView.getStartStreamView().setTransparentBg();
			((FragmentLiveBaseBinding) binding).liveRoot.addView(startLiveAnchorViewPagerView);
			LogUtils.i("addStartStreamingView");

            LogUtils.debug("luobo AnchorBaseFragment startLiveAnchorViewPagerView:" + startLiveAnchorViewPagerView);

			((AnchorContract.AnchorView) view).setStartLiveAnchorViewPagerView(startLiveAnchorViewPagerView);
			// Stops the layout from resizing when the keyboard opens over the start screen.
			setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}

		((AnchorContract.AnchorPresent) presenter).initStreamer();
		getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
