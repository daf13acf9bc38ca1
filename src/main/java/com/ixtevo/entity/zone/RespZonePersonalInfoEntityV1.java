/*
 * A read-only response bean whose values come only from deserializing the server answer, since
 * every field is private and has a getter but no setter. Photos are plain strings, while each
 * video is a VideosBean with an id, a cover, a media address and a creation time.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 空间的相册照片与视频。
 */
public class RespZonePersonalInfoEntityV1 extends BaseBean {
    private List<String> photos;
    private List<VideosBean> videos;

    public List<String> getPhotos() {
        return photos;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * Serializable, so one video entry can be written with Java serialization apart from the outer
     * bean.
     */
    public static class VideosBean implements Serializable {
        private int mid;
        private String coverImgUrl;
        private String mediaUrl;
        /**
         * Kept as the text the answer carries, with no parsing into a date.
         */
        private String createTime;

        public int getMid() {
            return mid;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
