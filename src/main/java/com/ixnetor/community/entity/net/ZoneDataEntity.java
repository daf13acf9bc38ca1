/*
 * Declares no fields of its own and only hosts the nested ZoneUserVo, a read-only pair of uid and
 * avatar.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 个人空间数据（旧版）
 */
public class ZoneDataEntity extends BaseBean {

    /**
     * 贡献榜上的用户
     */
    public static class ZoneUserVo {
        private String uid;
        private String face;

        public String getUid() {
            return uid;
        }

        public String getFace() {
            return face;
        }
    }
}
