package com.ixnetor.community.biz_rank_list.utils;

/**
 * The region the rank lists are shown for, shared by the rank pages while they are open. reset
 * forgets it, so the pages fall back to the server's default region.
 */
public class RankListRegionHelper {
    public static final int NO_REGION = -1;
    private static final RankListRegionHelper INSTANCE = new RankListRegionHelper();
    private int larea = NO_REGION;

    public static RankListRegionHelper getInstance() {
        return INSTANCE;
    }

    public int getLarea() {
        return larea;
    }

    public void setLarea(int larea) {
        this.larea = larea;
    }

    public void reset() {
        larea = NO_REGION;
    }
}
