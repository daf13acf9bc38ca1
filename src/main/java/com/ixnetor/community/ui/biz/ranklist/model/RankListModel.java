/*
 * Implements RankListMainContract.Model as a thin layer over HttpUtils. Each method returns the
 * matching HttpUtils observable, passing its arguments through in the order received. Family week
 * ranks come back as FamilyRankListBean, and every other list comes back as OnLineRankListBean. No
 * state is kept, so calls can happen in any order.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract;

public class RankListModel implements RankListMainContract.Model {
    @Override
    public ObservableWrapper<OnLineRankListBean> getRichMonthRankList(boolean isLive, String targetUid, int year, int month) {
        return HttpUtils.getRichMonthList(isLive, targetUid, year, month);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getRichDayList(int order, boolean isNoFilter, int time) {
        return HttpUtils.getRichDayList(order, isNoFilter, time);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean isLive, int week, int year, int cycleWeek) {
        return HttpUtils.getRichWeekList(isLive, week, year, cycleWeek);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmMonthRankList(boolean isLive, String uid, int year, int month) {
        return HttpUtils.getCharmMonthList(isLive, uid, year, month);
    }

    /**
     * Delegates to getCharmDayRankList, whose name differs from this method's, with type, needLive
     * and isUpdate in the same order.
     */
    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmDayList(int type, boolean needLive, int isUpdate) {
        return HttpUtils.getCharmDayRankList(type, needLive, isUpdate);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getYinghuoHourList(boolean isLive, int week, int cycle) {
        return HttpUtils.getYinghuoHourList(isLive, week, cycle);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getBaoshiHourList(boolean isLive, int week, int cycle) {
        return HttpUtils.getBaoshiHourList(isLive, week, cycle);
    }

    /**
     * Unlike the other week methods, year and month come first and isLive third, matching
     * getCharmWeekList's parameter order.
     */
    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmWeekList(int year, int month, boolean isLive, int cycleWeek) {
        return HttpUtils.getCharmWeekList(year, month, isLive, cycleWeek);
    }

    @Override
    public ObservableWrapper<FamilyRankListBean> getFamilyWeekList(String uid, boolean isLive, int type) {
        return HttpUtils.getFamilyWeekList(uid, isLive, type);
    }

	@Override
	public ObservableWrapper<OnLineRankListBean> getVideoMonthList(boolean needLive, int year, int month) {
		return HttpUtils.getVideoMonthList(needLive, year, month);
	}

	/**
	 * The week argument is passed in the slot that VideoRankListModel calls cycleWeek.
	 */
	@Override
	public ObservableWrapper<OnLineRankListBean> getVideoWeekList(boolean needLive, int year, int week) {
		return HttpUtils.getVideoWeekList(needLive, year, week);
	}

	/**
	 * type and type_2 are passed as separate values in first-after-needLive and last positions, so
	 * they must not be swapped.
	 */
	@Override
	public ObservableWrapper<OnLineRankListBean> getPKList(boolean needLive, int type, int year, int cycle, int type_2) {
		return HttpUtils.getPKList(needLive, type, year, cycle, type_2);
	}
}
