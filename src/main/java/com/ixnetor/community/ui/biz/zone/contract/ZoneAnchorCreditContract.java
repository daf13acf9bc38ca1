/*
 * Contract for the anchor credit screen. The presenter requests the anchor's comment summary and a
 * paged comment record list. It then pushes the average score, per-star scales, connection rate
 * and total count into the view, and fills the adapter it exposes.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.credit.RespAnchorSingleLiveCommentDetails;
import com.ixnetor.common.entity.credit.RespSingleLiveCommentRecordBean;
import com.ixtevo.zone.adapter.ZoneAnchorCreditAdapter;

public interface ZoneAnchorCreditContract {
	interface Model extends BaseModel {
		/**
		 * Paged by both currentPage and loadSize, which the presenter must track, because its
		 * record-list method takes only the anchor id.
		 */
		ObservableWrapper<RespSingleLiveCommentRecordBean> getAnchorSingleLiveCommentRecordList(int currentPage, int loadSize, String anchorId);

		/**
		 * Takes a url, while the matching presenter method takes an anchor id.
		 */
		ObservableWrapper<RespAnchorSingleLiveCommentDetails> getAnchorSingleLiveCommentDetails(String url);
	}

	interface View extends BaseView {
		/**
		 * 网络请求成功，设置缺省页是否添加
		 *
		 * @param isAdd
		 */
		void setEmptyView(boolean isAdd);

		/**
		 * Exposes the view's refresh layout to the presenter, which can then control refresh and
		 * load-more state directly.
		 */
		TwinklingRefreshLayout getTwinkRefreshLayout();

		void setHeadView();

		void setAvgEvaluateScore(float avgEvaluateScore);

		/**
		 * The five per-star setters each take one float scale for their star level.
		 */
		void setFiveStarProgressView(float fiveStarCommentScale);

		void setFourStarProgressView(float fourStarCommentScale);

		void setThreeStarProgressView(float threeStarCommentScale);

		void setTwoStarProgressView(float twoStarCommentScale);

		void setOneStarProgressView(float oneStarCommentScale);

		void setSingleLiveConnectionRate(float singleLiveConnectionRate);

		void setCommentTotal(int commentTotal);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void requestAnchorSingleLiveCommentDetails(String anchorId);

		public abstract void requestAnchorSingleLiveCommentRecordList(String anchorId);

		public abstract ZoneAnchorCreditAdapter getAdapter();
	}
}
