/*
 * Wraps one PicBean under result, holding an id, image URLs and a jump target of jumptype and url.
 * Only jumptype and url have getters.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 开屏弹窗：轮播的图片与点击后的跳转。
 */
public class RespOpenScreen extends BaseBean {
    public PicBean result;

    public static class PicBean {
        public String id;
        public List<String> imgs;
        /** 跳转的页面类型，交给 appIntent */
        public int jumptype;
        public String url;

        public int getJumptype() {
            return jumptype;
        }

        public String getUrl() {
            return url;
        }
    }
}
