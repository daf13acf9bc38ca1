/*
 * Describes one cell of the home live list. roomType selects a live room, a movie, a theme, a
 * replay, or an inserted banner whose data sits in bannerHotData. The class extends RoomLiveEntity
 * for the id, host name, avatar and level, and only those inherited fields cross a Parcel.
 */
package com.ixtevo.entity.main;

import android.os.Parcel;

import com.ixtevo.entity.hotdata.entity.BannerHotData;

import java.util.List;

/**
 * 首页直播列表中的一项：一个直播间（普通、电影、回放），一个主题，或插入列表的 Banner。
 */
public class RoomEntity extends RoomLiveEntity {
    /**
     * Values of roomType. A missing roomType stays 0, which equals ROOM_TYPE_NORMAL.
     */
    public static final int ROOM_TYPE_BANNER = -1;
    public static final int ROOM_TYPE_NORMAL = 0;
    public static final int ROOM_TYPE_MOVIE = 1;
    public static final int ROOM_TYPE_THEME = 2;
    public static final int ROOM_TYPE_BACKPLAY = 3;

    private int roomType;
    private String roomName;
    private String introduce;
    /** 热度 */
    private int hot;
    /** 回放的观看人数 */
    private int visitSum;
    /** 1 正在 PK */
    private int isPk;
    /** 1 有麦（在直播） */
    private int haveMC;
    private int like;
    private int onlineState;
    private long lastLiveTime;
    private String addr;
    private String city;
    /** 主播的性别（1 女）和年龄 */
    private int sex;
    private int age;
    private List<String> tag;
    private List<String> rightTag;
    private ThemeInfo themeInfo;
    /** Banner 项的数据（本地） */
    public transient BannerHotData bannerHotData;
    /** 进房间前显示的封面截图（本地） */
    public transient Object obj;

    public RoomEntity() {
    }

    /**
     * Reads only the base fields, because writeToParcel is inherited unchanged, so roomType,
     * roomName and the rest come back as defaults.
     */
    protected RoomEntity(Parcel in) {
        super(in);
    }

    /**
     * Hides the base CREATOR. Android looks up CREATOR on the concrete class, so a parceled
     * RoomEntity comes back as a RoomEntity.
     */
    public static final Creator<RoomEntity> CREATOR = new Creator<RoomEntity>() {
        @Override
        public RoomEntity createFromParcel(Parcel in) {
            return new RoomEntity(in);
        }

        @Override
        public RoomEntity[] newArray(int size) {
            return new RoomEntity[size];
        }
    };

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getHot() {
        return hot;
    }

    public int getVisitSum() {
        return visitSum;
    }

    public int getIsPk() {
        return isPk;
    }

    public int getHaveMC() {
        return haveMC;
    }

    public int getLike() {
        return like;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public long getLastLiveTime() {
        return lastLiveTime;
    }

    public String getAddr() {
        return addr;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public List<String> getTag() {
        return tag;
    }

    public List<String> getRightTag() {
        return rightTag;
    }

    /**
     * 有右上角标签可显示。
     */
    public boolean isValidRightTag() {
        // Only the first element is checked. Example: ["hot"] gives true, while ["", "new"],
        // [null] and an empty list give false.
        return rightTag != null && !rightTag.isEmpty() && rightTag.get(0) != null && !rightTag.get(0).isEmpty();
    }

    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }

    /**
     * Shadows RoomLiveEntity.Builder and sets roomId through setRoomId, because the field is
     * private in the base class. build returns one shared instance, so roomId calls made after
     * build still change it. Example: roomId(7) followed by build gives roomId 7, roomType 0 and
     * null names.
     */
    public static class Builder {
        private final RoomEntity entity = new RoomEntity();

        public Builder roomId(int roomId) {
            entity.setRoomId(roomId);
            return this;
        }

        public RoomEntity build() {
            return entity;
        }
    }
}
