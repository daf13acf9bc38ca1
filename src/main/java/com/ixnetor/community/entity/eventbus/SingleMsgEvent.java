/*
 * Wraps one received chat message so it can be posted as a single event object.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

// 收到单聊消息
public class SingleMsgEvent {
    public BaseSingleMessage message;

    public SingleMsgEvent(BaseSingleMessage message) {
        this.message = message;
    }
}
