/*
 * Lists linked third-party accounts, each with a type code, avatar path and nickname, all
 * read-only through getters.
 */
package com.ixnetor.community.entity.net;

import com.google.gson.annotations.SerializedName;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 已绑定的第三方账号
 */
public class ThirdAccountBindBean extends BaseBean {
    private List<AccountBean> account;

    public static class AccountBean {
        /**
         * Maps the JSON key opentype onto the camel-case field; without it Gson would look for
         * openType and leave the value at 0.
         */
        @SerializedName("opentype")
        private int openType;
        private String facePath;
        private String nickname;

        public int getOpenType() {
            return openType;
        }

        public String getFacePath() {
            return facePath;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public List<AccountBean> getAccount() {
        return account;
    }
}
