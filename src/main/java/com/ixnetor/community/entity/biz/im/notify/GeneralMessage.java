/*
 * A notification-center message with a title, a body, a timestamp and a list of icon rows, plus
 * click fields for when it can be opened. Only content has a setter here; the other fields have
 * getters only.
 */
package com.ixnetor.community.entity.biz.im.notify;

import java.util.List;

/**
 * 普通通知：标题、内容、时间和若干行条目；clicktype 大于0时可点击，clickdata 为跳转参数
 */
public class GeneralMessage extends NotifyMessage {
    private String title;
    private String content;
    private long time;
    /**
     * Each row pairs a title with an IconContentEntity holding an icon and text. The list has no
     * initializer, so it is null until filled.
     */
    private List<Item<IconContentEntity>> items;
    private int clicktype;
    private String clickTitle;
    private String clickdata;
    private String face;
    private String nickName;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public List<Item<IconContentEntity>> getItems() {
        return items;
    }

    public int getClicktype() {
        return clicktype;
    }

    public String getClickTitle() {
        return clickTitle;
    }

    public String getClickdata() {
        return clickdata;
    }

    public String getFace() {
        return face;
    }

    public String getNickName() {
        return nickName;
    }
}
