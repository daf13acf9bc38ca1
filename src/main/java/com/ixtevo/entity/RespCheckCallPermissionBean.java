package com.ixtevo.entity;

import com.ixtevo.base.BaseBean;

/**
 * 发起语音/视频通话前的权限检查结果。
 */
public class RespCheckCallPermissionBean extends BaseBean {
    /** 通话价格，0 为免费 */
    public long callPrice;
    /** 对方的信用等级 */
    public int avgLevel;
    /** 用户设置的最低信用等级 */
    public int checkAvgVal;
}
