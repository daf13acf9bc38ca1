/*
 * Wraps one row of the stranger table for a conversation list. fromDbBean copies the row's fields,
 * the getters supply the list display, and the toChatInfo methods turn the row into a ChatInfo for
 * opening the chat. isFromLive and isStranger are public and are not filled from the row, so they
 * stay 0 unless a caller sets them before calling toChatInfo1.
 */
package com.ixnetor.community.entity.biz;

import android.text.TextUtils;

import com.ixnetor.common.util.DateUtils;
import com.ixtevo.entity.ChatInfo;
import com.ixnetor.community.entity.db.Table;

/**
 * 陌生人会话（stranger 表一行）
 */
public class StrangerChat {
    private String uid;
    private String face;
    private String nickname;
    private String content;
    private String draft;
    private long time;
    private int unreadCount;
    public int isFromLive;
    public int isStranger;

    /**
     * Copies seven columns one to one; the two public flags keep their default of 0.
     */
    public static StrangerChat fromDbBean(Table.StrangerBean bean) {
        StrangerChat chat = new StrangerChat();
        chat.uid = bean.uid;
        chat.face = bean.face;
        chat.nickname = bean.nickname;
        chat.content = bean.content;
        chat.draft = bean.draft;
        chat.time = bean.time;
        chat.unreadCount = bean.unreadCount;
        return chat;
    }

    public String getUid() {
        return uid;
    }

    public String getFace() {
        return face;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * A time of 0 or less is treated as having no message, so the list shows an empty string
     * instead of a formatted date.
     */
    public String getDisplayTime() {
        return time > 0 ? DateUtils.formatDateTime(time) : "";
    }

    /**
     * 有草稿时显示草稿，否则显示最后一条消息
     */
    public String getSubTitleContent() {
        // TextUtils.isEmpty treats null and "" alike, so a null or empty draft falls back to
        // content, which may itself be null.
        return TextUtils.isEmpty(draft) ? content : draft;
    }

    public ChatInfo toChatInfo() {
        return ChatInfo.build(uid, nickname, face);
    }

    /**
     * 带上是否来自直播间和陌生人标记
     */
    public ChatInfo toChatInfo1() {
        return ChatInfo.build(uid, nickname, face, isFromLive, isStranger);
    }
}
