package com.ixnetor.community.ui.biz.ranklist.fragment;

/**
 * The hour list of the firefly board.
 */
public class YingHuoHourRankFragment extends BaoShiHourRankFragment {

    @Override
    public void initDiff() {
        viewType = FLAG_YINGHUO;
    }
}
