package com.ixnetor.community.biz_rank_list.entity;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * The members of a family ranked by what they gave this week.
 */
public class FamilyRankListBean extends BaseBean {
    public List<RankListEntity> ranklist;
}
