package com.ixnetor.common.entity.medal.entity;

/**
 * A medal as its detail view shows it. Times are epoch milliseconds; purview is the number of days
 * a medal without expireTime stays valid.
 */
public class RespMedalInfoBean {
    public String icon;
    public String title;
    public String content;
    public int level;
    public long obtainTime;
    public long expireTime;
    public int purview;
}
