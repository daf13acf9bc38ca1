package com.ixtevo.resource.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物列表与分类；md5 未变时服务器返回 CODE_NEWEST_DATA，沿用本地列表。
 */
public class RespGiftList extends BaseRespGiftList<GiftBean> {
    /** 本地列表已是最新 */
    public static final int CODE_NEWEST_DATA = -21;

    public String md5;
    public String categorymd5;
    public List<GiftBean> data = new ArrayList<>();
    public List<CategorydataBean> categorydata = new ArrayList<>();

    public String getMd5() {
        return md5;
    }

    public String getCategoryMd5() {
        return categorymd5;
    }

    @Override
    public String getListMd5() {
        return md5;
    }

    @Override
    public List<GiftBean> getList() {
        return data;
    }

    /**
     * 按 gid 找礼物，没有时返回 null。
     */
    public GiftBean findGiftBeanByGid(String gid) {
        return findResourceByKey(gid);
    }
}
