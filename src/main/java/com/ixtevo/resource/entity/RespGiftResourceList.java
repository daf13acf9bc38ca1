package com.ixtevo.resource.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 要下载的礼物 webp 动画资源。
 */
public class RespGiftResourceList extends BaseResourceList2<GiftWebpResource> {
    public String md5;
    public List<GiftWebpResource> data = new ArrayList<>();

    @Override
    public String getListMd5() {
        return md5;
    }

    @Override
    public List<GiftWebpResource> getList() {
        return data;
    }
}
