/*
 * Wraps one keyword string, read through its getter and null if the reply lacks it.
 */
package com.ixtevo.entity.gembox;

import com.ixtevo.base.BaseBean;

/**
 * 服务器给的一条口令宝盒口令。
 */
public class RespGemBoxSecretKeyword extends BaseBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
