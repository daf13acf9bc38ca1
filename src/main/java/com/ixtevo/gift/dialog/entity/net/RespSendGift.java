package com.ixtevo.gift.dialog.entity.net;

/**
 * 送礼接口的返回，与直播间送礼的返回是同一份数据（余额变化、财富值、背包剩余等）
 */
public class RespSendGift extends com.ixnetor.community.entity.net.room.RespSendGift {
}
