/*
 * Box types the user can send, each with a name, a remark and a list of price options. Only
 * GemBoxPrice.selected is writable, so a picker records its choice on the option objects
 * themselves.
 */
package com.ixtevo.entity.gembox;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 可发的宝盒类型，每种带若干价格选项。
 */
public class RespGemBoxTypeBean extends BaseBean {
    private List<GemBoxItemBean> result;

    public List<GemBoxItemBean> getResult() {
        return result;
    }

    public static class GemBoxItemBean {
        private int type;
        private String name;
        private String remark;
        /**
         * May be null or empty when the server sends no options, so check it before indexing.
         */
        private List<GemBoxPrice> optionsList;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<GemBoxPrice> getOptionsList() {
            return optionsList;
        }
    }

    public static class GemBoxPrice {
        private int oid;
        private long amount;
        private String describe;
        /** 是否为当前选中的价格（本地） */
        private boolean selected;

        public int getOid() {
            return oid;
        }

        public long getAmount() {
            return amount;
        }

        public String getDescribe() {
            return describe;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Marks only this option. Clearing selected on the other options of the same list is up to
         * the caller, or else several options show as selected.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
