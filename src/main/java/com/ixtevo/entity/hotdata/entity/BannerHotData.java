/*
 * Carries the hot page's banner list and the inherited md5. Each nested BannerData adds nothing to
 * com.ixtevo.entity.main.list.BannerData, so the two have the same fields.
 */
package com.ixtevo.entity.hotdata.entity;

import java.util.List;

/**
 * 热门页的 Banner 列表。
 */
public class BannerHotData extends BaseHotDataBean {
    private List<BannerData> data;

    public List<BannerData> getData() {
        return data;
    }

    public void setData(List<BannerData> data) {
        this.data = data;
    }

    /**
     * 与首页 Banner 相同的一项。
     */
    public static class BannerData extends com.ixtevo.entity.main.list.BannerData {
    }
}
