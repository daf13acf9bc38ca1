/*
 * Data bean for an online rank list response. It holds the list's time and lock state, the page
 * number, the viewer's own rank and score, the ranked entries, a second list of other entries, and
 * a room type. Every field except roomType has a plain getter and setter; roomType is reached only
 * through its public field.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixtevo.base.BaseBean;

import java.util.List;

public class OnLineRankListBean extends BaseBean {

    public long rankTime;
    public int rankIsLock;
    public int page;
    /**
     * Initialised to 0, which is also the default for these numeric types.
     */
    public int myrank = 0;
    public long myscore = 0;
    public List<RankListEntity> ranklist;
    public List<RankOtherEntity> rankOther;
    public int roomType;

    public long getRankTime() {
        return rankTime;
    }

    public void setRankTime(long rankTime) {
        this.rankTime = rankTime;
    }

    public int getRankIsLock() {
        return rankIsLock;
    }

    public void setRankIsLock(int rankIsLock) {
        this.rankIsLock = rankIsLock;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getMyrank() {
        return myrank;
    }

    public void setMyrank(int myrank) {
        this.myrank = myrank;
    }

    public long getMyscore() {
        return myscore;
    }

    public void setMyscore(long myscore) {
        this.myscore = myscore;
    }

    public List<RankListEntity> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<RankListEntity> ranklist) {
        this.ranklist = ranklist;
    }

    public List<RankOtherEntity> getRankOther() {
        return rankOther;
    }

    public void setRankOther(List<RankOtherEntity> rankOther) {
        this.rankOther = rankOther;
    }

}
