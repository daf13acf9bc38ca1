/*
 * Carries an anchor's rating summary from the server inside data, with the star shares held in a
 * separate levelRatio object.
 */
package com.ixnetor.common.entity.credit;

import com.ixtevo.base.BaseBean;

/**
 * How an anchor's video calls are rated: the average stars, how many ratings, the share of calls
 * answered (percent), and the share of each star count.
 */
public class RespAnchorSingleLiveCommentDetails extends BaseBean {
    /**
     * This field is never assigned in this class, so it stays null when the response has no data;
     * callers check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private float avgLevel;
        private int commentTotal;
        private float succRatio;
        /**
         * May be null, like data. Each share inside reads 0 when the server leaves it out, which
         * is the float default.
         */
        private LevelRatioBean levelRatio;

        public float getAvgLevel() {
            return avgLevel;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public float getSuccRatio() {
            return succRatio;
        }

        public LevelRatioBean getLevelRatio() {
            return levelRatio;
        }
    }

    /**
     * Holds one share per star count, from one star (levelOne) to five (levelFive).
     */
    public static class LevelRatioBean {
        private float levelOne;
        private float levelTwo;
        private float levelThree;
        private float levelFour;
        private float levelFive;

        public float getLevelOne() {
            return levelOne;
        }

        public float getLevelTwo() {
            return levelTwo;
        }

        public float getLevelThree() {
            return levelThree;
        }

        public float getLevelFour() {
            return levelFour;
        }

        public float getLevelFive() {
            return levelFive;
        }
    }
}
