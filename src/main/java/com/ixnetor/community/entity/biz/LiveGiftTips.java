/*
 * Mutable record of gift-tip displays with plain getters and setters: a count of displays, a list
 * of room ids and a timestamp.
 */
package com.ixnetor.community.entity.biz;

import java.util.List;

/**
 * 送礼引导的显示记录：今天已显示次数、已显示过的直播间和最近显示时间
 */
public class LiveGiftTips {
    private int showNums;
    private List<Integer> liveId;
    private long time;

    public int getShowNums() {
        return showNums;
    }

    public void setShowNums(int showNums) {
        this.showNums = showNums;
    }

    public List<Integer> getLiveId() {
        return liveId;
    }

    public void setLiveId(List<Integer> liveId) {
        this.liveId = liveId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
