package com.ixtevo.resource.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 座驾资源列表。
 */
public class RespMotoringList extends BaseResourceList2<MotoringWebpResourceBean> {
    public String md5;
    public List<MotoringWebpResourceBean> data = new ArrayList<>();

    @Override
    public String getListMd5() {
        return md5;
    }

    @Override
    public List<MotoringWebpResourceBean> getList() {
        return data;
    }

    /**
     * 按座驾 id 找资源，没有时返回 null。
     */
    public MotoringWebpResourceBean findMotoringByMid(String mid) {
        return findResourceByKey(mid);
    }
}
