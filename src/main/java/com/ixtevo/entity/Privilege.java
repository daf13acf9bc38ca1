package com.ixtevo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Privilege implements Parcelable {

    public static final Creator<Privilege> CREATOR = new Creator<Privilege>() {
        @Override
        public Privilege createFromParcel(Parcel in) {
            return new Privilege(in);
        }

        @Override
        public Privilege[] newArray(int size) {
            return new Privilege[size];
        }
    };
    /**
     * 充值特权
     */
    public int firstChargePower;
    /**
     * 富豪特权 免费麦
     */
    public int richPower;

    /**
     * 守护 特权 等级图标
     */
    public String guardIcon;
    /**
     * 守护 特权 等级图标 ——宽
     */
    public int guardWidth;
    /**
     * 守护 特权 等级图标——高
     */
    public int guardHeight;
    /**
     * 是否享有 会员 特权
     */
    public boolean vip;
    /**
     * M值 特权 称号  ——雲
     */
    public String medalIcon;


    /**
     * 富贵尾灯 ——宽
     */
    public int tailWidth;
    /**
     * 富贵尾灯 ——高
     */
    public int tailHeight;

    public Privilege() {
    }

    /**
     * Reads must match writeToParcel field for field and in the same order. Only richPower crosses
     * a Parcel; every other field comes back as 0, null or false.
     */
    public Privilege(Parcel in) {
        richPower = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(richPower);
    }
}
