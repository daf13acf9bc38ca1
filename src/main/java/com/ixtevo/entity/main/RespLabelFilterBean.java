/*
 * Holds the live category labels and the areas as read-only lists, and extends BaseHotDataBean so
 * the md5 travels with them. The outer class and both nested classes implement Serializable, so
 * the lists can go along as one serialized object when their List implementations allow it.
 */
package com.ixtevo.entity.main;

import com.ixtevo.entity.hotdata.entity.BaseHotDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播的分类标签与地区，用于首页筛选、开播选分类与排行榜。
 */
public class RespLabelFilterBean extends BaseHotDataBean implements Serializable {
    private List<LabelsBean> labels;
    private List<AreasBean> areas;

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    /**
     * Each icon URL has a dark-prefixed twin. Only selected can change after creation.
     */
    public static class LabelsBean implements Serializable {
        /** 0 为“全部” */
        private int labelId;
        private String labelName;
        private String homeLabelImg;
        private String indexIcon;
        private String darkIndexIcon;
        private String liveIcon;
        private String darkLiveIcon;
        /** 是否选中（本地） */
        private boolean selected;

        public int getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getHomeLabelImg() {
            return homeLabelImg;
        }

        public String getIndexIcon() {
            return indexIcon;
        }

        public String getDarkIndexIcon() {
            return darkIndexIcon;
        }

        public String getLiveIcon() {
            return liveIcon;
        }

        public String getDarkLiveIcon() {
            return darkLiveIcon;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Nothing here clears the other labels, so any one-selection rule lives with the caller.
         * selected is not transient, so a serialized copy keeps it.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class AreasBean implements Serializable {
        private int areaId;
        private String areaName;
        /** 是否选中（本地） */
        private boolean selected;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Same as in LabelsBean: selection is kept per item, and nothing here enforces a single
         * choice.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
