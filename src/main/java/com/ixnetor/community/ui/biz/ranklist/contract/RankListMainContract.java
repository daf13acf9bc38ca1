/*
 * Defines the model, view and presenter roles for the rank list screens. The Model offers one
 * request per board and period, each returning an ObservableWrapper of a rank list bean. The
 * Presenter offers the matching calls that screens make, with fewer parameters. The View receives
 * the results: header data for the top entries, a list refresh, and separate outcomes for refresh
 * and load-more, including the no-data cases.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;

import java.util.List;

public interface RankListMainContract {

    /**
     * The boolean and int arguments come in a different order per board, so each method's own
     * parameter order must be followed.
     */
    interface Model extends BaseModel {

        ObservableWrapper<OnLineRankListBean> getCharmWeekList(int year, int week, boolean isLive, int cycleWeek);

        ObservableWrapper<FamilyRankListBean> getFamilyWeekList(String uid, boolean isLive, int type);

        ObservableWrapper<OnLineRankListBean> getCharmDayList(int type, boolean needLive, int isUpdate);

        ObservableWrapper<OnLineRankListBean> getCharmMonthRankList(boolean isLive, String uid, int year, int month);

        ObservableWrapper<OnLineRankListBean> getBaoshiHourList(boolean isLive, int week, int cycle);

        ObservableWrapper<OnLineRankListBean> getYinghuoHourList(boolean isLive, int week, int cycle);

        ObservableWrapper<OnLineRankListBean> getVideoWeekList(boolean needLive, int year, int week);

        ObservableWrapper<OnLineRankListBean> getVideoMonthList(boolean needLive, int year, int month);

        ObservableWrapper<OnLineRankListBean> getPKList(boolean needLive, int type, int year, int cycle, int type_2);

        ObservableWrapper<OnLineRankListBean> getRichDayList(int order, boolean isNoFilter, int time);

        ObservableWrapper<OnLineRankListBean> getRichMonthRankList(boolean isLive, String targetUid, int year, int month);

        ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean isLive, int week, int year, int cycleWeek);
    }

    /**
     * The callbacks a presenter uses to drive a rank list screen once data arrives.
     */
    interface View extends BaseView {

        void getData();

        void loadMore();

        void cleanData();

        /**
         * The lists are untyped, so callers must pass the element types the view expects.
         */
        void setHeaderData(List list, List otherlist);

        void notifyDataSetChanged();

        /**
         * loadMoreFailed, loadMoreSuccess and loadMoreNoData report the three outcomes of a
         * loadMore request, while refreshNoData covers a refresh that returns nothing.
         */
        void loadMoreFailed();

        void loadMoreSuccess();

        void refresh();

        void loadMoreNoData();

        void refreshNoData();

        void showRestTime(long restTime, int currentPage);
    }


    /**
     * Bound to this contract's Model and View through BasePresenter's type parameters.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCharmWeekList(int type, int page, boolean isNormal);

        public abstract void getRichWeekList(boolean isNormal, int type, int page);

        public abstract void getCharmDayList(int spanHour, boolean isNormal);

        /**
         * Takes only isNormal and isLast, unlike the Model call, which also needs a month and a
         * page.
         */
        public abstract void getCharmMonthRankList(boolean isNormal, boolean isLast);

        public abstract void getBaoshiHourList(boolean isNormal, int page);

        public abstract void getYinghuoHourList(boolean isNormal, int page);

        public abstract void getVideoWeekList(boolean isNormal, int type);

        public abstract void getPKWeekList(boolean isNormal, int pkType);

        public abstract void getFamilyWeekList(String familyId, boolean isNormal);

        public abstract void getRichDayList(int spanHour, boolean isReload);

        public abstract String getWeek(boolean isLast);

        public abstract void getRichMonthRankList(boolean isNormal, boolean isLast);

        public abstract void getVideoMonthList(boolean isNormal, int flag);

        public abstract void getPKAllList(boolean isNormal, int spanHour);

        public abstract void refresh();
    }
}
