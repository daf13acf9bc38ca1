/*
 * Nests the inviter's nickname inside user, which stays null until it is set.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;

/**
 * 按邀请码查到的邀请人（代理）。
 */
public class AgentInfoBean extends BaseBean {
    public User user;

    public static class User {
        public String nickname;
    }
}
