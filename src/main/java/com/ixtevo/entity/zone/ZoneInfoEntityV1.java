/*
 * A public-field profile bean with no base class, so it has no response code of its own and
 * arrives inside ZoneHomeDataEntity. Height, weight, culture and work are text as sent, not
 * numbers.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.entity.Privilege;

/**
 * 空间页的用户资料。
 */
public class ZoneInfoEntityV1 {
    public int uid;
    public String nickname;
    public String face;
    public int sex;
    public int age;
    public String addr;
    public String sign;
    public String constellation;
    public String height;
    public String weight;
    public String culture;
    public String work;
    /** 财富等级 */
    public int level;
    /**
     * A separate int from level; the two are not tied to each other here.
     */
    public int lev;
    public Privilege privilege;
}
