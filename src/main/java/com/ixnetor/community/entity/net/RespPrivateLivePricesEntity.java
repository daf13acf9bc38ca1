/*
 * Lists voice and video price tiers next to the counts of calls already made, so a tier's unlock
 * can be judged by comparing its times with audiotime or videotime. The two tier classes share the
 * same fields, but only the video tier carries a status, so voice tiers have no unlocked flag from
 * the server. Every member is read-only through getters.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 私密通话价格：语音和视频各一组价格档位，audiotime/videotime 为我已通话的次数
 */
public class RespPrivateLivePricesEntity extends BaseBean {
    /**
     * Compared with a tier's times: audiotime 3 against an AudiolistBean with times 5 means two
     * more voice calls are needed before that tier unlocks.
     */
    private int audiotime;
    private int videotime;
    private List<AudiolistBean> audiolist;
    private List<VideolistBean> videolist;

    /**
     * 一档价格：times 为解锁所需的通话次数，nexttips 为未解锁时的提示
     */
    public static class AudiolistBean {
        private int pid;
        private int price;
        private int times;
        private String nexttips;

        public int getPid() {
            return pid;
        }

        public int getPrice() {
            return price;
        }

        public int getTimes() {
            return times;
        }

        public String getNexttips() {
            return nexttips;
        }
    }

    /**
     * 一档价格：times 为解锁所需的通话次数，nexttips 为未解锁时的提示
     */
    public static class VideolistBean {
        private int pid;
        private int price;
        private int times;
        private String nexttips;
        /** 1 已解锁 */
        private int status;

        public int getPid() {
            return pid;
        }

        public int getPrice() {
            return price;
        }

        public int getTimes() {
            return times;
        }

        public String getNexttips() {
            return nexttips;
        }

        public int getStatus() {
            return status;
        }
    }

    public int getAudiotime() {
        return audiotime;
    }

    public int getVideotime() {
        return videotime;
    }

    public List<AudiolistBean> getAudiolist() {
        return audiolist;
    }

    public List<VideolistBean> getVideolist() {
        return videolist;
    }
}
