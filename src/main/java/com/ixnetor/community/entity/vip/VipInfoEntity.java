package com.ixnetor.community.entity.vip;

import com.ixtevo.base.BaseBean;

/**
 * 我的会员信息
 */
public class VipInfoEntity extends BaseBean {
    public VipInfo vipInfo;
    public VipInfo getVipInfo() {
        return vipInfo;
    }

    /**
     * isVip 为0时不是会员
     */
    public static class VipInfo {
        private int isVip;
        private long failureTime;

        public int getIsVip() {
            return isVip;
        }

        public long getFailureTime() {
            return failureTime;
        }
    }
}
