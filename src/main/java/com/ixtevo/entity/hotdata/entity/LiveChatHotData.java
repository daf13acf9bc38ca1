/*
 * Holds quick chat phrases as id and msg string pairs, next to the inherited md5.
 */
package com.ixtevo.entity.hotdata.entity;

import java.util.List;

/**
 * 直播间的快捷聊天语。
 */
public class LiveChatHotData extends BaseHotDataBean {
    public List<DataEntity> data;

    public static class DataEntity {
        public String id;
        public String msg;
    }
}
