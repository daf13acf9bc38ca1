package com.ixnetor.community.entity.zone;

import com.ixtevo.base.BaseBean;

/**
 * 上传照片的应答
 */
public class UploadPhotoBean extends BaseBean {
    public String url;
}
