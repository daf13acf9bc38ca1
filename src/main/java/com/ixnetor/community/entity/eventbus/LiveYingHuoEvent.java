/*
 * Reports the current user's score and rank together with the page index they came from, so a
 * subscriber can tell which page produced them.
 */
package com.ixnetor.community.entity.eventbus;

// 萤火榜当前页的我的分数和排名
public class LiveYingHuoEvent {
    public int mCurrentPage;
    public long score;
    public int rank;

    public LiveYingHuoEvent(int mCurrentPage, long score, int rank) {
        this.mCurrentPage = mCurrentPage;
        this.score = score;
        this.rank = rank;
    }
}
