/*
 * Upload result with a single read-only path string and no setter.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 上传照片的应答，path 为照片地址
 */
public class ZoneUpLoadPicEntity extends BaseBean {
    private String path;

    public String getPath() {
        return path;
    }
}
