/*
 * Hosts the gem rank tabs (hour, day, week and month), each backed by its own child fragment.
 * Picking a tab records an analytics event, stores a page code for that tab and reloads the
 * selected child. requetData passes the code, plus the last-period flag for week and month, to
 * that child before asking it to refresh. TITLE and mFragmentList must stay in the same order as
 * the cases in selectIndicator.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;

/**
 * 宝石榜父容器
 */
public class BaoShiRankFragment extends RankIndicatorFragment<FragmentRankSecondIndidatorBinding, NullModel, NullPresenter> {

    /**
     * Page code handed to the child on each reload and set by selectIndicator; as an int field it
     * is 0 before any tab is picked.
     */
    int mCurrentPage;

    @Override

    public void initTitle() {
        // Four titles in tab order; the index of each one must match its child in initFragment.
        TITLE = new String[]{ResourceUtils.getString(R.string.time_unit_hour), ResourceUtils.getString(R.string.rank_day), ResourceUtils.getString(R.string.rank_week), ResourceUtils.getString(R.string.rank_month)};
    }

    @Override
    public void selectIndicator(int position) {
        switch (position) {
            case 0:
                // Tab 0 (hour) uses code 4, and each later tab uses the next number, up to 7 for
                // month.
                mCurrentPage = 4;
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_hour");
                break;
            case 1:
                mCurrentPage = 5;
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_today");
                break;
            case 2:
                mCurrentPage = 6;
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_week");
                break;
            case 3:
                mCurrentPage = 7;
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_month");
                break;
            default:
                break;

        }
        // Runs after mCurrentPage is updated, so the child is loaded with the new tab's code.
        requetData();
    }

    /**
     * 子类刷新数据逻辑
     */
    @Override
    public void getRankDataForSomeTime() {
        requetData();
    }

    @Override
    public void initFragment() {
        // Cleared first, so calling this again does not add a second set of children.
        mFragmentList.clear();
        mFragmentList.add(new BaoShiHourRankFragment());
        mFragmentList.add(new BaoShiDayRankFragment());
        mFragmentList.add(new BaoShiWeekRankFragment());
        mFragmentList.add(new BaoShiMonthRankFragment());
    }

    @Override
    public void requetData() {
        // The base logic runs first, then the child at selectedPosition is loaded; a null entry or
        // a child that is not a RankListBaseFragment gets no request.
        super.requetData();
        BaseFragment fragment = mFragmentList.get(selectedPosition);
        if (fragment == null) {
            return;
        }
        if (!(fragment instanceof RankListBaseFragment)) {
            return;
        }
        // Month and week children get their last-period flag and the page code before refresh, so
        // the request uses both; hour and day children get only the page code.
        if (fragment instanceof BaoShiMonthRankFragment) {
            ((RankListBaseFragment) fragment).isRequestLast(isLastMonth);
            ((RankListBaseFragment) fragment).setCurrentPage(mCurrentPage);
            ((RankListBaseFragment) fragment).refresh();
        } else if (fragment instanceof BaoShiWeekRankFragment) {
            ((RankListBaseFragment) fragment).isRequestLast(isLastWeek);
            ((RankListBaseFragment) fragment).setCurrentPage(mCurrentPage);
            ((RankListBaseFragment) fragment).refresh();
        } else {
            ((RankListBaseFragment) fragment).setCurrentPage(mCurrentPage);
            ((RankListBaseFragment) fragment).refresh();
        }
    }

    @Override
    public int getRankType() {
        // Fixed rank type value for this container.
        return 2;
    }
}
