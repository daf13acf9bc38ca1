/*
 * Friend search reply: a list of users with plain getters and setters, plus the current search
 * term held in a static field.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 搜索好友的结果；keyword 为当前搜索词，列表项据此高亮
 */
public class SearchFriendListBean extends BaseBean {
    private List<DataBean> data;
    /**
     * Static, so a single keyword is shared by every instance and every screen; the last
     * setKeyword call wins until it is called again.
     */
    private static String keyword;
    public static String getKeyword() {
        return keyword;
    }
    /**
     * Set this before showing results, since list items read the same shared value to highlight
     * matches.
     */
    public static void setKeyword(String keyword) {
        SearchFriendListBean.keyword = keyword;
    }

    /**
     * 搜索到的一个用户
     */
    public static class DataBean {
        /**
         * The uid is an int here, while other classes in this package keep uid as a String, so
         * converting is left to the caller.
         */
        private int uid;
        private String nickname;
        private String faceimg;
        private int lev;
        private int level;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public void setFaceimg(String faceimg) {
            this.faceimg = faceimg;
        }

        public int getLev() {
            return lev;
        }

        public void setLev(int lev) {
            this.lev = lev;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
