/*
 * Groups two parameter sets. ConfigBean holds stream values such as fps, bitrate bounds,
 * resolution, codec mode and beauty filter, and PkProfile holds a publish URL, frame size, uid and
 * channel.
 */
package com.ixtevo.entity.hotdata.entity;

import com.ixtevo.base.BaseBean;

import java.io.Serializable;

/**
 * 开播配置：推流参数与 PK 连麦参数。
 */
public class RespLiveConfig extends BaseBean {
    public ConfigBean bitrate;
    public PkProfile agoradata;

    /**
     * Serializable because SyncCommonInfoEntity.LiveData is Serializable and holds a ConfigBean,
     * which Java serialization would otherwise reject.
     */
    public static class ConfigBean implements Serializable {
        public int fps;
        public int targetbitrate;
        public int autobitratemode;
        public int maxbitrate;
        public int minbitrate;
        public int resolution;
        public int codecmode;
        /** 1 开启美颜 */
        public int isbeautyfilter;
        public String beautyfilterkey;
    }

    public static class PkProfile {
        public String publishUrl;
        public int fps;
        public int finalWidth;
        public int finalHeight;
        public int agoraUid;
        public String chanelId;
        public int targetbitrate;

        /**
         * Needs all seven values because there is no no-arg constructor, and it copies each
         * argument into the field of the same name.
         */
        public PkProfile(String publishUrl, int fps, int finalWidth, int finalHeight, int agoraUid, String chanelId,
                         int targetbitrate) {
            this.publishUrl = publishUrl;
            this.fps = fps;
            this.finalWidth = finalWidth;
            this.finalHeight = finalHeight;
            this.agoraUid = agoraUid;
            this.chanelId = chanelId;
            this.targetbitrate = targetbitrate;
        }
    }
}
