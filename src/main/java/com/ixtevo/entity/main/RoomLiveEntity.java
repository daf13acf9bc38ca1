/*
 * Carries a room id plus the host's nickname, two avatar strings and level. It implements
 * Parcelable so it can be put into an Intent or Bundle. The parcel constructor and writeToParcel
 * must list the fields in the same order.
 */
package com.ixtevo.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 要进入的直播间：房间号（即主播 uid）与主播的名字、头像、等级，进直播间前先显示。
 */
public class RoomLiveEntity implements Parcelable {
    private int roomId;
    private String nickname;
    private String face;
    private String faceimg;
    private int level;

    public RoomLiveEntity() {
    }

    /**
     * The order is int, three strings, int, matching writeToParcel. Adding a field at different
     * positions in the two methods shifts every later value.
     */
    protected RoomLiveEntity(Parcel in) {
        roomId = in.readInt();
        nickname = in.readString();
        face = in.readString();
        faceimg = in.readString();
        level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomId);
        dest.writeString(nickname);
        dest.writeString(face);
        dest.writeString(faceimg);
        dest.writeInt(level);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<RoomLiveEntity> CREATOR = new Creator<RoomLiveEntity>() {
        @Override
        public RoomLiveEntity createFromParcel(Parcel in) {
            return new RoomLiveEntity(in);
        }

        @Override
        public RoomLiveEntity[] newArray(int size) {
            return new RoomLiveEntity[size];
        }
    };

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Writes the private field directly, which a nested class may do, and build returns the same
     * instance on each call.
     */
    public static class Builder {
        private final RoomLiveEntity entity = new RoomLiveEntity();

        public Builder roomId(int roomId) {
            entity.roomId = roomId;
            return this;
        }

        public RoomLiveEntity build() {
            return entity;
        }
    }
}
