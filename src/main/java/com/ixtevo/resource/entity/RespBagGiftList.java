package com.ixtevo.resource.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 背包：礼物与道具；hasNewPro 为道具有更新（本地算出）。
 */
public class RespBagGiftList extends BaseRespGiftList<BagGiftBean> {
    public String md5;
    public List<BagGiftBean> data = new ArrayList<>();
    public List<BagGiftBean> propsData;
    public boolean hasNewPro;

    @Override
    public String getListMd5() {
        return md5;
    }

    @Override
    public List<BagGiftBean> getList() {
        return data;
    }
}
