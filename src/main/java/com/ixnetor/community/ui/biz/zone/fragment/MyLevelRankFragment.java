/*
 * Shows a paged leaderboard of user levels together with the current user's experience progress
 * and rank, with the presenter fetching the data and calling back into this view. initView wires
 * the list and the load-more footer, then starts the first fetch. Page one replaces the list and
 * fills the header through intitViewData; later pages are appended to it. Tapping the rank box
 * switches the presenter between the full list and the user's own rank. The load-more callbacks
 * close the footer with success, failure or no-more-data.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentOnlineLevelRankLayoutBinding;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.ui.biz.zone.adapter.OnLineLevelRankIAdapter;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract;
import com.ixnetor.community.ui.biz.zone.model.OnLineLevelRankModel;
import com.ixnetor.community.ui.biz.zone.presenter.OnLineLevelRankPresenter;
import com.ixnetor.community.ui.widget.IxneTorLevelProgressBar;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLevelRankFragment extends YzBaseFragment<FragmentOnlineLevelRankLayoutBinding, OnLineLevelRankModel,
		OnLineLevelRankPresenter> implements OnLineLevelRankContract.View {

	/**
	 * Built over mDataList, so every change to that list must be followed by a notify call on this
	 * adapter.
	 */
	private OnLineLevelRankIAdapter	mAdapter;
	private YzTextView				updateLevelView;
	private YzTextView				myRank, rankDesc;
	private IxneTorLevelProgressBar	mProgressBar;
	private RecyclerView			recyclerView;
	private YZTitleBar				yz_title_bar;
	private TwinklingRefreshLayout	refreshLayout;
	private LinearLayout			myRankLayout;
	/**
	 * The same list instance is handed to the adapter, and it is only ever cleared and refilled in
	 * place, never reassigned.
	 */
	private List<OnLineLevelRankEntity.RanklistEntity> mDataList = new ArrayList<>();
	/**
	 * Time of the last accepted tap on the rank box, used to ignore further taps within one
	 * second.
	 */
	private long mLastClickTime = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_online_level_rank_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		updateLevelView = binding.updateLevelView;
		myRank = binding.rankCountTv;
		rankDesc = binding.rankContent;
		myRankLayout = binding.myRankLayout;
		yz_title_bar = binding.yzTitleBar;
		mProgressBar = binding.progressBar;
		refreshLayout = binding.refreshLayout;
		recyclerView = binding.recyclerview;
		yz_title_bar.setRightIconVisible(View.GONE);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);

		mAdapter = new OnLineLevelRankIAdapter(mDataList, getContext(), this);
		recyclerView.setAdapter(mAdapter);

		binding.levelUserIcon.setlevelIcon(AccountInfoUtils.getCurrentUser().lev);
		yz_title_bar.getLeftView().setOnClickListener(v -> finish());
		yz_title_bar.getRightView().setOnClickListener(v -> GoWebHelper.getInstance().goWebShare(this,
				WebUrlHelper.getInstance().getUrl(WebUrl.URL_RICH_LEVEL_EXPLAIN), true, false));

		refreshLayout.setAutoLoadMore(true);
		refreshLayout.setEnableLoadmore(true);
		// Pull-to-refresh is turned off, so pages arrive only through auto load-more at the
		// bottom.
		refreshLayout.setEnableRefresh(false);
		YzFooterView yzFooterView = new YzFooterView(getContext());
		yzFooterView.setFooterText(getString(R.string.loading_data), getString(R.string.no_more_data));
		refreshLayout.setBottomView(yzFooterView);
		refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				presenter.refresh();
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				presenter.getData();
			}
		});
		// Initial request; its result arrives through getOnLineLevelDataSuc.
		presenter.getData();
	}

	/**
	 * Fills the header from a page-one response. The bar gets progress inside the current level.
	 * For example, last 1000, current 1500 and next 3000 give 500 of 2000.
	 */
	private void intitViewData(OnLineLevelRankEntity entity) {
		updateLevelView.setText(StringUtils.formatHttp(getContext(), R.string.updata_time, entity.getHour()));
		int curExp = (int) entity.getCurexp();
		int lastExp =  (int)entity.getLastexp();
		int nextExp = (int)entity.getNextexp();
		mProgressBar.setProgressValue(getCurrentXp(lastExp, curExp),getNextXp(nextExp,lastExp));
		// A rank of 0 or above 9999 shows the not-ranked text and returns early, so no tap
		// listener is set on the rank box.
		if (entity.getMyrank() == 0 || entity.getMyrank() > 9999) {
			myRank.setText(getString(R.string.not_in_rank));
			return;
		} else {
			rankDesc.setText(getString(R.string.my_rank));
		}
		myRank.setText(entity.getMyrank() + "");
		// The label text records which mode is active. Showing my_rank means the full list is in
		// view, so a tap switches to own-rank mode and hides the number. Otherwise the tap resets
		// to page 1 and the full list. Either way the data is then fetched again.
		myRankLayout.setOnClickListener(v -> {
			if (System.currentTimeMillis() - mLastClickTime > 1000) {
				mLastClickTime = System.currentTimeMillis();
				if (rankDesc.getText().toString().equals(getString(R.string.my_rank))) {
					rankDesc.setText(getString(R.string.all_rank));
					myRank.setVisibility(View.GONE);
					presenter.setMyRank(true);
				} else {
					presenter.setmPage(1);
					presenter.setMyRank(false);
					rankDesc.setText(getString(R.string.my_rank));
					myRank.setVisibility(View.VISIBLE);
				}
				presenter.getData();
			}
		});
	}

	/**
	 * Finds the user's index in the loaded rows, highlights it and scrolls one row past that
	 * index.
	 */
	@Override
	public void inCurrentList() {
		int rank = presenter.findSelfRankPosition(mDataList);
		mAdapter.setmRankPosition(rank);
		mAdapter.notifyDataSetChanged();
		recyclerView.smoothScrollToPosition(rank + 1);
	}

	@Override
	public void getMyRankSuc(MyOnLineRankEntity entity) {
		// Replaces the loaded rows with the own-rank list before the user's position is looked up
		// in it.
		mDataList.clear();
		mDataList.addAll(entity.getRanklist());
		int rank = presenter.findSelfRankPosition(mDataList);
		mAdapter.notifyDataSetChanged();
		mAdapter.setmRankPosition(rank);
		recyclerView.smoothScrollToPosition(rank + 1);
	}

	@Override
	public void getMyRankFail(String msg) {
		// An empty message gives a generic toast. A non-empty one also scrolls back to the user's
		// position in the rows already loaded.
		if (StringUtils.isEmpty(msg)) {
			YzToastUtils.show(getString(R.string.get_data_fail));
		} else {
			int rank = presenter.findSelfRankPosition(mDataList);
			recyclerView.smoothScrollToPosition(rank + 1);
			YzToastUtils.show(msg);
		}
	}

	@Override
	public void getOnLineLevelDataSuc(OnLineLevelRankEntity entity) {
		// Page one replaces everything. The 1-based rank becomes a 0-based row index, so rank 5
		// highlights row 4, and the list scrolls to the top. Other pages only append.
		if (1 == presenter.getmPage()) {
			mAdapter.setmRankPosition(entity.getMyrank() - 1);
			intitViewData(entity);
			mDataList.clear();
			mDataList.addAll(entity.getRanklist());
			mAdapter.notifyDataSetChanged();
			recyclerView.smoothScrollToPosition(0);
		} else {
			mDataList.addAll(entity.getRanklist());
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void getOnLineLevelDataFail(String msg) {
		if (StringUtils.isEmpty(msg)) {
			YzToastUtils.showNetWorkError();
		} else {
			YzToastUtils.show(msg);
		}
	}

	@Override
	public void loadMoreSuc() {
		refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);

	}

	@Override
	public void loadMoreFail() {
		refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
	}

	@Override
	public void noMoreData() {
		refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
	}

	/**
	 * Fraction of the level done. With 1000, 1500 and 3000 it gives 500 / 2000 = 0.25, and equal
	 * level bounds divide by zero.
	 */
	public double setLevelBarProgress(double currentLevelXp, double curXp, double nextLevelXp) {
		return (curXp - currentLevelXp) / (nextLevelXp - currentLevelXp);
	}

	/**
	 * Experience gained since the start of the current level, truncated to int.
	 */
	private int getCurrentXp(double currentLevelXp, double curXp) {
		return (int) (curXp - currentLevelXp);
	}

	/**
	 * Experience span of the current level, used as the bar's maximum.
	 */
	private int getNextXp(double nextLevelXp, double currentLevelXp) {
		return (int) (nextLevelXp - currentLevelXp);
	}

}
