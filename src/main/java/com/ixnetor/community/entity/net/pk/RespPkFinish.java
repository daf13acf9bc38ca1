/*
 * Wraps the finish result in data, a PushPkFinish subclass that adds only the isOncemore flag.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;
import com.ixnetor.community.entity.im.pk.PushPkFinish;

/**
 * 结束 PK 的应答，data 为双方结果；isOncemore 为1时可以再来一局
 */
public class RespPkFinish extends BaseBean {
    public Data data;

    public static class Data extends PushPkFinish {
        public int isOncemore;
    }
}
