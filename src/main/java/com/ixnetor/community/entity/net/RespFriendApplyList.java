package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 好友申请列表（分页）
 */
public class RespFriendApplyList extends BaseBean {
    public int page;
    public int totalPage;
    public List<DataEntity> data;

    /**
     * 一条申请
     */
    public static class DataEntity {
        public long uid;
        public String nickname;
        public String face;
        public int sex;
        public int age;
        public String constellation;
        public String reason;
        public String titleText;
        public int lev;
        /** 1 waiting for an answer, 2 added */
        public int state;
        /** the gift sent with the request, if any */
        public String giftinfo;

        public String getTitleText() {
            return titleText;
        }
    }
}
