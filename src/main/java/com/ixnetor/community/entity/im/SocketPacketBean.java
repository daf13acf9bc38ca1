/*
 * Makes a YzMessage parcelable so it can travel inside an Intent. writeToParcel flattens cid, uid,
 * json and extend1, and the Parcel constructor rebuilds the message through the builder, then
 * applies extend1.
 */
package com.ixnetor.community.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.socket.YzMessage;

/**
 * 待发送的 socket 消息，经 Intent 交给 MySocketService 排队发送
 */
public class SocketPacketBean implements Parcelable {
    public YzMessage yzMessage;

    public SocketPacketBean(YzMessage yzMessage) {
        this.yzMessage = yzMessage;
    }

    /**
     * These reads must mirror writeToParcel exactly in type and order: int, long, String, int.
     * Changing one side without the other returns shifted or garbled fields.
     */
    protected SocketPacketBean(Parcel in) {
        int cid = in.readInt();
        long uid = in.readLong();
        String json = in.readString();
        int extend1 = in.readInt();
        yzMessage = new YzMessage.Builder().setCid(cid).setUid(uid).setJson(json).build();
        yzMessage.setExtend1(extend1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(yzMessage.getCid());
        dest.writeLong(yzMessage.getUid());
        dest.writeString(yzMessage.getJson());
        dest.writeInt(yzMessage.getExtend1());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable machinery looks up CREATOR by name to unparcel this type, so it must
     * stay public static final.
     */
    public static final Creator<SocketPacketBean> CREATOR = new Creator<SocketPacketBean>() {
        @Override
        public SocketPacketBean createFromParcel(Parcel source) {
            return new SocketPacketBean(source);
        }

        @Override
        public SocketPacketBean[] newArray(int size) {
            return new SocketPacketBean[size];
        }
    };
}
