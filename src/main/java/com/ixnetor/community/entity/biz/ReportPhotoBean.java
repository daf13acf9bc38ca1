package com.ixnetor.community.entity.biz;

/**
 * 举报或反馈的一张图片：上传用的原图和显示用的缩略图
 */
public class ReportPhotoBean {
    public String oriUrl;
    public String cacheUrl;
    public ReportPhotoBean(String oriUrl, String cacheUrl) {
        this.oriUrl = oriUrl;
        this.cacheUrl = cacheUrl;
    }
}
