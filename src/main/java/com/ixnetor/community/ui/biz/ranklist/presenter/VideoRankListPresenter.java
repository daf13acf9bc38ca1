/*
 * Fetches the video rank list for the current week or month and keeps the result in two public
 * lists that the view reads. Each getter works out the period with RankListPresenter's helpers,
 * asks the model for the request and passes it to load. load subscribes through manage, and on an
 * approved response it replaces both lists wholesale before telling the view which state to show.
 * isGettingData is raised before each request and cleared on every outcome.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.ui.biz.ranklist.contract.VideoRankListMainContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the video call rank of this week or this month into dataList, which the adapter shares.
 */
public class VideoRankListPresenter extends VideoRankListMainContract.Presenter {
    /**
     * Main rows. Each load replaces them rather than appending, so the list only ever holds the
     * latest response.
     */
    public List<RankListEntity> dataList = new ArrayList<>();
    public List<RankOtherEntity> otherDataList = new ArrayList<>();
    /**
     * True from the start of load until one of its three callbacks runs. Success, server failure
     * and exception all clear it.
     */
    public boolean isGettingData;

    @Override
    public void getVideoWeekList(boolean isForRank, int page) {
        // weekOf(false) gives a two-element array, and its entries go to the model in order as the
        // period. getWeek shows only the second entry.
        int[] week = RankListPresenter.weekOf(false);
        load(model.getVideoWeekList(isForRank, week[0], week[1]));
    }

    @Override
    public void getVideoMonthList(boolean isForRank, int page) {
        int[] month = RankListPresenter.monthOf(false);
        load(model.getVideoMonthList(isForRank, month[0], month[1]));
    }

    @Override
    public String getWeek(boolean isLastWeek) {
        // Only the second element becomes text, so an array {a, 17} yields "17".
        return String.valueOf(RankListPresenter.weekOf(isLastWeek)[1]);
    }

    private void load(ObservableWrapper<OnLineRankListBean> request) {
        // Set before subscribing, so the flag already reads true while the request is in flight.
        isGettingData = true;
        manage.add(request.subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineRankListBean>() {
            @Override
            public void onSuccess(OnLineRankListBean bean) {
                isGettingData = false;
                // A response the server flags as failed is handled like a network failure, and
                // both lists keep their previous rows.
                if (!bean.httpRequestSuccess()) {
                    view.loadMoreFailed();
                    return;
                }
                // Clear, then add, so each list reflects only this response. A null ranklist
                // leaves dataList empty instead of throwing.
                dataList.clear();
                if (bean.ranklist != null) {
                    dataList.addAll(bean.ranklist);
                }
                otherDataList.clear();
                if (bean.rankOther != null) {
                    otherDataList.addAll(bean.rankOther);
                }
                // The adapter redraws before the state is chosen. The state depends only on
                // dataList, so an empty ranklist reaches refreshNoData even when otherDataList has
                // rows.
                view.notifyDataSetChanged();
                if (dataList.isEmpty()) {
                    view.refreshNoData();
                } else {
                    view.loadMoreSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isGettingData = false;
                view.loadMoreFailed();
            }

            @Override
            public void onException(Throwable e) {
                isGettingData = false;
                view.loadMoreFailed();
            }
        }));
    }
}
