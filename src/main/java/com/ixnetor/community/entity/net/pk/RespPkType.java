/*
 * Read-only snapshot of an anchor's PK status with the pending invite details (name, face, pkid,
 * matchid and an int countdown), plus the selectable PK types.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 主播当前的 PK 状态和可选的 PK 类型。status：0 未在 PK，1 匹配或邀请中，2/3 PK 中，4 惩罚中，5 本场结束
 */
public class RespPkType extends BaseBean {
    private int status;
    private int curType;//当前类型：1/2 邀请，其他为随机匹配
    private int countdown;
    private String inviteName;
    private String face;
    private String pkid;
    private String matchid;
    /**
     * Unlike the other fields, types is public and has no getter.
     */
    public List<PkType> types;

    public int getStatus() {
        return status;
    }

    public int getCurType() {
        return curType;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getInviteName() {
        return inviteName;
    }

    public String getFace() {
        return face;
    }

    public String getPkid() {
        return pkid;
    }

    public String getMatchid() {
        return matchid;
    }

    public static class PkType {
        public int type;
        public String name;
    }
}
