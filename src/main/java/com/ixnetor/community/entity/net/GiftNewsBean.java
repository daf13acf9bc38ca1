package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 礼物消息
 */
public class GiftNewsBean extends BaseBean {
    public List<ListEntity> list;

    /**
     * 一条收礼记录
     */
    public static class ListEntity {
        public String nickname;
        public String face;
        public String giftname;
        public long time;
    }
}
