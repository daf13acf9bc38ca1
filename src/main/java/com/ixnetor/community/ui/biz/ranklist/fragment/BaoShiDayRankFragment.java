/*
 * Gem board day list. initDiff selects FLAG_BAOSHI, and follow and zone-open taps are counted as
 * analytics events. Everything else is inherited from DayRankFragment.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * The day list of the gem board (who sent the most gems).
 */
public class BaoShiDayRankFragment extends DayRankFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {

    @Override
    public void initDiff() {
        // This is the subclass hook that picks the board. YingHuoDayRankFragment overrides only
        // this method.
        viewType = FLAG_BAOSHI;
    }

    @Override
    public void countCare() {
        // Follows from this list are counted under the shared rank_follow event.
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_follow");
    }

    @Override
    public void countOPenZone() {
        // Opening a user's zone from the list is counted as rank_userhomepage.
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_userhomepage");
    }
}
