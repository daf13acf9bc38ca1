/*
 * One local album folder: its name, the path of its first image and the media items inside it.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.entity.common.AlbumMediaEntity;
import java.util.List;

/**
 * 本地相册的一个文件夹
 */
public class LocalAlbumFolderEntity {
    public String name;
    public String firstImagePath;
    public List<AlbumMediaEntity> images;
    public List<AlbumMediaEntity> getImages() {
        return images;
    }
}
