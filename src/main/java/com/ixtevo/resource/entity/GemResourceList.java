package com.ixtevo.resource.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 要下载的宝盒资源。
 */
public class GemResourceList extends BaseResourceList2<GemBoxResource> {
    public String md5;
    public List<GemBoxResource> data = new ArrayList<>();

    @Override
    public String getListMd5() {
        return md5;
    }

    @Override
    public List<GemBoxResource> getList() {
        return data;
    }
}
