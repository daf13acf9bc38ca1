/*
 * Same adapter as LiveRemoveManageAdapter with the constructor arguments in the other order, data
 * first and context second; all behaviour comes from the parent.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;

import com.ixnetor.community.entity.net.room.RespLiveRemoveBean;

import java.util.List;

/**
 * 房间管理员名单：勾选要撤销的管理员
 */
public class LiveManagerRecyclerAdapter extends LiveRemoveManageAdapter {
    public LiveManagerRecyclerAdapter(List<RespLiveRemoveBean.LiveManagerBean> data, Context context) {
        super(context, data);
    }
}
