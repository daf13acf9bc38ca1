/*
 * One page of ratings, each with the rater's uid, name, face, stars, text and time.
 */
package com.ixnetor.common.entity.credit;

import com.ixnetor.common.entity.BaseNextPageEntity;

import java.util.List;

/**
 * A page of the ratings an anchor's video calls got.
 */
public class RespSingleLiveCommentRecordBean extends BaseNextPageEntity<RespSingleLiveCommentRecordBean.CommentRecord> {
    public List<CommentRecord> list;

    @Override
    public List<CommentRecord> getPageData() {
        return list;
    }

    public static class CommentRecord {
        public String uid;
        public String nickname;
        public String face;
        public float level;
        public String content;
        public long time;
    }
}
