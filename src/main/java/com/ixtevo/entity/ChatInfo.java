/*
 * Carries a chat partner's uid, name and avatar, plus flags and limits that configure the chat
 * page, and is Serializable so it can be passed between screens. The build factories take uid
 * first but pass it last to the constructors, which take face first. getFace swaps certain avatar
 * values for a bundled image. The fields toll, msgExpiredTime and followIntimacy change together
 * through setSynced. No method here writes leader or taskIntimacy, so they keep 0 unless restored
 * by deserialization.
 */
package com.ixtevo.entity;

import java.io.Serializable;

import test.seven.com.lib_interface.R;

/**
 * 聊天页面所需數據
 */
public class ChatInfo implements Serializable {
    //发信方
    private String uid;
    private String name;
    private String face;

    /**
     * 用于区分 1对1 跟直播聊天页面区别
     */
    public int isFromRoom ;
    /**
     * 是否是陌生人聊天页面 来自推荐列表
     */
    public int isStranger;

    // 与对方的亲密度、聊天限制与收费，由单聊页面同步
    private int intimacy;
    /**
     * These counters default to 0 until a setter or setSynced writes them.
     */
    private int imChatStint;
    private int leader;
    private int toll;
    private int followIntimacy;
    private int taskIntimacy;
    private int msgExpiredTime;

    /**
     * The arguments arrive as uid, name, face but are passed to the constructor as face, name,
     * uid, so a caller must keep this factory's order.
     */
    public static ChatInfo build(String uid, String name, String face, int isFromRoom, int isStranger){
        return new ChatInfo(face,name,uid, isFromRoom, isStranger);
    }

    /**
     * isStranger is fixed at 0 here.
     */
    public static ChatInfo build(String uid, String name, String face, int isFromRoom){
        return new ChatInfo(face,name,uid, isFromRoom, 0);
    }

    /**
     * isFromRoom and isStranger are both left at 0 by this overload.
     */
    public static ChatInfo build(String uid, String name, String face){
        return new ChatInfo(face,name,uid);
    }


    public ChatInfo() {

    }
    public ChatInfo(String face, String name, String uid) {
        this.face = face ;
        this.name = name ;
        this.uid = uid ;
    }

    public ChatInfo(String face, String name, String uid, int isFromRoom, int isStranger) {
        this.face = face;
        this.name = name;
        this.uid = uid;
        this.isFromRoom = isFromRoom;
        this.isStranger = isStranger;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getFace() {
        if (face != null && face.contains("boy")){
            return "res:///"+ R.mipmap.icon_default_avatar;
        }
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public int getImChatStint() {
        return imChatStint;
    }

    public void setImChatStint(int imChatStint) {
        this.imChatStint = imChatStint;
    }

    public int getLeader() {
        return leader;
    }

    public int getToll() {
        return toll;
    }

    public int getFollowIntimacy() {
        return followIntimacy;
    }

    public int getTaskIntimacy() {
        return taskIntimacy;
    }

    public int getMsgExpiredTime() {
        return msgExpiredTime;
    }

    /** The price per message, the hours until an unread one's dew returns and the follow state, as the chat's sync tells them. */
    public void setSynced(int toll, int msgExpiredTime, int followIntimacy) {
        this.toll = toll;
        this.msgExpiredTime = msgExpiredTime;
        this.followIntimacy = followIntimacy;
    }
}
