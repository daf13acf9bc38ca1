/*
 * Abstract ranking fragment whose only addition to RankListBaseFragment is the data request: a
 * viewType of 4 loads the charm day list, and every other value loads the rich day list. initDiff
 * adds nothing.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

public abstract class DayRankFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends RankListPresenter> extends RankListBaseFragment<T,M,P>{


    @Override
    public void initDiff() {

    }

    @Override
    public void requetData() {
        // 4 为魅力榜，其余取富豪日榜
        if (viewType == 4) {
            presenter.getCharmDayList(0, false);
        } else  {
            presenter.getRichDayList(0, false);
        }
    }


}
