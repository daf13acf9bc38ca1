/*
 * A missing roomId stays 0, which already counts as no room.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;

/**
 * 服务器推荐新用户直接进入的直播间，roomId 不大于 0 表示没有。
 */
public class RespRecommendJumpRoomBean extends BaseBean {
    public int roomId;
}
