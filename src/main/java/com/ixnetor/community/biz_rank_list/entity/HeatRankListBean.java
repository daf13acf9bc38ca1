/*
 * Paged response holding a heat-rank summary and its entries; getPageData exposes ranklist as the
 * page's items.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixnetor.common.entity.BaseNextPageEntity;

import java.util.List;

public class HeatRankListBean extends BaseNextPageEntity {
    public HeatRank hotResult;
    public List<RankListEntity> ranklist;

    @Override
    public List getPageData() {
        return ranklist;
    }
}
