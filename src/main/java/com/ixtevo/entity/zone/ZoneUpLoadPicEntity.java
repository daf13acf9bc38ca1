/*
 * A response bean with one public field that callers read directly; it has no accessor and no
 * checks.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

/**
 * 空间相册上传图片的结果：图片地址。
 */
public class ZoneUpLoadPicEntity extends BaseBean {
    public String path;
}
