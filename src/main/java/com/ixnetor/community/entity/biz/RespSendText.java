/*
 * Reply to a sent message, a BaseBean with a nested balance object. Its boxed fields stay null
 * when the reply leaves them out.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.base.BaseBean;

/**
 * 直播间发言（弹幕）的应答，cv 为扣费后的余额
 */
public class RespSendText extends BaseBean {
    public Cv cv;

    public static class Cv {
        public Integer diamond;
        public Integer chip;
        public Integer level;
        public Long rich;
    }
}
