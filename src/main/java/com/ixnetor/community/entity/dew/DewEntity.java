/*
 * Price list for exchanging dew: an md5 string plus a list of DataBean tiers. Each tier is read
 * only through getters and holds id, pid, chip and price. No class here has setters, so values
 * arrive only when the response is deserialized.
 */
package com.ixnetor.community.entity.dew;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 露珠兑换价格列表，md5 用于判断价格是否更新
 */
public class DewEntity extends BaseBean {
    private String md5;
    private List<DataBean> data;

    /**
     * 一档兑换
     */
    public static class DataBean {
        private int id;
        /** The exchange product sent back when exchanging */
        private long pid;
        private int chip;
        private int price;

        public int getId() {
            return id;
        }

        public long getPid() {
            return pid;
        }

        public int getChip() {
            return chip;
        }

        public int getPrice() {
            return price;
        }
    }

    public String getMd5() {
        return md5;
    }

    public List<DataBean> getData() {
        return data;
    }
}
