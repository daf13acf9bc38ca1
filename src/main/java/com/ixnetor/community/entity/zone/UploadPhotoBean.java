package com.ixnetor.community.entity.zone;

import com.ixtevo.base.BaseBean;

/**
 * 上传头像照片的应答，path 为照片地址
 */
public class UploadPhotoBean extends BaseBean {
    public String path;
}
