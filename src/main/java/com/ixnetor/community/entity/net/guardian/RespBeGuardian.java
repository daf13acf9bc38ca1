/*
 * Guardian purchase result whose two values are plain public ints with units this class leaves
 * open.
 */
package com.ixnetor.community.entity.net.guardian;

import com.ixtevo.base.BaseBean;

/**
 * 成为守护的应答：forAnchor 为守护的主播，guardian 为剩余守护时间
 */
public class RespBeGuardian extends BaseBean {
    public int forAnchor;
    public int guardian;
}
