package com.ixnetor.common.entity.dynamic;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * A page of users found by a search for someone to @; the keyword of the last search is kept for
 * marking it in the names.
 */
public class AtSearchListBean extends BaseBean {
    private static String keyword;

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static String getKeyword() {
        return keyword;
    }

    public static void setKeyword(String keyword) {
        AtSearchListBean.keyword = keyword;
    }

    /**
     * A user found; two are the same user when their uids are.
     */
    public static class DataBean {
        public String uid;
        public String nickname;
        public String face;
        public int level;
        public int sex;
        public int age;

        @Override
        public boolean equals(Object o) {
            return o instanceof DataBean && uid != null && uid.equals(((DataBean) o).uid);
        }

        @Override
        public int hashCode() {
            return uid == null ? 0 : uid.hashCode();
        }
    }
}
