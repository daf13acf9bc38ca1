/*
 * Two plain string fields filled from the splash-ad response.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 启动页广告图：imgurl 为图片地址，splashMd5 用于判断是否已下载
 */
public class AdvertisePicEntity extends BaseBean {
    public String imgurl;
    public String splashMd5;
}
