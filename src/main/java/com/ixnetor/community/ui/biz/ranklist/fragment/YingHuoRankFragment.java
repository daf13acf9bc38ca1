package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;

/**
 * 萤火榜父容器: the firefly board (hour, day, week, month), the gem board's pages showing who
 * received the most fireflies.
 */
public class YingHuoRankFragment extends BaoShiRankFragment {

    @Override
    public void selectIndicator(int position) {
        // Page codes 0 to 3 for hour to month; the gem board uses 4 to 7.
        switch (position) {
            case 0:
                mCurrentPage = 0;
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_hour");
                break;
            case 1:
                mCurrentPage = 1;
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_today");
                break;
            case 2:
                mCurrentPage = 2;
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_week");
                break;
            case 3:
                mCurrentPage = 3;
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_month");
                break;
            default:
                break;
        }
        requetData();
    }

    @Override
    public void initFragment() {
        mFragmentList.clear();
        mFragmentList.add(new YingHuoHourRankFragment());
        mFragmentList.add(new YingHuoDayRankFragment());
        mFragmentList.add(new YingHuoWeekRankFragment());
        mFragmentList.add(new YingHuoMonthRankFragment());
    }

    @Override
    public int getRankType() {
        return 1;
    }
}
