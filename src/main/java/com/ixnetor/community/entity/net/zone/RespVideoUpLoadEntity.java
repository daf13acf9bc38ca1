package com.ixnetor.community.entity.net.zone;

import com.ixtevo.base.BaseBean;

/**
 * 上传视频的应答
 */
public class RespVideoUpLoadEntity extends BaseBean {
    public String url;
    public String cover;
}
