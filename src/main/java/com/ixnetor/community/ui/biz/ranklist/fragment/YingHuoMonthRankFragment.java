package com.ixnetor.community.ui.biz.ranklist.fragment;

/**
 * The month list of the firefly board (who received the most fireflies).
 */
public class YingHuoMonthRankFragment extends BaoShiMonthRankFragment {

    @Override
    public void initDiff() {
        viewType = FLAG_YINGHUO;
    }
}
