/*
 * One gift panel page: a category's id and name, its gifts, and the red-dot flag that setShowPoint
 * sets.
 */
package com.ixtevo.resource.entity;

import java.util.List;

/**
 * 礼物面板的一个分页：分类与其中的礼物，showPoint 时页签显示红点。
 */
public class CategoryDataGiftList {
    public int gcid;
    public String gcname;
    public List<GiftBean> giftList;
    public boolean showPoint;

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
