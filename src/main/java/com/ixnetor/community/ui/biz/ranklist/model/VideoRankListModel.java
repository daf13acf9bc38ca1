/*
 * Implements VideoRankListMainContract.Model with the same two HttpUtils video calls that
 * RankListModel uses. Month and week lists are each returned as an OnLineRankListBean observable,
 * with arguments passed through in the order received.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.VideoRankListMainContract;

public class VideoRankListModel implements VideoRankListMainContract.Model {
    @Override
    public ObservableWrapper<OnLineRankListBean> getVideoMonthList(boolean isLive, int year, int month) {
        return HttpUtils.getVideoMonthList(isLive, year, month);
    }

    /**
     * cycleWeek goes into the third slot of getVideoWeekList, the one RankListModel fills with its
     * week parameter.
     */
    @Override
    public ObservableWrapper<OnLineRankListBean> getVideoWeekList(boolean isLive, int year, int cycleWeek) {
        return HttpUtils.getVideoWeekList(isLive, year, cycleWeek);
    }
}
