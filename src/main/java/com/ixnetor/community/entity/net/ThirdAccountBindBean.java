package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 已绑定的第三方账号
 */
public class ThirdAccountBindBean extends BaseBean {
    private List<AccountBean> account;

    public static class AccountBean {
        private int type;
        private String nickname;

        public int getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public List<AccountBean> getAccount() {
        return account;
    }
}
