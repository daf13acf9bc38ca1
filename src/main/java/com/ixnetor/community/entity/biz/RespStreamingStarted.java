/*
 * Reply to a started stream: the live start time, a HeatRank result and an int flag for the PK
 * entry.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixtevo.base.BaseBean;

/**
 * 开播成功：开播时间、热度和是否显示 PK 入口
 */
public class RespStreamingStarted extends BaseBean {
    public long livetime;
    public HeatRank hotResult;
    public int isShowPk;
}
