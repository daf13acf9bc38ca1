package com.ixtevo.entity.eventbus;

/**
 * 用于 通过 某个条件启动 某个 Fragment   --- 主界面
 */
public class MainFragmentIntentEvent {
    /**
     * Holds one of the GO_ codes below. The constructor accepts any int without checking it.
     */
    private int event;

    public static final int GO_ZHAIXIN = 1; //--- 我的关注
    public static final int GO_ZHAIYOU = 2; //--- 直播
    public static final int GO_MINE = 3; //--- 我的
    public static final int GO_V_CHAT = 4; //--- 视频聊天

    public MainFragmentIntentEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
