package com.ixnetor.community.entity.net.zone;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 个人空间的视频和语音
 */
public class RespVideoAudioEntity extends BaseBean {
    public List<VoicesBean> voices;

    /**
     * 一段语音介绍
     */
    public static class VoicesBean {
        public int id;
        public String url;
        public int duration;
    }
}
