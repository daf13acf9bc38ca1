package com.ixnetor.community.entity.db;

/**
 * 所有的实体与数据库的接口
 */
public interface Table {
    /**
     * 新消息通知
     */
    public static class YzNotifyBean {
        public String msgid;//消息id，后期用来删除用
        public long time;//不是消息到达时间，而是消息生成时间 msgTime
        public String json;
    }

    /**
     * 双福消息
     */
    public static class YzGfBean {
        /**
         * Filled by YzGfMessage.toYzGfBean: msgid and msgType are copied, time is taken from
         * pushInfo.MsgTime, and json holds the whole message so fromYzGfBean can rebuild it.
         */
        public String msgid;
        public int msgType;
        public long time;
        public String json;
    }

    public static class HttpCacheBean {
        private String httpKey;
        /**
         * This is a boxed Long, unlike the primitive times in the other beans, so it can be null
         * and must be checked before unboxing.
         */
        private Long time;
        private String jsonData;

        public HttpCacheBean(String httpKey, Long time, String jsonData) {
            this.httpKey = httpKey;
            this.time = time;
            this.jsonData = jsonData;
        }

        public String getHttpKey() {
            return httpKey;
        }

        public void setHttpKey(String httpKey) {
            this.httpKey = httpKey;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }

        @Override
        public String toString() {
            return "HttpCacheBean{" +
                    "httpKey='" + httpKey + '\'' +
                    ", time=" + time +
                    ", jsonData='" + jsonData + '\'' +
                    '}';
        }
    }

    public static class FriendBean {
        public String remarkName;
        public String uid, face, nickname;
        public int age, sex;
        public String constellation;
        public int level;
        public String setId;
        public int lev;
        public int friendIsblack;

        @Override
        public String toString() {
            // The output is labelled FriendDbBean and leaves out sex, setId, lev and
            // friendIsblack, so logs never show those fields.
            return "FriendDbBean{" +
                    "remarkName='" + remarkName + '\'' +
                    ", uid='" + uid + '\'' +
                    ", face='" + face + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", age=" + age +
                    ", constellation='" + constellation + '\'' +
                    ", level='" + level + '\'' +
                    '}';
        }
    }

    /**
     * 好友草稿等
     */
    public static class FriendConfigBean {
        public String uid;
        public String draft;

        @Override
        public String toString() {
            return "FriendConfigBean{" +
                    "uid='" + uid + '\'' +
                    ", draft='" + draft + '\'' +
                    '}';
        }
    }

    /**
     * 好友关注组
     */
    public static class SetBean {
        public String setId, setName;

        @Override
        public String toString() {
            return "SetBean{" +
                    "setId='" + setId + '\'' +
                    ", setName='" + setName + '\'' +
                    '}';
        }
    }

    /**
     * 申请消息
     */
    public static class FriendApplicationBean {
        public long time;
        public int type;
        public String uid, face, nickname;//发申请的人，收验证消息的人
        public int age, sex, lev;
        public String constellation;
        public String reason;
        public int readState;
        public int accessState;         //当前的实际处理状态     ***被申请人在验证消息中处理**FriendVerifyAdapter (1) 申请验证,(2) 已接受验证，显示已接受(是好友) (3)申请被拒绝,显示已拒绝(不是好友)
        public boolean isDeadline;
        public String setId;
        public int applyWay;
    }

    /**
     * 最近联系人表
     */
    public static class RecentBean {
        public String json;
        /**
         * This is a boxed Integer, so it can be null, and toString then prints null instead of a
         * number.
         */
        public Integer chatType;//指到达消息的类型（聊天消息）
        public String targetId;//相当于消息发送的目标id,邮件发送时候的方框。
        //保存邮件或会话的草稿状态，如果聊天ui 有未发送的内容且没有进行聊天行为，需要把输入框的内容同步到这里。发送为空字符串，否则将发送的文本暂时保存起来。
        public long time;
        //如果当前会话有聊天行为，需要更新time,content,unreadCont属性
        public String content;//消息的 描述 文字。
        public int unreadCount;

        @Override
        public String toString() {
            return "RecentBean{" +
                    "chatType=" + chatType +
                    ", targetId='" + targetId + '\'' +
                    ", time=" + time +
                    ", content='" + content + '\'' +
                    ", unreadCount=" + unreadCount +
                    ", json='" + json + '\'' +
                    '}';
        }
    }

    /**
     * 陌生人消息
     */
    public static class StrangerBean {
        public String uid, face, nickname;
        public String draft;
        public String content;
        public long time;
        public int unreadCount;
    }

    /**
     * 存储所有单聊消息，未读消息和已读消息分别存不同表格。
     */
    public static class SingleMessageBean {
        /**
         * These are the values for readState: 0 means unread and 1 read. A newly built bean starts
         * as unread because an int defaults to 0.
         */
        public static final int READ_STATE_UNREAD = 0;
        public static final int READ_STATE_READED = 1;
        public String fromUid;//陌生人  targetid
        public int msgType;//云信的消息类型  （自定义消息）
        public String msgid;//主键【类型+时间】  消息标识
        public long msgTime;//时间
        public int readState;//标识是否为已读消息，最彻底的解决办法，还是一个方案解决所有未读消息的问题
        public int timeState;//标识消息与上条消息的时间间距 联系人多的时候 无法做到
        public String json;//存储数据model的json

        @Override
        public String toString() {
            return "SingleMessageBean{" +
                    "fromUid='" + fromUid + '\'' +
                    ", msgType=" + msgType +
                    ", msgid='" + msgid + '\'' +
                    ", msgTime=" + msgTime +
                    ", readState=" + readState +
                    ", timeState=" + timeState +
                    ", json='" + json + '\'' +
                    '}';
        }
    }

    /**
     * 邮件中心的展示数据
     */
    public static class YbHongbaoNoticeBean {
        public String msgid;//keyid
        public String hongbaoKey;//红包id
        public String json;//json
        public long time;//maxtime

        @Override
        public String toString() {
            return "YbHongbaoNoticeBean{" +
                    "msgid='" + msgid + '\'' +
                    ", hongbaoKey='" + hongbaoKey + '\'' +
                    ", json='" + json + '\'' +
                    ", time=" + time +
                    '}';
        }
    }
}
