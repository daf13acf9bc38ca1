/*
 * Models a user inside a live room, holding profile, level, gag, hide and guardian fields, and it
 * serves as a Parcelable. equals and hashCode treat realUid as the identity and fall back to uid
 * when realUid is 0, so entries for the same person collapse into one in hash-based collections.
 * The Parcel constructor and writeToParcel walk the same fields in the same order, and CREATOR
 * rebuilds instances.
 */
package com.ixnetor.community.entity.im.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtevo.entity.Privilege;

/**
 * 房间内的用户对象，  用于 房间用户列表 以及房间用户进入。
 */
public class RoomUser implements Parcelable {

    public int level;
    public int lev;
    public int age;
    public String face;
    public String nickname;
    public int sex;
    public int gag;
    public int uid;
    public long enterTime = 0;
    public int isnew;
    public int isdisplay;
    public Privilege privilege;
    public int isHide;
    public int realLevel;
    public int realUid;
    /**
     * This is static but not final, and getUserStateHideNo reads its current value.
     */
    public static int USER_STATE_HIDE_NO = 0;
    public long guardian;//守护值
    // 自定义的对象，空的守护请赋true，默认 false
    public boolean emptyGuardian;

    /**
     * This is the only public constructor, so every other field keeps its Java default of 0, null
     * or false until it is assigned.
     */
    public RoomUser(boolean isEmptyGurdian) {
        emptyGuardian = isEmptyGurdian;
    }

    public static int getUserStateHideNo() {
        return USER_STATE_HIDE_NO;
    }

    public int getLevel() {
        return level;
    }

    public int getLev() {
        return lev;
    }

    public int getAge() {
        return age;
    }

    public String getFace() {
        return face;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getGag() {
        return gag;
    }

    public int getUid() {
        return uid;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public int getIsnew() {
        return isnew;
    }

    public int getIsdisplay() {
        return isdisplay;
    }

    public Privilege getPrivilege() {
        return privilege;
    }

    public int getIsHide() {
        return isHide;
    }

    public int getRealLevel() {
        return realLevel;
    }

    public int getRealUid() {
        return realUid;
    }

    public long getGuardian() {
        return guardian;
    }

    public boolean isEmptyGuardian() {
        return emptyGuardian;
    }

    /**
     * Returns true for a placeholder empty slot whatever guardian holds, and otherwise returns
     * true when guardian is zero or more.
     */
    public boolean isGuardianUser() {
        if (emptyGuardian) {
            return true;
        }
        // A guardian of 0 gives true, while a guardian of -1 gives false.
        return guardian < 0 ? false : true;
    }

    /**
     * Identity is realUid. Two users with different uid but the same realUid compare equal;
     * two users with realUid 0 are compared by uid instead.
     */
    @Override
    public boolean equals(Object o) {
        // This also rejects null, since instanceof is false for null.
        if (!(o instanceof RoomUser)) {
            return false;
        }
        RoomUser user = (RoomUser) o;
        // uid decides only when both realUid values are 0, so realUid 5 against realUid 0 compares
        // unequal even when the uid values match.
        if (realUid == 0 && user.realUid == 0) {
            return uid == user.uid;
        }
        return realUid == user.realUid;
    }

    // 此方法在用户类的对象被添加到HashSet中，会用到
    @Override
    public int hashCode() {
        // This agrees with equals: users with the same realUid share a hash, and when realUid is 0
        // the uid becomes the hash, so uid 10 with realUid 3 hashes to 3.
        return realUid != 0 ? realUid : uid;
    }

    /**
     * Reads in the exact order that writeToParcel writes, so changing one side alone shifts every
     * later field.
     */
    protected RoomUser(Parcel in) {
        this.level = in.readInt();
        this.lev = in.readInt();
        this.age = in.readInt();
        this.face = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.gag = in.readInt();
        this.uid = in.readInt();
        this.enterTime = in.readLong();
        this.isnew = in.readInt();
        this.isdisplay = in.readInt();
        this.privilege = in.readParcelable(Privilege.class.getClassLoader());
        this.isHide = in.readInt();
        this.realLevel = in.readInt();
        this.realUid = in.readInt();
        this.guardian = in.readLong();
        // emptyGuardian arrives as one byte, and any nonzero value reads back as true.
        this.emptyGuardian = in.readByte() != 0;
    }

    public static final Creator<RoomUser> CREATOR = new Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel source) {
            return new RoomUser(source);
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the write side of the Parcel constructor above: the same fields go out in the same
     * order, with the boolean written last as a byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
        dest.writeInt(this.lev);
        dest.writeInt(this.age);
        dest.writeString(this.face);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.gag);
        dest.writeInt(this.uid);
        dest.writeLong(this.enterTime);
        dest.writeInt(this.isnew);
        dest.writeInt(this.isdisplay);
        dest.writeParcelable(this.privilege, flags);
        dest.writeInt(this.isHide);
        dest.writeInt(this.realLevel);
        dest.writeInt(this.realUid);
        dest.writeLong(this.guardian);
        dest.writeByte(this.emptyGuardian ? (byte) 1 : 0);
    }
}
