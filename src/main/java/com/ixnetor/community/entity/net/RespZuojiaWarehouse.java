/*
 * Lists owned mounts; each entry mixes public fields with private getter-only ones, so expireTime
 * and state can be read but not set from outside.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 我的座驾仓库
 */
public class RespZuojiaWarehouse extends BaseBean {
    public List<ZuojiaBean> list;

    /**
     * status：1 使用中
     */
    public static class ZuojiaBean {
        public int mid;
        public String mname;
        public int status;
        private String expireTime;
        private String state;

        public String getExpireTime() {
            return expireTime;
        }

        public String getState() {
            return state;
        }
    }
}
