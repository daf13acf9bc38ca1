package com.ixnetor.community.ui.biz.ranklist.fragment;

/**
 * The week list of the firefly board (who received the most fireflies).
 */
public class YingHuoWeekRankFragment extends BaoShiWeekRankFragment {

    @Override
    public void initDiff() {
        viewType = FLAG_YINGHUO;
    }
}
