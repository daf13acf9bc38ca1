/*
 * Nested payload read as cv.changed. The balances are boxed Longs, so a missing one stays null
 * instead of reading as zero.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 账户差量同步推送（12000）：changed 里非空的字段才更新
 */
public class SycnAccountBean {
    public CvBean cv;

    public static class CvBean {
        public long lastTime;
        public ChangedBean changed;
    }

    public static class ChangedBean {
        public Long diamond;
        public Long chip;
        public Long firefly;
    }
}
