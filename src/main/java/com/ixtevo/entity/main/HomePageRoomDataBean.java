/*
 * Holds the regular rooms and the recommended rooms as two RoomEntity lists. Only rooms has a
 * setter, and RecommendEntity holds a single int uid.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 一页直播间列表，及排在最前的推荐直播间。
 */
public class HomePageRoomDataBean extends BaseBean {
    private List<RoomEntity> rooms;
    private List<RoomEntity> recRooms;

    public List<RoomEntity> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomEntity> rooms) {
        this.rooms = rooms;
    }

    public List<RoomEntity> getRecRooms() {
        return recRooms;
    }

    public static class RecommendEntity {
        public int uid;
    }
}
