/*
 * Holds only a ranklist and reuses OnLineLevelRankEntity.RanklistEntity, so later pages share the
 * first page's row type.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 等级榜下一页
 */
public class MyOnLineRankEntity extends BaseBean {
    private List<OnLineLevelRankEntity.RanklistEntity> ranklist;

    public List<OnLineLevelRankEntity.RanklistEntity> getRanklist() {
        return ranklist;
    }
}
