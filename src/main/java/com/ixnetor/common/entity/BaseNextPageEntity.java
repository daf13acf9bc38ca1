package com.ixnetor.common.entity;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * A page of a list the server sends in pages: the subclass names its items (getPageData); a page
 * shorter than pageSize is the last one.
 */
public abstract class BaseNextPageEntity<T> extends BaseBean {
    public int pageSize = 20;

    public abstract List<T> getPageData();

    public int getPageSize() {
        return pageSize;
    }
}
