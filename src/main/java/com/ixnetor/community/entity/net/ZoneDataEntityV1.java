/*
 * Holds a user's space statistics, owned items and relation flags, and moves them between Android
 * components as a Parcelable. Rather than writing fields one by one, writeToParcel turns the whole
 * object into JSON with Gson and CREATOR parses it back, so a field added to the class travels
 * through the parcel with no parcel code to change. Only followme, medals and isfollow have
 * setters; every other field can only be read.
 */
package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 个人空间的统计数据和与我的关系
 */
public class ZoneDataEntityV1 implements Parcelable {
    private int myfollow;
    private int followme;
    private int myfriends;
    /**
     * charm, rich, diamond and chip are longs, while the other counters are ints.
     */
    private long charm;
    private long rich;
    private long diamond;
    private long chip;
    private int medalTotal;
    private List<String> medals;
    private int myGuardTotal;
    private int guardMeTotal;
    private int motoringTotal;
    private Motoring motoring;
    private int vehicleMall;
    private int vipValidTime;
    private int undoneTaskTotal;
    private int liveState;
    private int videoState;
    private int isfollow;
    private int isfriend;
    private int isblack;
    private List<ZoneUserVo> charmUsers;
    /**
     * The field type is ChatAccompanyVo, but Gson matches by field name, so the JSON key is
     * chatWith.
     */
    private ChatAccompanyVo chatWith;

    /**
     * 给他贡献萤火最多的用户
     */
    public static class ZoneUserVo {
        private String uid;
        private String face;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * 正在使用的座驾，mid 为0时没有
     */
    public static class Motoring {
        private int mid;
        private String resource;

        public int getMid() {
            return mid;
        }

        public String getResource() {
            return resource;
        }
    }

    /**
     * 视频聊天设置：开关和价格
     */
    public static class ChatAccompanyVo {
        private int videoSwitch;
        private int videoPrice;

        public int getVideoSwitch() {
            return videoSwitch;
        }

        public int getVideoPrice() {
            return videoPrice;
        }
    }

    public int getMyfollow() {
        return myfollow;
    }

    public int getFollowme() {
        return followme;
    }

    /**
     * Only this value changes; nothing in this class updates myfriends or isfriend along with it.
     */
    public void setFollowme(int followme) {
        this.followme = followme;
    }

    public int getMyfriends() {
        return myfriends;
    }

    public long getCharm() {
        return charm;
    }

    public long getRich() {
        return rich;
    }

    public long getDiamond() {
        return diamond;
    }

    public long getChip() {
        return chip;
    }

    public int getMedalTotal() {
        return medalTotal;
    }

    public List<String> getMedals() {
        return medals;
    }

    /**
     * Stores the list it is given, not a copy, and leaves medalTotal unchanged, so the two can
     * disagree after a call.
     */
    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public int getMyGuardTotal() {
        return myGuardTotal;
    }

    public int getGuardMeTotal() {
        return guardMeTotal;
    }

    public int getMotoringTotal() {
        return motoringTotal;
    }

    public Motoring getMotoring() {
        return motoring;
    }

    public int getVehicleMall() {
        return vehicleMall;
    }

    public int getVipValidTime() {
        return vipValidTime;
    }

    public int getUndoneTaskTotal() {
        return undoneTaskTotal;
    }

    public int getLiveState() {
        return liveState;
    }

    public int getVideoState() {
        return videoState;
    }

    public int getIsfollow() {
        return isfollow;
    }

    /**
     * Does not touch followme, so after flipping the follow state the fan count only agrees if
     * setFollowme is also called.
     */
    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public int getIsblack() {
        return isblack;
    }

    public List<ZoneUserVo> getCharmUsers() {
        return charmUsers;
    }

    public ChatAccompanyVo getChatWith() {
        return chatWith;
    }

    /** Parcelled as its JSON, the form the server sends it in. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields by default, so CREATOR is not written; the whole object, nested
        // lists included, goes out as a single string and flags is not used.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    public static final Creator<ZoneDataEntityV1> CREATOR = new Creator<ZoneDataEntityV1>() {
        @Override
        public ZoneDataEntityV1 createFromParcel(Parcel in) {
            // readString must read exactly the one string that writeToParcel wrote; Gson then
            // rebuilds the nested objects by reflection from that JSON.
            return new Gson().fromJson(in.readString(), ZoneDataEntityV1.class);
        }

        @Override
        public ZoneDataEntityV1[] newArray(int size) {
            return new ZoneDataEntityV1[size];
        }
    };
}
