/*
 * Read-only reply wrapping the other user's permission level as an int.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 直播间管理操作的应答，purviewLevel 为对方的权限等级
 */
public class LivePurviewLevel extends BaseBean {
    private int purviewLevel;

    public int getPurviewLevel() {
        return purviewLevel;
    }
}
