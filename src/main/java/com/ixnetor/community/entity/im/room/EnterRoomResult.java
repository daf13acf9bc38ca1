/*
 * Models the server reply on entering a live room, holding the live state, room id, the anchor's
 * profile and levels, heat rank, privilege, rich value, guard count and like and control flags. It
 * extends BaseRoomResponse and is Parcelable. The protected constructor and writeToParcel must
 * agree field by field, in the same order. Several fields are boxed types, so on the write side
 * they are unboxed.
 */
package com.ixnetor.community.entity.im.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtevo.entity.Privilege;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.base.BaseRoomResponse;

public class EnterRoomResult extends BaseRoomResponse implements Parcelable {

    // * 直播状态 0（LIVE_READY,还未直播） 1（LIVING, 正在直播） 2(PAUSE, 暂停直播)
    public int liveState;
    // * 直播间房间id
    public Integer roomId;
    // 主播头像
    public String face;
    // * 牵绊数
    public Long liveBonds;
    // 主播等级
    public Integer level;
    // 主播魅力等级
    public int lev;
    // *人气总数
    public int lookSum;
    public HeatRank hotResult;
    public String nickName;
    // 特权
    public Privilege privilege;
    // 土豪值
    public Long rich;
    //主播id
    public Integer uid;
    public int roomType;
    public String roomName;

    public int monGuard;
    public Integer isLike;
    public Integer isControl;

    public EnterRoomResult() {
        this(Parcel.obtain());
    }

    /**
     * Each read mirrors the write order in writeToParcel, so the two methods change together.
     */
    protected EnterRoomResult(Parcel in) {
        this.liveState = in.readInt();
        // readInt returns a primitive that autoboxes into the Integer field, so after a read none
        // of the boxed fields are null.
        this.roomId = in.readInt();
        this.face = in.readString();
        this.liveBonds = in.readLong();
        this.level = in.readInt();
        this.lev = in.readInt();
        this.lookSum = in.readInt();
        // Nested Parcelables are read with their own class's loader so that Android can
        // instantiate HeatRank and Privilege.
        this.hotResult = in.readParcelable(HeatRank.class.getClassLoader());
        this.privilege = in.readParcelable(Privilege.class.getClassLoader());
        this.rich = in.readLong();
        this.uid = in.readInt();
        this.monGuard = in.readInt();
        this.isLike = in.readInt();
        this.isControl = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.liveState);
        dest.writeInt(this.roomId);
        dest.writeString(this.face);
        dest.writeLong(this.liveBonds);
        dest.writeInt(this.level);
        dest.writeInt(this.lev);
        dest.writeInt(this.lookSum);
        dest.writeParcelable(this.hotResult, flags);
        dest.writeParcelable(this.privilege, flags);
        dest.writeLong(this.rich);
        dest.writeInt(this.uid);
        dest.writeInt(this.monGuard);
        dest.writeInt(this.isLike);
        dest.writeInt(this.isControl);
    }

    /**
     * The static Creator that Android uses to rebuild EnterRoomResult instances and arrays.
     */
    public static final Creator<EnterRoomResult> CREATOR = new Creator<EnterRoomResult>() {
        @Override
        public EnterRoomResult createFromParcel(Parcel source) {
            return new EnterRoomResult(source);
        }

        @Override
        public EnterRoomResult[] newArray(int size) {
            return new EnterRoomResult[size];
        }
    };
}
