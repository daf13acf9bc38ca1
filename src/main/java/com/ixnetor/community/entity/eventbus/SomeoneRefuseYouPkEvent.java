/*
 * Wraps the refusal push payload as received, so subscribers read its fields straight from the
 * original push object.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.im.pk.PushPkSomeoneRefuseYou;

// 对方拒绝了你的PK邀请
public class SomeoneRefuseYouPkEvent {
    public PushPkSomeoneRefuseYou pushPkSomeoneRefuseYou;

    public SomeoneRefuseYouPkEvent(PushPkSomeoneRefuseYou pushPkSomeoneRefuseYou) {
        this.pushPkSomeoneRefuseYou = pushPkSomeoneRefuseYou;
    }
}
