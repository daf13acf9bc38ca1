package com.ixnetor.common.entity.medal.entity;

/**
 * A medal of the medal wall; pid groups the levels of one medal.
 */
public class RespScoreOrGloryDataBean {
    private long mid;
    private long pid;
    private String title;
    private String icon;
    private int state;

    public long getMid() {
        return mid;
    }

    public long getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getState() {
        return state;
    }
}
