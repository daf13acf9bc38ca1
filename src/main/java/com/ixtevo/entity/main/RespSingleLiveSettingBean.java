/*
 * Wraps one ResultBean of read-only ints: audio and video switches and prices, a default type and
 * a video verification state. No setters are defined, and nothing here checks the ranges.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;

/**
 * 一个用户的语音/视频聊天设置：开关、价格、默认方式与视频认证状态。
 */
public class RespSingleLiveSettingBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /** 1 开启 */
        private int audioSwitch;
        private int audioPrice;
        /**
         * Follows the same 1-means-on convention as audioSwitch.
         */
        private int videoSwitch;
        /**
         * This is an int here but a long in the ChatWith nested in RespSingleLiveBean.
         */
        private int videoPrice;
        private int defaultType;
        private int videoAuthState;

        public int getAudioSwitch() {
            return audioSwitch;
        }

        public int getAudioPrice() {
            return audioPrice;
        }

        public int getVideoSwitch() {
            return videoSwitch;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public int getDefaultType() {
            return defaultType;
        }

        public int getVideoAuthState() {
            return videoAuthState;
        }
    }
}
