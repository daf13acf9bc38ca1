/*
 * Holds one live session's statistics and turns them into an EndLive for the end screen. The
 * two-argument transToEndLive builds on the one-argument form, which copies the numeric and flag
 * fields plus the given room id, and then adds the anchor's nickname, face and the cover bitmap.
 */
package com.ixnetor.community.entity.net.room;

import android.graphics.Bitmap;

import com.ixtevo.base.BaseBean;
import com.ixnetor.community.entity.im.room.EndLive;

/**
 * 退出直播间（或进入已结束的直播间）时返回的本场直播统计，prompt 为结束页的提示
 */
public class RespLeaveRoom extends BaseBean {
    public long times;
    public long bonds;
    public long looknum;
    public long likenum;
    public boolean liked;
    public long chipnum;
    public int cause;
    public int labelId;
    public Prompt prompt;

    /**
     * prompt is not copied, so the EndLive built here carries no end-page tips or link.
     */
    public EndLive transToEndLive(int roomId) {
        EndLive endLive = new EndLive();
        endLive.times = times;
        endLive.bonds = bonds;
        endLive.looknum = looknum;
        endLive.likenum = likenum;
        endLive.liked = liked;
        endLive.chipnum = chipnum;
        endLive.cause = cause;
        endLive.labelId = labelId;
        endLive.roomId = roomId;
        return endLive;
    }

    /**
     * 带上主播的昵称、头像和房间封面
     */
    public EndLive transToEndLive(RespJoinRoom joinRoom, Bitmap loadingBitmap) {
        // joinRoom.room must be non-null, since a null room throws NullPointerException on this
        // line.
        EndLive endLive = transToEndLive(joinRoom.room.roomId);
        endLive.nickname = joinRoom.room.nickName;
        endLive.face = joinRoom.room.face;
        endLive.loadingbitmap = loadingBitmap;
        return endLive;
    }

    public static class Prompt {
        public String tips;
        public String url;
    }
}
