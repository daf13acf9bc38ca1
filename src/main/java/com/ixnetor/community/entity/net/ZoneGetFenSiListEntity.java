/*
 * Fan list as public fields; uid here is a long, while ZoneInfoEntityV1 keeps uid as an int and
 * RespSyncOthers keeps it as a string.
 */
package com.ixnetor.community.entity.net;

import java.util.List;

import com.ixtevo.base.BaseBean;

/**
 * 粉丝列表
 */
public class ZoneGetFenSiListEntity extends BaseBean {
    public List<FenSiBean> list;

    /**
     * 一个粉丝
     */
    public static class FenSiBean {
        public long uid;
        public String nickname;
        public String face;
        public int sex;
        public int age;
        public int level;
    }
}
