/*
 * Daily sign-in reply. list holds the title, text, today's state, today's position and the per-day
 * rewards in resultList. All fields are private and read through getters only.
 */
package com.ixtevo.entity.dailysign;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 每日签到：本周期各天的奖励、今天是第几天与今天是否已签。
 */
public class DailySignEntity extends BaseBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String content;
        /** 0 今天未签到，1 已签到 */
        private int toDayState;
        /** 今天在 resultList 中的序号 */
        private int day;
        /**
         * Read with day as the index, so the caller has to guard against a null list and against a
         * day at or beyond its size.
         */
        private List<ResultListBean> resultList;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getToDayState() {
            return toDayState;
        }

        public int getDay() {
            return day;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String tid;
            private String name;
            private String icon;
            /**
             * award, like tid, is a String, so numeric use needs parsing.
             */
            private String award;

            public String getTid() {
                return tid;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getAward() {
                return award;
            }
        }
    }
}
