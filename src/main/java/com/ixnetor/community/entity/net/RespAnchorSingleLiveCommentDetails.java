package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 主播通话评价统计
 */
public class RespAnchorSingleLiveCommentDetails extends BaseBean {
    private Data data;

    public static class Data {
        private LevelRatio levelRatio;
        private float succRatio;
        private float avgLevel;
        private int commentTotal;

        /**
         * 各星级评价的占比
         */
        public static class LevelRatio {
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

        public LevelRatio getLevelRatio() {
            return levelRatio;
        }

        public float getSuccRatio() {
            return succRatio;
        }

        public float getAvgLevel() {
            return avgLevel;
        }

        public int getCommentTotal() {
            return commentTotal;
        }
    }

    public Data getData() {
        return data;
    }
}
