package com.ixnetor.community.biz_rank_list.entity;

/**
 * One user on a rank list: who, the rank and the score on that list, and what the row shows of
 * them (level, sex, follow and live state).
 */
public class RankListEntity {
    public long uid;
    public String nickname;
    public String face;
    public int rankId;
    public long score;
    public int level;
    public int sex;
    /**
     * 1 when the current user follows this one.
     */
    public int isfollow;
    /**
     * 1 while the user is live in a room.
     */
    public int liveState;
    /**
     * The category of the room the user is live in.
     */
    public int labelId;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public int getRankId() {
        return rankId;
    }

    public long getScore() {
        return score;
    }
}
