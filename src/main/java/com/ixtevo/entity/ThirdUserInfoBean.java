/*
 * Carries a user's third-party authorization data, and being Serializable it can be written with
 * Java serialization. Builder fills a single bean field by field and hands that same object out.
 */
package com.ixtevo.entity;

import java.io.Serializable;

/**
 * 第三方平台（Facebook、Google、LINE、Twitter、微信）授权后得到的用户信息，用于第三方登录、注册与绑定。
 */
public class ThirdUserInfoBean implements Serializable {
    public String authToken;
    public String authSecret;
    /**
     * openId, userSex and uid have no getter here, and userSex and uid have no builder method
     * either, so they are set directly on the fields.
     */
    public String openId;
    /** 登录平台类型 */
    public int openType;
    public String nickName;
    public String netUrlFace;
    /** 1 男，0 女 */
    public int userSex;
    /** 登录成功后服务器分配的 uid */
    public String uid;

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthSecret() {
        return authSecret;
    }

    public int getOpenType() {
        return openType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNetUrlFace() {
        return netUrlFace;
    }

    /**
     * Each method writes straight into the one bean and returns the builder so calls chain, e.g.
     * new Builder().openId(id).nickName(name).buildThirdInfoBean().
     */
    public static class Builder {
        private final ThirdUserInfoBean bean = new ThirdUserInfoBean();

        public Builder authToken(String authToken) {
            bean.authToken = authToken;
            return this;
        }

        public Builder authSecret(String authSecret) {
            bean.authSecret = authSecret;
            return this;
        }

        public Builder openId(String openId) {
            bean.openId = openId;
            return this;
        }

        public Builder openType(int openType) {
            bean.openType = openType;
            return this;
        }

        public Builder nickName(String nickName) {
            bean.nickName = nickName;
            return this;
        }

        public Builder netUrlFace(String netUrlFace) {
            bean.netUrlFace = netUrlFace;
            return this;
        }

        /**
         * Returns the builder's own bean, not a copy, so later builder calls change an already
         * built bean, and a second call returns the same object.
         */
        public ThirdUserInfoBean buildThirdInfoBean() {
            return bean;
        }
    }
}
