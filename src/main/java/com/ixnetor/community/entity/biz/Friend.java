/*
 * Holds a friend's profile in public fields and derives from it the name to show and an A–Z
 * grouping key. toChatInfo turns it into a ChatInfo for chat screens. The nested Builder fills one
 * Friend and build hands that same object back.
 */
package com.ixnetor.community.entity.biz;

import android.text.TextUtils;

import com.ixtevo.entity.ChatInfo;

/**
 * 好友（friend_info 表一行加所在分组名和草稿）。setId 为 "666" 的是被拉黑的好友
 */
public class Friend {
    public String uid;
    public String nickname;
    public String remarkName;
    public String face;
    public int sex;
    public int age;
    public int level;
    public int lev;
    public String constellation;
    public String setId;
    public String setName;
    public String draft;

    /**
     * 有备注名时显示备注名
     */
    public String getDisplayName() {
        // A null or empty remarkName falls back to nickname.
        return TextUtils.isEmpty(remarkName) ? nickname : remarkName;
    }

    /**
     * 按显示名首字母分组，非字母归入 "#"
     */
    public String getSortKey() {
        String name = getDisplayName();
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // Only the first character counts, upper-cased: "bob" gives "B", while "9x" or a name
        // starting with a non-Latin character gives "#". An empty display name also gives "#".
        char first = Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public ChatInfo toChatInfo() {
        // Uses the display name, so a remark name, when set, is what the chat shows.
        return ChatInfo.build(uid, getDisplayName(), face);
    }

    /**
     * Setters cover only the profile fields; setName, remarkName and draft have none and must be
     * set on the fields directly.
     */
    public static class Builder {
        private final Friend friend = new Friend();

        public Builder setUid(String uid) {
            friend.uid = uid;
            return this;
        }

        public Builder setSetId(String setId) {
            friend.setId = setId;
            return this;
        }

        public Builder setFaceImg(String face) {
            friend.face = face;
            return this;
        }

        public Builder setNickName(String nickname) {
            friend.nickname = nickname;
            return this;
        }

        public Builder setSex(int sex) {
            friend.sex = sex;
            return this;
        }

        public Builder setAge(int age) {
            friend.age = age;
            return this;
        }

        public Builder setLevel(int level) {
            friend.level = level;
            return this;
        }

        public Builder setLev(int lev) {
            friend.lev = lev;
            return this;
        }

        public Builder setConstellation(String constellation) {
            friend.constellation = constellation;
            return this;
        }

        /**
         * Returns the builder's own Friend, not a copy, so later setter calls on the same builder
         * still change the returned object.
         */
        public Friend build() {
            return friend;
        }
    }
}
