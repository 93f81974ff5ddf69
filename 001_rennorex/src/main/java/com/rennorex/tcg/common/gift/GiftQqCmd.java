/*
 * Plain holder for an open id, a gift id and a masterIdHex string, each with a getter and a
 * setter. It also has a toString that lists all three. There is no validation or conversion: the
 * values are stored exactly as set.
 */
package com.rennorex.tcg.common.gift;

public class GiftQqCmd {
    private   String openId;

    private   String giftId;
    private  String masterIdHex;

    @java.lang.SuppressWarnings("all")
    @java.lang.Override
    public java.lang.String toString() {
        // The fields are read through the getters, and any null field appears as "null".
        return "GiftQqCmd(openId=" + this.getOpenId() + ", giftId=" + this.getGiftId() + ", masterIdHex=" + this.getMasterIdHex() + ")";
    }

    @java.lang.SuppressWarnings("all")
    public String getOpenId() {
        return this.openId;
    }

    @java.lang.SuppressWarnings("all")
    public String getGiftId() {
        return this.giftId;
    }

    @java.lang.SuppressWarnings("all")
    public String getMasterIdHex() {
        return this.masterIdHex;
    }

    @java.lang.SuppressWarnings("all")
    public void setOpenId(final String openId) {
        this.openId = openId;
    }

    @java.lang.SuppressWarnings("all")
    public void setGiftId(final String giftId) {
        this.giftId = giftId;
    }

    @java.lang.SuppressWarnings("all")
    public void setMasterIdHex(final String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }
}
