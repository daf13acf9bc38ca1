/*
 * Pages muted or kicked users through BaseNextPageEntity; getPageData() returns the list field
 * itself, not a copy.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.entity.BaseNextPageEntity;

import java.util.List;

/**
 * 被禁言或被踢出的用户列表（分页）
 */
public class RespLiveRemoveBean extends BaseNextPageEntity<RespLiveRemoveBean.LiveManagerBean> {
    public List<LiveManagerBean> list;

    @Override
    public List<LiveManagerBean> getPageData() {
        return list;
    }

    public static class LiveManagerBean {
        public int uid;
        public String nickname;
        public String face;
        public int level;
    }
}
