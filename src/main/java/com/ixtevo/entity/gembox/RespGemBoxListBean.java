/*
 * Gem boxes open in the room. Each box has server timing fields plus local fields that track
 * elapsed time and animation state.
 */
package com.ixtevo.entity.gembox;

import android.os.SystemClock;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 直播间里当前可抢的宝盒列表。
 */
public class RespGemBoxListBean extends BaseBean {
    public List<GemBoxItemBean> list;

    /**
     * The server fields come first, while startTime and isShowWebpAnim are set locally. The timing
     * fields are boxed Longs, so they are null when missing and need a check before unboxing.
     */
    public static class GemBoxItemBean {
        public String rkey;
        /** 宝盒样式，对应下载的宝盒资源 */
        public String zid;
        /** 服务器时间 */
        public Long nowtime;
        /** 距可开启的毫秒数 */
        public Long waittime;
        /** 距过期的毫秒数 */
        public Long exptime;
        /** 1 倒计时结束后自动开启 */
        public int autoOpen;
        /** 拿到列表时的开机时间（本地） */
        public long startTime;
        /** 是否已播放可开启动画（本地） */
        public boolean isShowWebpAnim;

        /**
         * 拿到列表后经过的毫秒数。
         */
        public long costTime() {
            // Uses elapsedRealtime, which keeps counting through sleep and ignores wall-clock
            // changes. For example, startTime 10000 and a current value of 13500 give 3500. If
            // startTime was never set, the result is the whole time since boot.
            return SystemClock.elapsedRealtime() - startTime;
        }
    }
}
