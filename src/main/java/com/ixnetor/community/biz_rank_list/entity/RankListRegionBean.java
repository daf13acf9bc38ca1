package com.ixnetor.community.biz_rank_list.entity;

/**
 * A region the rank lists can be shown for.
 */
public class RankListRegionBean {
    private int larea;
    private String name;

    public int getLarea() {
        return larea;
    }

    public String getName() {
        return name;
    }
}
