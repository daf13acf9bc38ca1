/*
 * A response bean with one public field that callers read directly; it has no accessor and no
 * checks.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

/**
 * 空间视频上传的结果：视频的下载地址。
 */
public class RespVideoUpLoadEntity extends BaseBean {
    public String downUrl;
}
