package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;

/**
 * 主播推送他的守护情况
 */
public class PushSomeoneBeGuardian extends RoomPacket {
    /**
     * Same value as the in-room state of inTheRoom.
     */
    public static final int OPEN_GUARDIAN_USER_IN_ROOM = 1;
    /* 用户id */
    public String userId;
    public String roomId;
    /* 守护数量 */
    public int guardTotal;
    /* 开通人新得到的守护值 (the room's viewer list shows it beside the user) */
    public long guardian;
    /* 当前 是否在房间 0-不在房间，1-处于房间内 */
    public int inTheRoom;
    /* 开通人的昵称 */
    private String userNickName;
    /* 开通人的头像 */
    private String userFaceImg;
    /* 闺蜜分组 （>0-加入闺蜜分组，注意分组id可能会变，只需要判断>0）*/
    public String friendGroup;

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserFaceImg() {
        return userFaceImg;
    }

    public void setUserFaceImg(String userFaceImg) {
        this.userFaceImg = userFaceImg;
    }
}
