/*
 * Loads a monthly rank list for pages built on RankListBaseFragment, with nothing extra to set up
 * in initDiff. requetData picks the list by viewType: 4 asks the presenter for the charm monthly
 * list, and any other value asks for the rich monthly list, both passing cache.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

public abstract class MonthRankFragment<T extends FragmentRankListBaseBinding,M extends RankListModel,P extends RankListPresenter> extends RankListBaseFragment<T,M,P> {

    @Override
    public void initDiff() {
    }

    @Override
    public void requetData() {
        if(viewType == 4){
            presenter.getCharmMonthRankList(cache);
        }else{
            presenter.getRichMonthRankList(cache);
        }
    }


}
