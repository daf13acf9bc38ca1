/*
 * Returns only the level threshold for hiding, read through one getter; nothing here sets it.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 设置隐身的应答，hideLevel 为需要的等级
 */
public class SetUserHideBean extends BaseBean {
    private int hideLevel;

    public int getHideLevel() {
        return hideLevel;
    }
}
