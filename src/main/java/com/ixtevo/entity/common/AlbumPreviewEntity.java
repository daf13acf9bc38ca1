/*
 * Arguments for opening the album preview, sent as a Parcelable. Both image lists are written as
 * typed lists of AlbumMediaEntity and rebuilt with its CREATOR. The count limit, the tip text and
 * the video limits follow in a fixed order.
 */
package com.ixtevo.entity.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开相册预览所需的数据：预览的全部图片、已选中的图片、最多可选数与其提示、视频大小与时长上限。
 */
public class AlbumPreviewEntity implements Parcelable {
    private List<AlbumMediaEntity> images;
    private List<AlbumMediaEntity> selectImages;
    private int maxCount;
    private String maxTips;
    /** 视频大小上限，KB */
    public int videoMaxSize;
    /** 视频时长上限，秒 */
    public int videoMaxSecond;

    /**
     * Keeps the passed lists themselves, not copies, so later changes made by the caller show
     * through getImages and getSelectImages.
     */
    public AlbumPreviewEntity(ArrayList<AlbumMediaEntity> images, ArrayList<AlbumMediaEntity> selectImages, int maxCount,
                              String maxTips, int videoMaxSize, int videoMaxSecond) {
        this.images = images;
        this.selectImages = selectImages;
        this.maxCount = maxCount;
        this.maxTips = maxTips;
        this.videoMaxSize = videoMaxSize;
        this.videoMaxSecond = videoMaxSecond;
    }

    /**
     * The read order must match writeToParcel: both lists first, then maxCount, maxTips,
     * videoMaxSize and videoMaxSecond.
     */
    protected AlbumPreviewEntity(Parcel in) {
        images = in.createTypedArrayList(AlbumMediaEntity.CREATOR);
        selectImages = in.createTypedArrayList(AlbumMediaEntity.CREATOR);
        maxCount = in.readInt();
        maxTips = in.readString();
        videoMaxSize = in.readInt();
        videoMaxSecond = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each entity goes through AlbumMediaEntity.writeToParcel, so that class's field order
        // applies inside these lists as well.
        dest.writeTypedList(images);
        dest.writeTypedList(selectImages);
        dest.writeInt(maxCount);
        dest.writeString(maxTips);
        dest.writeInt(videoMaxSize);
        dest.writeInt(videoMaxSecond);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumPreviewEntity> CREATOR = new Creator<AlbumPreviewEntity>() {
        @Override
        public AlbumPreviewEntity createFromParcel(Parcel in) {
            return new AlbumPreviewEntity(in);
        }

        @Override
        public AlbumPreviewEntity[] newArray(int size) {
            return new AlbumPreviewEntity[size];
        }
    };

    public List<AlbumMediaEntity> getImages() {
        return images;
    }

    public List<AlbumMediaEntity> getSelectImages() {
        return selectImages;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getMaxTips() {
        return maxTips;
    }
}
