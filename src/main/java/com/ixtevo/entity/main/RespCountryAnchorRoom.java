/*
 * Wraps one country's rooms in the same RoomEntity type that the home list uses.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 一个国家/地区的主播直播间，一页最多 50 个。
 */
public class RespCountryAnchorRoom extends BaseBean {
    public List<RoomEntity> rooms;
}
