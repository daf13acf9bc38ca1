/*
 * Holds the path of one picked image, read and written through a plain getter and setter.
 */
package com.ixnetor.community.entity.biz;

/**
 * 选中的一张图片
 */
public class PhotoEntity {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
