/*
 * Holds the summary of a finished live session, such as duration, bonds, view and like counts,
 * cause, chips and a loading bitmap, and lets it cross component boundaries as an Android
 * Parcelable. writeToParcel and the Parcel constructor walk the same fields in the same order,
 * including the msg text from RoomPacket. CREATOR is the hook Android uses to rebuild an instance
 * from a Parcel. The three int constants are named stop-live kinds.
 */
package com.ixnetor.community.entity.im.room;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixtevo.entity.RoomPacket;

public class EndLive extends RoomPacket implements Parcelable {

    // *实际时长(秒)
    public long times;
    // *增加的牵绊数量
    public long bonds;
    // *累计被查看人数
    public long looknum;
    // *累计被点赞次数
    public long likenum;
    // *是否被某人点过
    public boolean liked;
    public String nickname;
    public String face;
    public int roomId;
    public int cause;
    public long chipnum;
    public Bitmap loadingbitmap;
    public int labelId;
    public static final int USER_STOP_LIVE = 0;
    public static final int FORCE_STOP_LIVE = 1;
    public static final int FORCE_STOP_LIVE_AND_HACK_ID = 2;

    public EndLive() {
    }

    @Override
    public String toString() {
        return "EndLive( times:" + times + ", bonds:" + bonds + ", lookSum:" + looknum + ", likenum:" + likenum + ", liked:" + liked +
                ", cause:" + cause + ", nickname:" + nickname + ", face:" + face + ", roomId:" + roomId + ",labelId:" + labelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the protected constructor below, so adding,
     * removing or reordering a field on one side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.times);
        dest.writeLong(this.bonds);
        dest.writeLong(this.looknum);
        dest.writeLong(this.likenum);
        // The boolean goes out as a single byte, 1 or 0, because the reader rebuilds it by
        // comparing against zero.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cause);
        dest.writeString(this.nickname);
        dest.writeString(this.face);
        dest.writeInt(this.roomId);
        dest.writeLong(this.chipnum);
        // The bitmap goes through as a nested Parcelable, and the reader below restores it with
        // this class's class loader.
        dest.writeParcelable(this.loadingbitmap, flags);
        // msg is not declared here but comes from RoomPacket, and it sits between chipnum and
        // labelId in both directions.
        dest.writeString(this.msg);
        dest.writeInt(this.labelId);
    }

    /**
     * Reads the fields back in exactly the order that writeToParcel wrote them.
     */
    protected EndLive(Parcel in) {
        this.times = in.readLong();
        this.bonds = in.readLong();
        this.looknum = in.readLong();
        this.likenum = in.readLong();
        this.liked = in.readByte() != 0;
        this.cause = in.readInt();
        this.nickname = in.readString();
        this.face = in.readString();
        this.roomId = in.readInt();
        this.chipnum = in.readLong();
        this.loadingbitmap = in.readParcelable(EndLive.class.getClassLoader());
        this.msg = in.readString();
        this.labelId = in.readInt();
    }

    /**
     * Android looks this static field up by name to recreate EndLive objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<EndLive> CREATOR = new Parcelable.Creator<EndLive>() {
        @Override
        public EndLive createFromParcel(Parcel source) {
            return new EndLive(source);
        }

        @Override
        public EndLive[] newArray(int size) {
            return new EndLive[size];
        }
    };
}
