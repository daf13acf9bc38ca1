/*
 * Converts a push message to and from a Table.YzGfBean row. toYzGfBean stores the whole object as
 * JSON, along with msgid, msgType and pushInfo.MsgTime as separate columns. fromYzGfBean rebuilds
 * the message by parsing only that JSON.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class YzGfMessage {
    public int msgType;//消息类型
    public String msgid;//消息id
    public PushInfoEntity pushInfo;//消息

    public Table.YzGfBean toYzGfBean() {
        Table.YzGfBean yzGfBean = new Table.YzGfBean();
        yzGfBean.msgid = msgid;
        yzGfBean.json = JsonUtils.formatToJson(this);
        // pushInfo must be non-null here, since its MsgTime is read without a check.
        yzGfBean.time = pushInfo.MsgTime;
        yzGfBean.msgType = msgType;
        return yzGfBean;
    }

    public static YzGfMessage fromYzGfBean(Table.YzGfBean yzGfBean) {
        // Only the json column is read, so the msgid, time and msgType columns have no effect on
        // the rebuilt object.
        return JsonUtils.getBean(YzGfMessage.class, yzGfBean.json);
    }

    public static class PushInfoEntity {
        public long MsgTime;
        public String content;
        public String title;
        public String time;
        public String img;
        public String url;
        public int type;
        public String pushid;
        public List<ItemsEntity> items;

        public static class ItemsEntity {
            public String name;
            public String icon;
            public String color;
            public String cont;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
