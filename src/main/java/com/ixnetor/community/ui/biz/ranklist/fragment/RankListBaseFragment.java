/*
 * Base screen for one ranking list; subclasses choose the list type and perform the actual
 * request. initView builds the top-three header view, the list adapter and the pull-to-refresh
 * layout, then fetches label filter data through a getter backed by shared preferences. On success
 * or failure it requests the list, so the list loads even without labels. The presenter owns
 * dataList and otherDataList and the isGettingData flag, and its callbacks come back here to show
 * or hide the empty or no-network placeholder. The header background view lives in the grandparent
 * fragment's view and is shown only while this page is visible and has data.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.http.connection.HotDataGetterCallback;
import com.ixtevo.http.connection.net.CommonHotDataGetter;
import com.ixtevo.utils.CollectionsUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.HttpUtils;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.ranklist.adapter.HomepageRankListAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;

import java.util.List;

public abstract class RankListBaseFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends RankListPresenter> extends
		YzBaseFragment<T, M, P> implements RankListMainContract.View {

	/**
	 * Compared against viewType: FLAG_BAOSHI and FLAG_PK change the header's score UI in initView.
	 */
	public static final int FLAG_YINGHUO         = 4;
	public static final int FLAG_BAOSHI          = 5;
	public static final int FLAG_FAMILY          = 6;
	public static final int FLAG_PK              = 7;
	/**
	 * Placeholder states understood by selectDefualtState.
	 */
	private static final int NO_DATA              = 0;
	private static final int NO_NETWORK          = 1;

	/**
	 * Last value passed to setUserVisibleHint; notifyDataSetChanged shows the header background
	 * only while this is true.
	 */
	private boolean                       mCurrentVisible;
	/**
	 * Filled by the label request on success; stays null if that request fails.
	 */
	public RespLabelFilterBean            labelBean;
	protected RichCharmTopThreeView       richCharmTopThreeView;         //空间的土豪榜(财富或魅力)ui
	protected DefualtLayoutView           mDefualtLayoutView;
	protected YzFooterView footerView;
	/**
	 * Must be set by initDiff, because the header view and the adapter read it when they are
	 * constructed.
	 */
	public int                        viewType; // 英雄榜页面ui不一样，分不同的view来加载
	public int                        currentList;
	public static final int RANK_LOCK = 1;
	public static final int RANK_NULOCK = 0;
	public boolean hidden;
	protected HomepageRankListAdapter   rankListAdapter;
	protected View mIvHeadRankBg;
	// 是否暂停图片加载
	private RecyclerView.OnScrollListener     scrollListener    = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				Glide.with(getContext()).resumeRequests();
			} else {
				Glide.with(getContext()).pauseRequests();
			}

		}

	};

	/**
	 * onLoadMore fires only if load-more gets enabled, since initView turns it off.
	 */
	private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {

		@Override
		public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
			loadMore();
		}

		@Override
		public void onRefresh(TwinklingRefreshLayout refreshLayout) {
			super.onRefresh(refreshLayout);
			refresh();
		}
	};

	protected boolean cache;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Paired with the unregister call in onDestroy.
		EventBus.get().register(this);
		// Runs first so that viewType is set before the header view and adapter below are built
		// with it.
		initDiff();
		// Requires this fragment to sit two fragment levels below a view holding iv_rank_bg;
		// getParentFragment() returns null otherwise and this line throws.
		mIvHeadRankBg = getParentFragment().getParentFragment().getView().findViewById(R.id.iv_rank_bg);
		mDefualtLayoutView = binding.emptyTips;
		// Built before the adapter because the adapter takes it as its header.
		richCharmTopThreeView = new RichCharmTopThreeView(viewType, getContext());
		richCharmTopThreeView.setOnCareListener(new RichCharmTopThreeView.OnCareListener() {
			@Override
			public void onCountCare() {
				countCare();
			}

			@Override
			public void onOpenZone() {
				countOPenZone();
			}
		});
		// 初始化底部提示view
		footerView = new YzFooterView(getContext());
		footerView.setGettingDataText(getResString(R.string.loading_list_tips));
		footerView.setNoMoreText(getResString(R.string.no_more_tips));
		rankListAdapter = new HomepageRankListAdapter(getContext(), richCharmTopThreeView, viewType);
		rankListAdapter.setOnCareListener(new HomepageRankListAdapter.OnCareListener() {
			@Override
			public void onCountCare() {
				countCare();
			}

			@Override
			public void onOpenZone() {
				countOPenZone();
			}
		});
		binding.tkRefresh.setBottomView(footerView);
		binding.tkRefresh.setEnableRefresh(true);
		// Only pull-to-refresh is active; load-more stays disabled.
		binding.tkRefresh.setEnableLoadmore(false);
		binding.tkRefresh.setOnRefreshListener(refreshListenerAdapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		binding.rcvList.setLayoutManager(layoutManager);
		binding.rcvList.addOnScrollListener(scrollListener);
		binding.rcvList.setAdapter(rankListAdapter);

		// Gem list gets the gem icon, the PK list passes -1, and every other type keeps the view's
		// default score UI.
		if (viewType == FLAG_BAOSHI) {
			richCharmTopThreeView.setBgScoreUI(R.mipmap.icon_gem_45);
		}
		else if(viewType == FLAG_PK){
			richCharmTopThreeView.setBgScoreUI(-1);
		}

		// Called last so rankListAdapter exists when the success callback hands it the label data.
		getLabelData();
	}

	public abstract void countCare();

	public abstract void countOPenZone();

	private void getLabelData() {
		// Both success and fail end in requestData, so the first list request waits for this call
		// to finish either way.
		CommonHotDataGetter.getInstance().get(HttpUtils.updateRoomFilterItem(), new HotDataGetterCallback<RespLabelFilterBean>() {
			@Override
			public void getting() {

			}

			@Override
			public void success(RespLabelFilterBean data) {
				labelBean = data;
				rankListAdapter.setLabelData(labelBean);
				requestData();
			}

			@Override
			public boolean isOldData(RespLabelFilterBean data) {
				return data.code == -21;
			}

			@Override
			public void fail(String errorMsg) {
				requestData();
			}

			@Override
			public String getVerifyKey() {
				return "md5";
			}
		}, RespLabelFilterBean.class, true, YzSharedPreferenceHelper.buildCommonDefault(getContext()).getSharePreference());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rankListAdapter is used right after super returns, so it must already exist from
		// initView at this point.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		//上一个正面正常加载的数据
		rankListAdapter.setDataList(presenter.dataList);
		rankListAdapter.setRankOtherEntities(presenter.otherDataList);
		return view;
	}

	//初始化列表类型及数据来源数据类型
	public abstract void initDiff();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_rank_list_base;
	}


	@Override
	public void getData() {

	}

	@Override
	public void refresh() {
		// Does nothing when presenter is null; otherwise the presenter resets first and then a
		// request is issued.
		if (presenter != null) {
			presenter.refresh();
			requestData();
		}
	}

	@Override
	public void loadMore() {
		// Paging state lives in the presenter; this only asks for the next request.
		requestData();
	}

	@Override
	public void refreshNoData() {
		// Shows the no-data placeholder, but only if the list is still empty.
		selectDefualtState(NO_DATA, View.VISIBLE);
	}

	@Override
	public void loadMoreSuccess() {
		selectDefualtState(NO_DATA, View.GONE);
	}

	@Override
	public void loadMoreNoData() {
	}

	@Override
	public void loadMoreFailed() {
		// Shows the no-network placeholder only when nothing is loaded yet, so a failed page after
		// existing rows keeps the list visible.
		selectDefualtState(NO_NETWORK, View.VISIBLE);
	}

	@Override
	public void showRestTime(long countdown, int dataType) {
		richCharmTopThreeView.setRestTime(countdown, true, dataType);
	}

	@Override
	public void setHeaderData(List topThreeList, List otherList) {
		richCharmTopThreeView.setData(topThreeList, otherList);
	}

	/**
	 * Drops the call while a request is in flight, so a refresh during the first load does not
	 * start a second request.
	 */
	private void requestData() {
		if (presenter.isGettingData) {
			return;
		}
		requetData();
	}

	/**
	 * 用来控制正常的初始化过程中，包括下拉刷新，加载更多重试等，只会用到NO_DATA和NO_NETWORK
	 */
	private void selectDefualtState(int state, int visibility) {
		// Stops the refresh spinner in every state, including success.
		binding.tkRefresh.finishRefreshing();

		// For VISIBLE the placeholder appears only when dataList is empty: with 20 rows loaded it
		// stays GONE, with 0 it shows. A GONE request always hides it.
		if (visibility == View.VISIBLE) {
			mDefualtLayoutView.setVisibility(presenter.dataList.size() == 0 ? visibility : View.GONE);
		} else {
			mDefualtLayoutView.setVisibility(visibility);
		}

		// The placeholder content is set even when it is hidden.
		switch (state) {
			case NO_DATA:
				mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_data_bg);
				mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.rank_emtpy_tips));
				break;
			case NO_NETWORK:
				mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_network_bg);
				mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
				break;
		}
	}

	/**
	 * Does the real request; RankListMainFragment calls it directly, bypassing the isGettingData
	 * check in requestData.
	 */
	public abstract void requetData();

	/**
	 * Week and month lists show the period before the current one.
	 */
	public void isRequestLast(boolean isLast) {
		// Ignored when presenter is null.
		if (presenter != null) {
			presenter.setRequestLast(isLast);
		}
	}

	/**
	 * The page code of the list, handed back with its countdown.
	 */
	public void setCurrentPage(int currentPage) {
		if (presenter != null) {
			presenter.setCurrentPage(currentPage);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// An empty list hides the header background; a non-empty one shows it only while visible
		// and otherwise leaves it unchanged.
		if (CollectionsUtils.isEmpty(presenter.dataList)) {
			mIvHeadRankBg.setVisibility(View.INVISIBLE);
		} else {
			if (mCurrentVisible) {
				mIvHeadRankBg.setVisibility(View.VISIBLE);
			}
		}
		rankListAdapter.notifyDataSetChanged();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		mCurrentVisible = isVisibleToUser;
		// On becoming visible, the header background follows whether this page has data, since the
		// view is shared with other pages.
		if (isVisibleToUser && presenter != null) {
			mIvHeadRankBg.setVisibility(View.INVISIBLE);
			if (CollectionsUtils.isEmpty(presenter.dataList)) {
				mIvHeadRankBg.setVisibility(View.INVISIBLE);
			} else {
				mIvHeadRankBg.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void cleanData() {
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		EventBus.get().unregister(this);

	}

	@Override
	public void onStop() {

		super.onStop();
		// Stops the header countdown when the fragment stops; the null check covers a header whose
		// countdown helper was never created.
		if (richCharmTopThreeView.countDownHelper != null) {
			richCharmTopThreeView.countDownHelper.onDestroy();
		}
	}

}
