/*
 * Holds the last live session and the agent flag. LiveData is Serializable and reuses
 * RespLiveConfig.ConfigBean for its bitrate settings.
 */
package com.ixtevo.entity.hotdata.entity;

import com.ixtevo.base.BaseBean;

import java.io.Serializable;

/**
 * 同步的公共信息：我上一次的直播状态与是否为代理。
 */
public class SyncCommonInfoEntity extends BaseBean {
    public LiveData livedata;
    /** 1 为代理 */
    public Integer isagent;

    public static class LiveData implements Serializable {
        /** 1 直播未正常结束，可继续 */
        public int livestate;
        /** 0 手机开播，1 OBS 开播 */
        public int liveWay;
        public String url;
        public String vdoid;
        public RespLiveConfig.ConfigBean bitrate;
    }
}
