/*
 * Groups tasks under one header with a name, link, remarks and the counts succnum and num.
 */
package com.ixnetor.community.entity.net;

import java.util.List;

/**
 * 一组任务（每日、新手、邀请等）
 */
public class TasDataBean {
    public int type;
    public String name;
    /**
     * parent is a boxed Integer, so unlike the int fields it is null when never set.
     */
    public Integer parent;
    public int succnum;
    public int num;
    public String remarks;
    public String url;
    /**
     * The simple name TaskBean resolves here to the nested TasDataBean.TaskBean, not the top-level
     * class, because the nested name shadows it.
     */
    public List<TaskBean> tasklist;

    /**
     * 任务列表里的一个任务，带说明和图标
     */
    public static class TaskBean extends com.ixnetor.community.entity.net.TaskBean {
        public String taskContent;
        public String icon;
        public int type;
    }
}
