package com.ixnetor.community.helper;

import com.ixtevo.entity.Privilege;

/**
 * The last gift sent during a call, kept until the gift command message to the other side reads
 * it.
 */
public class CallGiftSenderHelper {
    private static final CallGiftSenderHelper INSTANCE = new CallGiftSenderHelper();

    private Privilege privilege;
    private int richPower;
    private String gid;
    private String num = "1";
    private String income;
    private String totalIncome;
    private String md5;

    public static CallGiftSenderHelper instance() {
        return INSTANCE;
    }

    public Privilege getPrivilege() {
        return privilege;
    }

    public void setPrivilege(Privilege privilege) {
        this.privilege = privilege;
    }

    public int getRichPower() {
        return richPower;
    }

    public void setRichPower(int richPower) {
        this.richPower = richPower;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
