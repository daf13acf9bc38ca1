/*
 * Deserialized room text message that also serves as a danmaku item; getDanmakuType returns
 * barrageType, so the danmaku layer styles it by that field.
 */
package com.ixnetor.community.entity.im.room.msg;

import com.ixtevo.constants.MaJiaPackageName;
import com.ixtevo.danmuku.core.IDanmakuMessage;
import com.ixtevo.entity.Privilege;
import com.ixtevo.utils.CollectionsUtils;

/**
 * 直播间文本消息（聊天、弹幕、系统弹幕）。danmu 为1时上弹幕，isshow 为1时进聊天区；
 * barrageType 为弹幕样式：101普通 102荧光棒 103全站 1系统滚动公告
 */
public class TextRoomMessage extends BaseRoomMessage implements IDanmakuMessage {
    public static final int TEXT_ROOM_CHAT_HIDE_STATE_YES = 1;
    public static final int DANMAKU_JUMP_TYPE_YES = 1;

    public String uid;
    public String nickname;
    public String face;
    public String msg;
    public int level;
    public Privilege privilege;
    public int danmu;
    public int isshow;
    public int isHide;
    public int barrageType;
    public int isJump;
    public int fromRoom;
    public int toUid;
    public String toNickName;
    public String keyId;
    public String keySort;

    @Override
    public int getDanmakuType() {
        return barrageType;
    }

    /**
     * Unlike the sibling checks, the larea comes from the caller rather than AccountInfoUtils.
     * Example: with showLangAreaList [3, 5] and larea 5, the result is true only if showAppList
     * also contains PACKAGE_FLAG.
     */
    public boolean checkMessageInCurrentAppLarea(int larea) {
        return CollectionsUtils.isNotEmpty(showAppList) && CollectionsUtils.isNotEmpty(showLangAreaList)
                && showAppList.contains(MaJiaPackageName.PACKAGE_FLAG)
                && showLangAreaList.contains(larea);
    }
}
