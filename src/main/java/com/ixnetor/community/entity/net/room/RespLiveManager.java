/*
 * Reuses LiveManagerBean from RespLiveRemoveBean for the manager list, so both lists share one
 * entry type.
 */
package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 房间管理员列表
 */
public class RespLiveManager extends BaseBean {
    public List<RespLiveRemoveBean.LiveManagerBean> controls;
}
