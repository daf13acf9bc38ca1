/*
 * Connects the model, view and presenter of a paged list of received friend applications. The
 * presenter asks the model for a page, then reports first-page, next-page, end-of-list and removal
 * results to the view.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespFriendApplyList;

/**
 * Contract for the list of friend applications received, loaded page by page.
 */
public interface ZhaiyouApplyContract {

    interface Model extends BaseModel {
        /**
         * Returns the wrapped request for one page of applications, numbered by page.
         */
        ObservableWrapper<RespFriendApplyList> getApplies(int page);
    }

    interface View extends BaseView {
        /**
         * The first page arrived (success) or failed with errorInfo.
         */
        void onRefresh(boolean success, RespFriendApplyList data, String errorInfo);

        void refreshException();

        void onLoadMoreResult(boolean success, RespFriendApplyList data, String errorInfo);

        void noMoreData();

        /**
         * Removes the row at the given position after its application has been deleted.
         */
        void deleteItem(int position);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadApplies();

        public abstract void loadMore();

        /**
         * The position is passed alongside the application id so the presenter can hand the same
         * row back to the view through deleteItem.
         */
        public abstract void deleteFriendApplyItem(String apply_id, int position);
    }
}
