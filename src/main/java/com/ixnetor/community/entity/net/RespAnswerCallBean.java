/*
 * Carries the other party's video authentication state one level down, under chatWith, and nothing
 * in this class sets either field.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 接听通话的应答
 */
public class RespAnswerCallBean extends BaseBean {
    private ChatWith chatWith;

    /**
     * 对方的通话认证信息
     */
    public static class ChatWith {
        private int videoAuthState;

        public int getVideoAuthState() {
            return videoAuthState;
        }
    }

    public ChatWith getChatWith() {
        return chatWith;
    }
}
