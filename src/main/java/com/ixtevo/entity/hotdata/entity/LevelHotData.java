/*
 * Holds the wealth level table as LevelEntity rows that expose getters only. Finding a row by
 * level number walks the whole list on every call.
 */
package com.ixtevo.entity.hotdata.entity;

import java.util.List;

/**
 * 财富等级表：每级所需的财富值、图标、颜色与权限说明。
 */
public class LevelHotData extends BaseHotDataBean {
    private List<LevelEntity> data;

    public List<LevelEntity> getData() {
        return data;
    }

    /**
     * 找出该等级的一项，没有时返回 null。
     */
    public LevelEntity findLevelEntityByLevel(int level) {
        if (data == null) {
            return null;
        }
        // The first match in list order wins, so a duplicate level resolves to the earlier row,
        // and a null element throws NullPointerException. Example: with rows for levels 1, 2 and
        // 3, a query for 2 returns the second row and a query for 9 returns null.
        for (LevelEntity entity : data) {
            if (entity.level == level) {
                return entity;
            }
        }
        return null;
    }

    public static class LevelEntity {
        private int level;
        /** 达到该等级所需的财富值，-1 表示该地区没有数据 */
        private long score;
        private String icon;
        /** 十六进制颜色，不带 # */
        private String color;
        private String chatPower;
        private String carPower;
        private String power;

        public int getLevel() {
            return level;
        }

        public long getScore() {
            return score;
        }

        public String getIcon() {
            return icon;
        }

        public String getColor() {
            return color;
        }

        public String getChatPower() {
            return chatPower;
        }

        public String getCarPower() {
            return carPower;
        }

        public String getPower() {
            return power;
        }
    }
}
