/*
 * Filled in on the client before posting. Photo and Video each hold a url plus int wide and high
 * values, and Video adds a cover URL and a long duration.
 */
package com.ixtevo.entity.moments;

import java.util.List;

/**
 * 要发布的动态：标题、正文与上传后的图片、视频；转成 JSON 后提交。
 */
public class PostDynamicsBean {
    public String title;
    public String text;
    public List<Photo> images;
    public List<Video> videos;

    public static class Photo {
        public String url;
        public int wide;
        public int high;
    }

    public static class Video {
        public String cover;
        /** 毫秒 */
        public long duration;
        public String url;
        public int wide;
        public int high;
    }
}
