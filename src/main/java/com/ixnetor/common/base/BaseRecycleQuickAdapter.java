package com.ixnetor.common.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A BaseQuickAdapter over one item layout: the subclass fills each row in convert(helper, item).
 */
public abstract class BaseRecycleQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecycleQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
