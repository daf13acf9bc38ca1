/*
 * Generic base for gift list responses over resource type T, declaring the category entry type.
 */
package com.ixtevo.resource.entity;

/**
 * 礼物列表的公共部分。
 */
public abstract class BaseRespGiftList<T extends IResource> extends BaseResourceList2<T> {

    /**
     * 礼物分类。
     */
    public static class CategorydataBean {
        public int gcid;
        public String gcname;
    }
}
