/*
 * Lists the selectable read prices. Each entry has a pid, a price value, a description, hint text,
 * a status and priceType, and priceType has no documented values.
 */
package com.ixtevo.entity.moments;

import com.ixtevo.base.BaseBean;

import java.util.ArrayList;

/**
 * 发动态时可选的阅读价格。
 */
public class ReadingPriceBean extends BaseBean {
    public ArrayList<DataList> dataList;

    public static class DataList {
        public String pid;
        /** 0 为免费 */
        public int priceVal;
        public String priceDesc;
        /** 不可选时的说明 */
        public String nexttips;
        /** 1 可选 */
        public int status;
        public int priceType;
    }
}
