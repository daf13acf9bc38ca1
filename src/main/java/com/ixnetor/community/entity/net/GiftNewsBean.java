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
        /** sender's uid; the gift news list opens this user's zone */
        public int uid;
        /** sender's level, shown in the level badge */
        public int lev;
        /** sender's wealth level: nickname colour and face frame */
        public int level;
        /** when the gift was sent, as the server formats it */
        public String sendTime;

        /** the row's subtitle: the gift that was sent */
        public String getSubTitleText() {
            return giftname == null ? "" : giftname;
        }
    }
}
