/*
 * Weekly ranking page base that picks the presenter request by viewType: 4 asks for the charm week
 * list, 5 for the rich week list, and any other value for the PK week list.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

public abstract class WeekRankFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends
        RankListPresenter> extends RankListBaseFragment<T, M, P> {

    @Override
    public void initDiff() {

    }

    @Override
    public void requetData() {
        if (viewType == 4) {
            presenter.getCharmWeekList(0, 1, false);
        } else if (viewType == 5) {
            presenter.getRichWeekList(false, 0, 1);
        } else {
            presenter.getPKWeekList(false, 1);
        }
    }
}
