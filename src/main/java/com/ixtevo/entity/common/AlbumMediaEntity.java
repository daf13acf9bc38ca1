/*
 * One image or video from the album, passed between components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances and arrays from that stream. The remaining methods are plain getters and
 * setters over the same fields.
 */
package com.ixtevo.entity.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一张图片或一段视频。
 */
public class AlbumMediaEntity implements Parcelable {
    /** 本地路径或网络地址 */
    private String originalPath;
    /** 如 "image/jpeg"、"video/mp4" */
    private String pictureType;
    /** 1 图片，2 视频 */
    private int mimeType = 1;
    /** 视频时长，毫秒 */
    private long duration;
    private long addTime;
    private int width;
    private int height;
    private boolean checked;
    /** 列表末尾“添加”格子的占位项 */
    private boolean isEmptyItem;

    /**
     * Leaves mimeType at 1 and every other field at its default until a setter runs.
     */
    public AlbumMediaEntity() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Adding or reordering a field in
     * one method without the other shifts every later value. Each boolean comes back from one
     * byte, where a nonzero byte means true.
     */
    protected AlbumMediaEntity(Parcel in) {
        originalPath = in.readString();
        pictureType = in.readString();
        mimeType = in.readInt();
        duration = in.readLong();
        addTime = in.readLong();
        width = in.readInt();
        height = in.readInt();
        checked = in.readByte() != 0;
        isEmptyItem = in.readByte() != 0;
    }

    /**
     * Writes two strings, then mimeType, two longs, two ints, and finally two booleans as bytes 1
     * or 0. For example, checked true writes byte 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeString(pictureType);
        dest.writeInt(mimeType);
        dest.writeLong(duration);
        dest.writeLong(addTime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (isEmptyItem ? 1 : 0));
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework calls this to recreate single entities and arrays of them from a Parcel.
     */
    public static final Creator<AlbumMediaEntity> CREATOR = new Creator<AlbumMediaEntity>() {
        @Override
        public AlbumMediaEntity createFromParcel(Parcel in) {
            return new AlbumMediaEntity(in);
        }

        @Override
        public AlbumMediaEntity[] newArray(int size) {
            return new AlbumMediaEntity[size];
        }
    };

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEmptyItem() {
        return isEmptyItem;
    }

    public void setEmptyItem(boolean emptyItem) {
        isEmptyItem = emptyItem;
    }
}
