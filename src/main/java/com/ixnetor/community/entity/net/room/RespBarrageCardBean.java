/*
 * Three barrage prices (plain, global and fluorescence) plus the owned card count, all public
 * ints.
 */
package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;

/**
 * 弹幕价格和拥有的弹幕卡数量
 */
public class RespBarrageCardBean extends BaseBean {
    public int price;
    public int globalPrice;
    public int fluorescencePrice;
    public int cardNum;
}
