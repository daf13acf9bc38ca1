/*
 * Feeds one page of call comments to BaseNextPageEntity through the getPageData() override.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.entity.BaseNextPageEntity;
import java.util.List;

/**
 * 主播通话评价记录（分页）
 */
public class RespSingleLiveCommentRecordBean extends BaseNextPageEntity<RespSingleLiveCommentRecordBean.RecordBean> {
    public List<RecordBean> list;
    @Override
    public List<RecordBean> getPageData() {
        // Returns the field itself, not a copy, so a caller's changes show in this object and a
        // null list is passed on as null.
        return list;
    }

    /**
     * 一条评价
     */
    public static class RecordBean {
        public String nickname;
        public String face;
        public int level;
        public String content;
        public long time;
    }
}
