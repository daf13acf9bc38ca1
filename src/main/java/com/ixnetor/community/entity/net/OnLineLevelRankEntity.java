/*
 * Read-only level-ranking response: the user's experience values, an hour string, the user's rank,
 * and a list of RanklistEntity rows that MyOnLineRankEntity also uses for later pages. Everything
 * is reached through getters only.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 等级榜：我的经验、排名和榜单
 */
public class OnLineLevelRankEntity extends BaseBean {
    /**
     * curexp, lastexp and nextexp are longs, and the class does no arithmetic on them, so callers
     * must compute any progress ratio.
     */
    private long curexp;
    private long lastexp;
    private long nextexp;
    /**
     * hour is kept as the string the server sent and is never parsed here.
     */
    private String hour;
    private int myrank;
    private List<RanklistEntity> ranklist;

    /**
     * 等级榜上的一个用户
     */
    public static class RanklistEntity {
        private int uid;
        private String nickname;
        private String face;
        private int level;
        private long exp;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public int getLevel() {
            return level;
        }

        public long getExp() {
            return exp;
        }
    }

    public long getCurexp() {
        return curexp;
    }

    public long getLastexp() {
        return lastexp;
    }

    public long getNextexp() {
        return nextexp;
    }

    public String getHour() {
        return hour;
    }

    public int getMyrank() {
        return myrank;
    }

    public List<RanklistEntity> getRanklist() {
        return ranklist;
    }
}
