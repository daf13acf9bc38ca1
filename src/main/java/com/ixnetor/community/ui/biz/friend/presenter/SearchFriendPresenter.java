/*
 * Runs the friend search screen: a keyword goes either to a server search paged by page number or
 * to a local search paged by row offset, and each result page is merged into the shared friendList
 * the view shows. currentPage and position hold the paging state for the two modes, and a first
 * page (page 1 or offset 0) replaces the list while later pages are appended. getHotSearchList
 * fills a separate hot-search list with its own callback.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchFriendPresenter extends SearchFriendContract.Presenter {
	public static final int PAGE_COUNT = 20;
	public List<SearchFriendListBean.DataBean> friendList = new ArrayList<>();
	/**
	 * Server page to ask for next; starts at 1 and grows by one after each page that returned
	 * rows.
	 */
	public int currentPage = 1;
	/**
	 * Row offset for the local search; grows by 20 after each non-empty page, so the third page
	 * starts at offset 40.
	 */
	public int position = 0;
	private boolean getData = false;

	@Override
	public void goSearchFriend(String keyword, int searchMode) {
		// A bare "%" empties the list and shows the no-data hint, and the search below still goes
		// on with it.
		if ("%".equals(keyword)) {

			friendList.clear();
			view.notifyDataSetChanged();
			view.noDataHint();
		}
		getData = false;
		if (!StringUtils.isEmpty(keyword) && !getData) {
			getData = true;
			view.setGettingDataText(getContext().getString(R.string.be_being_search) + " \"" + keyword + "\"");
			// 4096: search on the server, otherwise search locally
			if (searchMode == 4096) {
				model.getWebSearchAddFriendList(keyword, AccountInfoUtils.getCurrentCityCode(), currentPage)
						.subscribeUiHttpRequest(new WebSearchAddFriendListCallBack(keyword));
			} else {
				model.getLocalSearchFriendList(keyword, position).compose(RxSchedulers.io_main())
						.subscribe(new LocalSearchAddFriendListCallBack(keyword));
			}
		} else {

			// An empty keyword clears the list and shows tips instead of searching.
			if (!friendList.isEmpty()) {
				friendList.clear();
			}
			view.notifyDataSetChanged();
			view.showTips();
		}

	}

	private class WebSearchAddFriendListCallBack extends HttpRxCallbackSubscriber<SearchFriendListBean> {
		private String keyword;

		public WebSearchAddFriendListCallBack(String keyword) {
			this.keyword = keyword;
		}

		@Override
		public void onSuccess(SearchFriendListBean bean) {
			SearchFriendListBean.setKeyword(keyword);
			view.goneFooterView();
			if (bean.httpRequestHasData()) {
				getData = false;

				// Page 1 starts a fresh result set, so the old rows are dropped before the new
				// ones are merged.
				if (currentPage == 1) {
					friendList.clear();
				}
				// An empty page means no results on page 1, or the end of the results on later
				// pages; currentPage is left as it is in both cases.
				if (bean.getData() == null || bean.getData().isEmpty()) {
					if (currentPage != 1) {
						view.showNoMore();
					}
					if (currentPage == 1) {
						view.noDataHint();
						view.editTextGotFocus();

					}

					view.notifyDataSetChanged();
				} else {
					setRequestData(bean);
					currentPage++;

				}
			} else {
				bean.toastDetail(getContext());
			}
		}

		@Override
		public void onComplete() {
			getData = false;

		}

		@Override
		public void onFailed(Throwable e) {
			super.onFailed(e);
			YzToastUtils.showNetWorkError();
			view.showGetDataFail();
		}
	}

	@Override
	public void setRequestData(SearchFriendListBean bean) {
		// drop duplicates while keeping order
		Set<SearchFriendListBean.DataBean> mSet = new LinkedHashSet<>();
		friendList.addAll(bean.getData());
		mSet.addAll(friendList);
		friendList.clear();
		friendList.addAll(mSet);
		view.notifyDataSetChanged();
	}

	private class LocalSearchAddFriendListCallBack extends RxSubscriber<SearchFriendListBean> {

		private String keyword;

		public LocalSearchAddFriendListCallBack(String keyword) {
			super(manage);
			this.keyword = keyword;
		}

		@Override
		public void onNext(SearchFriendListBean list) {
			view.goneFooterView();
			SearchFriendListBean.setKeyword(keyword);
			if (position == 0)
				friendList.clear();

			if (list.getData() == null || list.getData().isEmpty()) {
				if (position != 0)
					view.showNoMore();
				if (position == 0) {
					view.noDataHint();
					view.editTextGotFocus();
				}

				view.notifyDataSetChanged();
			} else {
				setRequestData(list);
				position += 20;
			}
		}

		@Override
		public void onError(Throwable e) {
		}

		@Override
		public void onComplete() {

		}
	}

	@Override
	public void getHotSearchList() {
		model.getHotSearchList().subscribeUiHttpRequest(new HotSearchListCallBack());
	}

	private class HotSearchListCallBack extends HttpRxCallbackSubscriber<HotSearchListBean> {

		@Override
		public void onSuccess(HotSearchListBean hotSearchListBean) {
			if (hotSearchListBean.httpRequestHasData()) {

				if (hotSearchListBean.getHotSearchList() == null || hotSearchListBean.getHotSearchList().isEmpty()) {
					view.hideHotSearch();
				} else {

					view.showHotSearchList(hotSearchListBean.getHotSearchList());

				}
			} else {
				hotSearchListBean.toastDetail(getContext());
			}
		}

		@Override
		public void onFailed(Throwable e) {
			super.onFailed(e);
			YzToastUtils.showNetWorkError();
			view.hideHotSearch();
		}

	}
}
