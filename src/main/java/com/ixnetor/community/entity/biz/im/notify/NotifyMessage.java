/*
 * Base of notification-center messages, carrying only the type code; the nested Item and
 * IconContentEntity are the row shapes that subclasses use.
 */
package com.ixnetor.community.entity.biz.im.notify;

/**
 * 通知中心消息，type 为0时是 GeneralMessage
 */
public class NotifyMessage {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 消息里的一行：标题和内容
     */
    public static class Item<T> {
        public String title;
        public T content;
    }

    /**
     * 带图标的内容
     */
    public static class IconContentEntity {
        public String icon;
        public String content;
    }
}
