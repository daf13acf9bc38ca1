/*
 * Packs a room id and an optional cover bitmap into a Parcelable, so both can be passed between
 * Android components. writeToParcel and the Parcel constructor must keep the same order, the int
 * first and the bitmap second, or each read picks up the wrong value.
 */
package com.ixnetor.community.entity.net;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 从通知等外部入口进直播间（或个人空间）时带给 MainActivity 的房间 id 和房间封面
 */
public class RoomInfoEntity implements Parcelable {
    private int roomId;
    private Bitmap loadBitmap;

    public RoomInfoEntity(int roomId, Bitmap loadBitmap) {
        this.roomId = roomId;
        this.loadBitmap = loadBitmap;
    }

    protected RoomInfoEntity(Parcel in) {
        roomId = in.readInt();
        // Bitmap's class loader is passed because readParcelable needs it to rebuild the bitmap; a
        // null bitmap written by writeParcelable reads back as null.
        loadBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public int getRoomId() {
        return roomId;
    }

    public Bitmap getLoadBitmap() {
        return loadBitmap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomId);
        dest.writeParcelable(loadBitmap, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomInfoEntity> CREATOR = new Creator<RoomInfoEntity>() {
        @Override
        public RoomInfoEntity createFromParcel(Parcel source) {
            return new RoomInfoEntity(source);
        }

        @Override
        public RoomInfoEntity[] newArray(int size) {
            return new RoomInfoEntity[size];
        }
    };
}
