/*
 * Shows a two-tab PK rank page, a week list and an all-time list, on top of RankIndicatorFragment,
 * and refreshes the list of each newly selected tab.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;

public class PKRankFragment extends RankIndicatorFragment<FragmentRankSecondIndidatorBinding, NullModel,NullPresenter> {


    @Override
    public void initTitle() {
        // Titles and pages are matched by index, so this order must match initFragment's.
        TITLE = new String[]{ResourceUtils.getString(R.string.rank_week),ResourceUtils.getString(R.string.RANK_ALL)};
        // Wider tab padding, in dp, than the base default of 8.
        tabTitleDefaultPadding = 18;
    }

    @Override
    public void selectIndicator(int position) {
        requetData();
    }

    @Override
    public void initFragment() {
        // Cleared first so a second call does not add the pages twice.
        mFragmentList.clear();
        mFragmentList.add(new PKWeekRankFragment());
        mFragmentList.add(new PKAllRankFragment());
    }

    @Override
    public void requetData() {
        super.requetData();
        // selectedPosition already holds the new page when selectIndicator calls this, because
        // onPageSelected sets it first; only RankListBaseFragment pages are refreshed.
        BaseFragment baseFragment = mFragmentList.get(selectedPosition);
        if(baseFragment!=null && baseFragment instanceof RankListBaseFragment){
            ((RankListBaseFragment) baseFragment).refresh();
        }
    }

}
