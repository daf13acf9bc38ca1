/*
 * Deserialized family detail with a public member list; each member has a numeric uid, a nickname
 * and a face.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 家族详情
 */
public class FamilyDetailEntity extends BaseBean {
    public List<MembersEntity> members;

    /**
     * 家族成员
     */
    public static class MembersEntity {
        public int uid;
        public String nickname;
        public String face;
    }
}
