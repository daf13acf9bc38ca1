package com.ixnetor.community.entity.biz;

/**
 * 举报或反馈的一张图片：上传用的原图和显示用的缩略图
 */
public class ReportPhotoBean {
    public String oriUrl;
    public String cacheUrl;
    /** The photo's address once uploaded */
    public String ossUrl;
    /** 1: the "add a photo" tile, not a photo */
    public int addTag;

    public ReportPhotoBean() {
    }

    public ReportPhotoBean(String oriUrl, String cacheUrl) {
        this.oriUrl = oriUrl;
        this.cacheUrl = cacheUrl;
    }
}
