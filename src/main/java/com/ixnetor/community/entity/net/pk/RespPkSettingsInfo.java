/*
 * PK settings as a public list, each entry with an int type, display content and an int state.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * PK 设置项，state 为1时打开
 */
public class RespPkSettingsInfo extends BaseBean {
    public List<Setting> list;

    public static class Setting {
        public int type;
        public String content;
        public int state;
    }
}
