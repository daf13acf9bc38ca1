/*
 * Lists room games, each with a name, icon, link and a width and height pair, all read-only
 * through getters.
 */
package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 直播间游戏列表
 */
public class RespRoomGame extends BaseBean {
    private List<ResultRoomBean> result;

    public List<ResultRoomBean> getResult() {
        return result;
    }

    public static class ResultRoomBean {
        private String gameName;
        private String photo;
        private String url;
        /**
         * width and height are ints, so their ratio needs a cast to floating point first; 750 /
         * 1000 in int arithmetic gives 0.
         */
        private int width;
        private int height;

        public String getGameName() {
            return gameName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
