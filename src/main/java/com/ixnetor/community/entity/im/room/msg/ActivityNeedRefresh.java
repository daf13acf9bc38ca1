package com.ixnetor.community.entity.im.room.msg;

/**
 * 推送：活动页面需要刷新
 */
public class ActivityNeedRefresh {
}
