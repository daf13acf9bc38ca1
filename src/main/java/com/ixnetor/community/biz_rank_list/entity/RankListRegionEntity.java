package com.ixnetor.community.biz_rank_list.entity;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * The regions of the rank lists, and the one shown by default.
 */
public class RankListRegionEntity extends BaseBean {
    private List<RankListRegionBean> langVos;
    private int larea;

    public List<RankListRegionBean> getLangVos() {
        return langVos;
    }

    public int getLarea() {
        return larea;
    }
}
