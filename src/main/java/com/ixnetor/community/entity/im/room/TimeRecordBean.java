/*
 * Mutable display record with getter and setter pairs for today's count, the total count and a
 * timestamp.
 */
package com.ixnetor.community.entity.im.room;

/**
 * 引导弹窗的显示记录：当天次数、总次数和最近一次显示时间
 */
public class TimeRecordBean {
    private int times;
    private int totalTimes;
    /**
     * A stored timestamp; nothing here refreshes it, so it changes only through setCurrentTime.
     */
    private long currentTime;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
