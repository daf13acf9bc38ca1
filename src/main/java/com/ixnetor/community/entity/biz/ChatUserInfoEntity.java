/*
 * Plain public-field holder for the chat partner's profile and relationship flags, plus one helper
 * that picks the name to show.
 */
package com.ixnetor.community.entity.biz;

import android.text.TextUtils;

/**
 * 单聊页的对方资料和与我的关系
 */
public class ChatUserInfoEntity {
    public String uid;
    public String nickname;
    public String remarkName;
    public String face;
    public int sex;
    public String constellation;
    public int level;
    public boolean isFriend;
    public boolean inBlackList;
    public int friendIsBlack;
    public int followIntimacy;
    public int taskIntimacy;
    public int intimacy;
    public int toll;
    public int leader;
    public int msgExpiredTime;
    public int imChatStint;
    /**
     * 有备注名时显示备注名
     */
    public String getDisplayName() {
        // A null or empty remarkName falls back to nickname, e.g. remark "" with nickname "A"
        // gives "A", while remark "B" gives "B".
        return TextUtils.isEmpty(remarkName) ? nickname : remarkName;
    }
}
