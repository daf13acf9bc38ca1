/*
 * Pairs a RespGiftList with an isNeedUpdate flag; the constructor overwrites the field's false
 * default, so the flag always equals the argument passed in.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixtevo.resource.entity.RespGiftList;

// 网络获取礼物列表成功，更新礼物列表消息事件
public class CallGiftUpdateEvent {
    public boolean isNeedUpdate = false;
    public RespGiftList respGiftList;
    public CallGiftUpdateEvent(boolean isNeedUpdate, RespGiftList respGiftList){
        this.isNeedUpdate = isNeedUpdate;
        this.respGiftList = respGiftList;
    }
}
