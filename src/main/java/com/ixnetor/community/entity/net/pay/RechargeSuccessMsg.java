/*
 * Push payload whose new diamond balance sits one level down, in cv.diamond, as a long.
 */
package com.ixnetor.community.entity.net.pay;

/**
 * 充值成功推送（3000），cv 为充值后的余额
 */
public class RechargeSuccessMsg {
    public Cv cv;

    public static class Cv {
        public long diamond;
    }
}
