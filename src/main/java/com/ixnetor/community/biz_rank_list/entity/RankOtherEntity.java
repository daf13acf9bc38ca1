package com.ixnetor.community.biz_rank_list.entity;

/**
 * The user standing with an entry of a rank list (the one who gave it the most), shown beside the
 * top entries.
 */
public class RankOtherEntity {
    /**
     * The uid of the rank list entry this one belongs to.
     */
    public long rankUid;
    public long uid;
    public String nickname;
    public String face;
}
