package com.ixnetor.community.entity.net;

/**
 * 一个任务。state：0 未完成，1 进行中，2 可领取，3 已领取；currency 为奖励币种（3钻石 4萤火 5露珠 6蓝瓶 7粉瓶）
 */
public class TaskBean {
    public int tid;
    public String taskName;
    public String taskDescription;
    public String award;
    public int currency;
    public int state;
    public int succnum;
    public int fulfill;
    public int taskType;
    public long countDownTime;
    /** 倒计时的开始时间（秒或毫秒） */
    public long startTime;
    public String jumpurl;
    public String url;
}
