/*
 * Holds one page of users for one-to-one video chat as ResultsBean rows with getters only. Each
 * row gives profile details, the online and video states, and a nested ChatWith with the user's
 * video switch and price.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 一页可视频聊天（一对一直播）的用户。
 */
public class RespSingleLiveBean extends BaseBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private int uid;
        private String nickName;
        private String face;
        private String coverImg;
        /**
         * sex and age are raw ints, and no range is checked here.
         */
        private int sex;
        private int age;
        private String addr;
        /** 1 在线 */
        private int liveState;
        /** 1 可视频 */
        private int videoState;
        /** 离线多久的说明文字 */
        private String offlineTime;
        /**
         * Null unless filled. This is the nested ChatWith below, not
         * com.ixtevo.entity.main.list.ChatWith, which has an auth state and a rating but no price.
         */
        private ChatWith chatWith;

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getFace() {
            return face;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getAddr() {
            return addr;
        }

        public int getLiveState() {
            return liveState;
        }

        public int getVideoState() {
            return videoState;
        }

        public String getOfflineTime() {
            return offlineTime;
        }

        public ChatWith getChatWith() {
            return chatWith;
        }

        /**
         * 对方的视频聊天设置。
         */
        public static class ChatWith {
            /** 1 开启视频聊天 */
            private int videoSwitch;
            /**
             * This is a long here, while RespSingleLiveSettingBean.ResultBean.videoPrice is an
             * int, so moving a value between them needs a narrowing cast.
             */
            private long videoPrice;

            public int getVideoSwitch() {
                return videoSwitch;
            }

            public long getVideoPrice() {
                return videoPrice;
            }
        }
    }
}
