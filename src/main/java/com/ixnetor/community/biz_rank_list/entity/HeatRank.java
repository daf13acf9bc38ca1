/*
 * Parcelable holder for a heat ranking's position and score, extending RoomPacket. The Parcel
 * constructor must read fields in the same int-then-long order that writeToParcel writes them,
 * since CREATOR rebuilds instances through that constructor. Only rank and score pass through the
 * parcel.
 */
package com.ixnetor.community.biz_rank_list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtevo.entity.RoomPacket;

public class HeatRank extends RoomPacket implements Parcelable {

    public int rank;
    public long score;

    protected HeatRank(Parcel in) {
        rank = in.readInt();
        score = in.readLong();
    }

    public static final Creator<HeatRank> CREATOR = new Creator<HeatRank>() {
        @Override
        public HeatRank createFromParcel(Parcel in) {
            return new HeatRank(in);
        }

        @Override
        public HeatRank[] newArray(int size) {
            return new HeatRank[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeLong(score);
    }

}
