/*
 * Contract for the anchor's online level and ranking screen. The presenter fetches the level data
 * with the rank list, and separately the user's own rank. Each request reports through its own
 * success or failure callback on the view.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;

public interface OnLineLevelRankContract {
	interface Model extends BaseModel{
		ObservableWrapper requestMyRankList(String anchorId);

		/**
		 * This request is paged by currentPage, but the presenter's fetch methods take no
		 * arguments. An implementation must therefore keep the anchor id and the current page
		 * itself.
		 */
		ObservableWrapper requestOnLineLevelAndRankList(String anchorId, int currentPage);
	}

	interface View extends BaseView{
		void getOnLineLevelDataSuc(OnLineLevelRankEntity info);

		void getOnLineLevelDataFail(String errorMsg);

		void loadMoreSuc();

		void loadMoreFail();

		//到达当前列表的详情
		void inCurrentList();
		/**
		 * Signals the end of paging, as distinct from loadMoreFail.
		 */
		void noMoreData();

		void getMyRankSuc(MyOnLineRankEntity info);

		void getMyRankFail(String errorMsg);
	}

	abstract class OnLineLevelRankPresenter extends BasePresenter<Model, View> {

		/**
		 * 分别获取主播在线数据，和主播的排行榜数据
		 */
		public abstract void getOnLineLevelAndRankList();

		/**
		 * 获取自己的排行榜数据
		 */
		public abstract void getMyRank();

	}
}
