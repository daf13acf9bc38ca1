/*
 * Mutable record of three values, each with a getter and a setter. No setter checks or resets the
 * others, so callers must keep time, num and showNums consistent.
 */
package com.ixtevo.entity.main;

/**
 * 本地记录的一个提示的显示情况：当天第一次的时间、当天次数与累计显示次数。
 */
public class TipsTime {
    private long time;
    private int num;
    private int showNums;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getShowNums() {
        return showNums;
    }

    public void setShowNums(int showNums) {
        this.showNums = showNums;
    }
}
