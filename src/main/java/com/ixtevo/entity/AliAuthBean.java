/*
 * Holds a temporary upload credential: the key id, key secret and security token in result.
 */
package com.ixtevo.entity;

import com.ixtevo.base.BaseBean;

/**
 * 阿里云 OSS 上传的临时授权。
 */
public class AliAuthBean extends BaseBean {
    public Result result;

    public static class Result {
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
    }
}
