/*
 * Receive details: the total and received counts, plus one row per receiver with avatar, nickname
 * and amount.
 */
package com.ixtevo.entity.gembox;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 宝盒的领取详情：总数、已领取数与领取列表。
 */
public class RespGemBoxReceiveDetails extends BaseBean {
    public int totalNum;
    public int getNum;
    public List<BoxDetailsListBean> list;

    public static class BoxDetailsListBean {
        public String face;
        public String nickname;
        public long num;
    }
}
