/*
 * Single long amount the user received from the box.
 */
package com.ixtevo.entity.gembox;

import com.ixtevo.base.BaseBean;

/**
 * 抢宝盒的结果：抢到的数量。
 */
public class RespGemBoxReceiveResult extends BaseBean {
    public long num;
}
