package com.ixnetor.community.ui.biz.ranklist.fragment;

/**
 * The day list of the firefly board (who received the most fireflies).
 */
public class YingHuoDayRankFragment extends BaoShiDayRankFragment {

    @Override
    public void initDiff() {
        viewType = FLAG_YINGHUO;
    }
}
