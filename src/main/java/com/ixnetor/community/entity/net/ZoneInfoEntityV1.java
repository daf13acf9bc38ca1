/*
 * Read-only profile shown on a user's space; unlike most beans in this package it does not extend
 * BaseBean, and ZoneHomeDataEntity reaches it through getZoneInfo().
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.entity.Privilege;

/**
 * 个人空间的用户资料
 */
public class ZoneInfoEntityV1 {
    private int uid;
    private String nickname;
    private String face;
    private int sex;
    private int age;
    /**
     * level and lev are two separate ints with nothing here linking them, so each reader must
     * choose the one it means.
     */
    private int level;
    private int lev;
    private String sign;
    private String constellation;
    private String addr;
    /**
     * isPrettyId is an int flag rather than a boolean.
     */
    private int isPrettyId;
    private Privilege privilege;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getLevel() {
        return level;
    }

    public int getLev() {
        return lev;
    }

    public String getSign() {
        return sign;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getAddr() {
        return addr;
    }

    public int getIsPrettyId() {
        return isPrettyId;
    }

    public Privilege getPrivilege() {
        return privilege;
    }
}
