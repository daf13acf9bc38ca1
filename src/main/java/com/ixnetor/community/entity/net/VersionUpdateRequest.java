/*
 * Carries the new version's title, text, download link and enforce flag inside result, all as
 * public fields.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 检查更新的应答，result 为新版本信息
 */
public class VersionUpdateRequest extends BaseBean {
    public ResultEntity result;

    /**
     * enforce 为1时强制更新
     */
    public static class ResultEntity {
        public String title;
        public String text;
        public String downurl;
        public int enforce;
    }
}
