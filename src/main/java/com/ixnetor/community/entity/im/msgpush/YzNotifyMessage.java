/*
 * Push payload that converts itself to and from a database row, storing the whole object as JSON
 * next to its msgid and time.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.community.entity.db.Table;

/**
 * 通知中心消息（2039），整体以 json 存入 yz_notify_table
 */
public class YzNotifyMessage {
    public String msgid;
    public PushInfoEntity pushInfo;

    public Table.YzNotifyBean toYzNotifyBean() {
        Table.YzNotifyBean bean = new Table.YzNotifyBean();
        bean.msgid = msgid;
        // pushInfo must be non-null; a payload without it throws NullPointerException here.
        bean.time = pushInfo.topTime;
        // fromYzNotifyBean parses bean.json with the same JsonUtils, so the two methods must stay
        // symmetric.
        bean.json = JsonUtils.formatToJson(this);
        return bean;
    }

    public static YzNotifyMessage fromYzNotifyBean(Table.YzNotifyBean bean) {
        return JsonUtils.getBean(YzNotifyMessage.class, bean.json);
    }

    public static class PushInfoEntity {
        public long topTime;
        public int type;
        public String title;
        public String content;
    }
}
