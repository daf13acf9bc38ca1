/*
 * Integer codes for single-chat call and message states, plus activity request codes and chat menu
 * item ids. The groups reuse numbers, so a value means something only within its group. For
 * example, 18 is CMD_TYPE_CHANGE_TO_VIDEO, REQUEST_CODE_CHOOSE_PHOTO and ITEM_TRANSFER at once,
 * and 10 is both CMD_TYPE_NOT_SETTING_VIDEO_CALL and REQUEST_CODE_TAKE_PHOTO.
 */
package com.ixnetor.community.constant;

public class SingleChatConstants {
    /**发送方：对方启动了直播，视频通话操作不可执行*/
    public static final int CMD_TYPE_BROADCASTING = 3;
    /**被点击方：对方联系人列表中没有你的信息（即被对方删除）*/
    public static final int CMD_TYPE_BE_DELETED =2;
    /**被点击方，从服务器获取数据是被删除状态*/
    public static final int CMD_TYPE_BE_DELETED_FROM_SERVER =1;
    /**被点击方：对方此时已处于打电话中*/
    public static final int CMD_TYPE_BUSY =7;
    /**当对方接收到新的心动*/
    public static final int CMD_TYPE_RECEIVE_GIF=8;
    /**发送方：对方没有设置视频通话*/
    public static final int CMD_TYPE_NOT_SETTING_VIDEO_CALL=10;
    /**被点击方：对方此时已处于视频通话中*/
    public static final int CMD_TYPE_VIDEO_CALL=12;
    /**发送方：被点击方，拒绝了本次通话*/
    public static final int CMD_TYPE_REFUSE_CALL=13;
    /**被点击方，因为超时通话取消*/
    public static final int CMD_TYPE_CANCEL_BY_TIMEOUT=14;
    /**网络错误*/
    public static final int CMD_TYPE_NET_ERROR=15;
    /**被点击方，未接听*/
    public static final int CMD_TYPE_NOT_ANSWER=16;

    /**接收方或发送方，本次通话被对方停止*/
    public static final int CMD_TYPE_OTHER_STOP_CALL = 17;
    /**网络错误导致通话中断*/
    public static final int CMD_TYPE_NET_ERROR_STOP=5;
    /**转为语音通话*/
    public static final int CMD_TYPE_CHANGE_TO_AUDIO = 19;

    /**转为视频通话*/
    public static final int CMD_TYPE_CHANGE_TO_VIDEO = 18;

    /**
     * The two camera-busy codes, 20 and 21, follow the call-switch codes 18 and 19.
     */
    public static final int CMD_TYPE_CAMERA_BUSY = 20;
    public static final int CMD_TYPE_CAMERA_BUSY2 = 21;


    /**服务器推送的私信瓶子*/
    public static final int COMMON_TYPE_SERVER_PRIVATE_BOTTLE = 1;

    /**已读*/
    public static final int CMD_TYPE_READ = 100;
    /**告诉对方已被删除*/
    public static final int CMD_TYPE_DELETE_YOU = 1001;

    public static final int REQUEST_CODE_TAKE_PHOTO =10;

    public static final int REQUEST_CODE_CHOOSE_PHOTO = 18;
    /**
     * Menu item ids run 11 to 18 in declaration order, and 12 to 17 collide with CMD_TYPE values;
     * for example, 14 is both ITEM_VOICE_CALL and CMD_TYPE_CANCEL_BY_TIMEOUT.
     */
    public static final int ITEM_TAKE_PICTURE = 11;
    public static final int ITEM_PICTURE = 12;
    public static final int ITEM_LOCATION = 13;
    public static final int ITEM_VOICE_CALL = 14;
    public static final int ITEM_VIDEO_CALL = 15;
    public static final int ITEM_CARD = 16;
    public static final int ITEM_GIFT = 17;
    public static final int ITEM_TRANSFER = 18;

}
