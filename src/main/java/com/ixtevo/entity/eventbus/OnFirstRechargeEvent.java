/*
 * Has no constructor, so the poster sets pid and succeedAlert directly on the fields.
 */
package com.ixtevo.entity.eventbus;

/**
 * 首充弹窗里选择了充值项：pid 为充值项，succeedAlert 为充值成功后的提示。
 */
public class OnFirstRechargeEvent {
    public String pid;
    public RechargeSuccessAlertBean succeedAlert;
}
