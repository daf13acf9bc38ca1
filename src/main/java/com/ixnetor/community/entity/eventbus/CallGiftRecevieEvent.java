/*
 * Bundles a GiftBean, two int income figures and a Privilege into one event object; the
 * constructor stores each argument in a matching public field, which readers then access directly.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixtevo.entity.Privilege;
import com.ixtevo.resource.entity.GiftBean;

// 房主回复礼物消息，通知播放账户问题
public class CallGiftRecevieEvent {
    public GiftBean giftBean ;
    public int giftIncome;
    public int giftTotalIncome;
    public Privilege privilege;

    public CallGiftRecevieEvent(GiftBean giftBean,int giftIncome, int giftTotalIncome, Privilege privilege){
        this.giftBean = giftBean ;
        this.giftIncome = giftIncome;
        this.giftTotalIncome = giftTotalIncome;
        this.privilege = privilege;
    }
}
