package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;

public interface FenSiContract {
	interface Model extends BaseModel {
		/**
		 * 请求关注人和粉丝列表数据
		 * @param userId 主播ID
		 * @param currentPage 当前页码
		 * @return
		 */
		ObservableWrapper requestData(String userId, int currentPage);

	}

	interface View extends BaseView {

		/**
		 * 下拉刷新、初始化加载数据成功
		 * @param entity
		 */
		void refreshSuccess(ZoneGetFenSiListEntity entity);

		/**
		 * 上拉加载 成功
		 * @param entity
		 */
		void loadMoreSuc(ZoneGetFenSiListEntity entity);

		/**
		 * 请求数据失败
		 */
		void requestFail(String failString);

		/**
		 * 点击子项的监听，跳转用户信息界面等
		 * @param view
		 * @param position
		 */
		void onItemClick(android.view.View view, int position);
	}

	/**
	 * refreshData takes the anchor ID but loadMore takes nothing. loadMore therefore depends on
	 * the anchor ID and page state the presenter kept from the last refresh.
	 */
	abstract class Presenter extends BasePresenter<Model, View> {



		/**
		 * 点击监听
		 */
		public abstract void onClick(android.view.View view, int position);


		/**
		 * 加载主播粉丝列表
		 * @param anchorId 主播Id
		 */
		public abstract void refreshData(String anchorId);
		/**
		 * 加载更多 粉丝或者关注列表
		 */
		public abstract void loadMore();

		/**
		 * 设置昵称颜色
		 * @param viewId
		 * @return
		 */
		public int getNickNameTextColor(int viewId) {
			// Returns the same color for every viewId unless a subclass overrides it. getContext()
			// must not be null when this is called.
			return getContext().getResources().getColor(R.color.black3);
		}


	}
}
