/*
 * Request parameters for listing top-up amounts: a master's hex ID, a query date held as a Date,
 * and a top-up type byte, each with a plain getter and setter.
 */
package com.rennorex.tcg.gm.rebate;

import java.util.Date;

public class GmRebateMoneyListReq {

    private String masterIdHex; // 主角唯一ID

    private Date queryDate; // 查询日期

    private byte type; // 累充类型

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public Date getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(Date queryDate) {
        this.queryDate = queryDate;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
