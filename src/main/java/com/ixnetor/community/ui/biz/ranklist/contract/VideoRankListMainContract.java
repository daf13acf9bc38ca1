/*
 * Defines the model-view-presenter contract for paged weekly and monthly video ranking lists. The
 * model methods take a page number, but the presenter methods do not, so any paging state has to
 * be kept in the presenter implementation. The view callbacks report each outcome separately: an
 * empty refresh, clearing data, a data-set change, and load-more success, failure or end of data.
 * getWeek returns a string chosen by whether the previous week is wanted.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;

public interface VideoRankListMainContract {

    interface Model extends BaseModel {
        ObservableWrapper<OnLineRankListBean> getVideoWeekList(boolean isForRank, int week, int page);

        ObservableWrapper<OnLineRankListBean> getVideoMonthList(boolean isForRank, int week, int page);
    }


    interface View extends BaseView {
        void refreshNoData();

        void cleanData();

        void notifyDataSetChanged();

        void loadMore();

        void getData();

        void loadMoreNoData();

        void loadMoreSuccess();

        void loadMoreFailed();
    }


    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVideoWeekList(boolean isForRank, int week);

        public abstract void getVideoMonthList(boolean isForRank, int week);

        public abstract String getWeek(boolean isLastWeek);
    }


}
