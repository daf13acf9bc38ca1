/*
 * Maps the server's PK type list to dialog rows that hold a type code and a name, in server order;
 * a null list leaves items empty.
 */
package com.ixnetor.community.entity.biz.ui;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pk.RespPkType;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择 PK 类型的弹窗数据
 */
public class UiPkTypeBean {
    public List<UiPkTypeItemBean> items = new ArrayList<>();

    public static UiPkTypeBean build(RespPkType response) {
        UiPkTypeBean bean = new UiPkTypeBean();
        if (response.types != null) {
            for (RespPkType.PkType type : response.types) {
                UiPkTypeItemBean item = new UiPkTypeItemBean();
                item.type = type.type;
                item.name = type.name;
                bean.items.add(item);
            }
        }
        return bean;
    }

    public static class UiPkTypeItemBean {
        public int type;
        public String name;

        /**
         * Every row gets the same icon and background, so only name and type differ between rows.
         */
        public int getLeftIconResource() {
            return R.mipmap.pk_maching;
        }

        public int getBackgroundResource() {
            return R.drawable.selector_room_pk;
        }
    }
}
