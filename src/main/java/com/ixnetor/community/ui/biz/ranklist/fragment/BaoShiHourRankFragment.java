/*
 * Hour list of the gem or firefly board. initDiff picks the board, requetData asks the presenter
 * for the matching hour list, and follow and zone-open taps are counted as analytics events.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * The hour list of the gem board; with viewType FLAG_YINGHUO, of the firefly board.
 */
public class BaoShiHourRankFragment extends RankListBaseFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {

    @Override
    public void initDiff() {
        // YingHuoHourRankFragment overrides only this hook to switch the board.
        viewType = FLAG_BAOSHI;
    }

    @Override
    public void requetData() {
        // FLAG_YINGHUO loads the firefly hour list, and any other viewType loads the gem list.
        // Both calls pass isNormal false and page 1.
        if (viewType == FLAG_YINGHUO) {
            presenter.getYinghuoHourList(false, 1);
        } else {
            presenter.getBaoshiHourList(false, 1);
        }
    }

    @Override
    public void countCare() {
        // Follows from the hour list share the rank_follow event with the other gem lists.
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_follow");
    }

    @Override
    public void countOPenZone() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_userhomepage");
    }
}
