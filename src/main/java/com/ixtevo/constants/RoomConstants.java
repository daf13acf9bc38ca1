/*
 * Holds integer codes for live-room state: room type, live and pause state, anchor permission,
 * manager level, loading-view and view-mode changes, PK state and type, turntable state, and where
 * an action came from.
 */
package com.ixtevo.constants;

@SuppressWarnings("all")
public interface RoomConstants {

    int LIVE_TYPE_NORMAL = 0;   //普通直播间
    int LIVE_TYPE_SINGLE_PRIVATE = 1; //视频通话
    int LIVE_TYPE_GROUP_PRIVATE = 2; //多人聊天
    /**
     * Shares the value 1 with LIVE_TYPE_SINGLE_PRIVATE, so an int of 1 on its own does not show
     * which of the two is meant.
     */
    int LIVE_TYPE_VIDEO_MOVIE = 1;  //秀场点播
    int LIVE_TYPE_VIDEO_REPLAY = 3;  //秀场回播

    //直播间的直播状态
    int LIVE_STATE_STATE_RESUME = 0;  //继续直播
    int LIVE_STATE_PAUSE = 1;   //暂停直播


    //允许建房关闭
    int MODE_ANCHOR_NORMAL = 1;   //允许继续
    int MODE_ANCHOR_MODE = -1;  //不允许继续

    int MANAGER_LEVEL_NORMAL = 0;
    int MANAGER_LEVEL_MANAGER = 1;
    int MANAGER_LEVEL_ANCHOR = 2;
    int STATE_NOTHING = 0;
    int STATE_WATCHING = 1;
    int STATE_LIVING = 2;

    int LOADING_VIEW_STATE_LOADING = 0;
    int LOADING_VIEW_STATE_DISMISS = 1; //退出直播间
    int LOADING_VIEW_STATE_ANCHOR_PAUSE = 2; //正在退后台
    int LOADING_VIEW_STATE_PLAYER_LOADING = 3; //播放loadin开始
    int LOADING_VIEW_STATE_NETWORK_NOT_GOOD = 4; //网络不好开始
    int LOADING_VIEW_STATE_PLAYER_BUFFERING_START = 5; //直播卡顿

    /**
     * Show and hide values pair up differently for each view: the share dialog is 0 for dismiss
     * and 1 for show, the family list 2 for show and 3 for hide, and the keyboard 6 for hide and 7
     * for show.
     */
    int VIEW_MODE_SHARE_DIALOG_DISMISS = 0;
    int VIEW_MODE_SHARE_DIALOG_SHOW = 1;
    int VIEW_MODE_FAMILY_LIST_SHOW = 2;
    int VIEW_MODE_FAMILY_LIST_HIDE = 3;
    int VIEW_MODE_POP_GIFT_SHOW = 4;
    int VIEW_MODE_POP_GIFT_DISMISS = 5;
    int VIEW_MODE_KEYBOARD_HIDE = 6;
    int VIEW_MODE_KEYBOARD_SHOW = 7;


    int POP_TYPE_NORMAL = 0;
    int POP_TYPE_SPACIAL = 1;//特色横幅

    /**
     * PK states use negative values for none, matching and inviting, and 0 through 3 for
     * connecting, in PK, punishment and end.
     */
    int PK_STATE_NONE = -1;
    int PK_STATE_INVITING = -3;
    int PK_STATE_MATCHING = -2;
    int PK_STATE_IN_PK = 1;
    int PK_STATE_PK_CONNECTING = 0;
    int PK_STATE_PUNISHMENT = 2;
    int PK_STATE_END = 3;
    int PK_TYPE_FRIEND = 1;
    int PK_TYPE_HOT = 2;
    int PK_TYPE_RANDOM = 3;
    int PK_TYPE_ACTIVITY = 4;
    int PK_TYPE_UNKNOWN = -1;
    int LIVE_SHARE_SEARCH_REQUEST = 22;

    int TURNTABLE_STARTING = 1;//开始转盘
    int TURNTABLE_CLOSING = -1;//关闭转盘

    int FROM_LIVE = 1;            // 来自直播间
    int FROM_SINGLE_CHAT = 2; // 来自单聊界面
    int FROM_SINGLE_LIVE = 3; //单人直播间

}
