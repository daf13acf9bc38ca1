/*
 * Describes up to two room game entrances, each with an int flag and a message bean; the numeric
 * suffix pairs entrance1 with entranceMsg1 and entrance2 with entranceMsg2.
 */
package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;

/**
 * 直播间游戏入口：entrance1/entrance2 为1时显示对应入口
 */
public class RespGameEntrance extends BaseBean {
    public int entrance1;
    public int entrance2;
    public EntranceMesgBean entranceMsg1;
    public EntranceMesgBean entranceMsg2;

    /**
     * 入口图标和点开的半屏网页（宽高用于计算网页高度比例）
     */
    public static class EntranceMesgBean {
        public String photo;
        public String url;
        public int width;
        public int height;
    }
}
