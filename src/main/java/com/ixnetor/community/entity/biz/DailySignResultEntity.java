/*
 * Wraps the daily sign-in reply, a BaseBean, with a nested result that holds the reward details,
 * all read-only through getters with no setters.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.base.BaseBean;

/**
 * 每日签到结果
 */
public class DailySignResultEntity extends BaseBean {
    private ResultBean result;

    /**
     * 签到奖励：图标、数量、提示、文案和已连续签到天数
     */
    public static class ResultBean {
        private String icon;
        /**
         * Amount of the reward as a whole number.
         */
        private int award;
        private String tips;
        private String content;
        private int checkinday;

        public String getIcon() {
            return icon;
        }

        public int getAward() {
            return award;
        }

        public String getTips() {
            return tips;
        }

        public String getContent() {
            return content;
        }

        /**
         * Number of consecutive days signed in so far.
         */
        public int getCheckinday() {
            return checkinday;
        }
    }

    public ResultBean getResult() {
        return result;
    }
}
