/*
 * Read-only contact record: all fields are private with getters and no setters, so this class's
 * code never sets them. getDisplayName picks the shown name from the two name fields.
 */
package com.ixnetor.community.entity.biz;

import android.text.TextUtils;

/**
 * 通讯录联系人。state：0 未注册（可邀请），1 已是好友，2 已注册可加好友；firstLetter 为分组首字母
 */
public class ContactEntity {
    private String name;
    private String phone;
    private String uid;
    private String nickname;
    private String constellation;
    private int state;
    private String firstLetter;
    /**
     * 已注册的显示昵称，否则显示通讯录里的名字
     */
    public String getDisplayName() {
        // A null or empty nickname falls back to the address-book name, e.g. nickname null with
        // name "A" gives "A".
        return TextUtils.isEmpty(nickname) ? name : nickname;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getState() {
        return state;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
