/*
 * All-time PK list. initDiff selects FLAG_PK, requetData asks the presenter for the all-time list,
 * and taps are counted under the PK analytics events.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * The PK winners of all time.
 */
public class PKAllRankFragment extends RankListBaseFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {

    @Override
    public void initDiff() {
        viewType = FLAG_PK;
    }

    @Override
    public void requetData() {
        // spanHour 0 is passed, so the presenter asks for the PK list with pkType, year, week and
        // span all set to 0.
        presenter.getPKAllList(false, 0);
    }

    @Override
    public void countCare() {
        // PK lists use their own rank_pk_ events, apart from the gem board's.
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_pk_follow");
    }

    @Override
    public void countOPenZone() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_pk_userhomepage");
    }
}
