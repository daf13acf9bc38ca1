package com.ixtevo.entity.hotdata.entity;

import java.util.List;

/**
 * 热门页的 Banner 列表。
 */
public class BannerHotData extends BaseHotDataBean {
    private List<BannerData> data;

    public List<BannerData> getData() {
        return data;
    }

    public void setData(List<BannerData> data) {
        this.data = data;
    }

    public static class BannerData {
        private String imgurl;
        /** 打开方式：进直播间、进空间或打开网页 */
        private int opentype;
        /** 房间号、用户 id 或网页地址，随 opentype 而定 */
        private String url;
        /** 展示的起止时间，毫秒 */
        private long stime;
        private long etime;
        /** 只在此平台展示，如 "android"、"ios" */
        private String os;

        public String getImgurl() {
            return imgurl;
        }

        public int getOpentype() {
            return opentype;
        }

        public String getUrl() {
            return url;
        }

        public long getStime() {
            return stime;
        }

        public long getEtime() {
            return etime;
        }

        public String getOs() {
            return os;
        }
    }
}
