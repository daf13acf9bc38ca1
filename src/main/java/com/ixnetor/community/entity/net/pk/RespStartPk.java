/*
 * PK start result whose data.countdown() returns timeout unchanged, so both give the same number
 * of seconds.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;

/**
 * 开始 PK 的应答
 */
public class RespStartPk extends BaseBean {
    public Data data;

    public static class Data {
        public int timeout;//PK 时长（秒）

        public int countdown() {
            return timeout;
        }
    }
}
