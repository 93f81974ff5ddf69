/*
 * Plain data holder for one row of a payment ranking. It records who paid (master id and name,
 * account, server, platform and channel codes) and how much. It has only getters and setters.
 */
package com.rennorex.tcg.stat.pay;

public class StatPayRankVO {

    private String masterIdHex;
    private String masterName;
    private String srvCode;
    private String accountUid;
    private String platformCode;
    private String channelCode;
    /**
     * Number of payments counted for this row.
     */
    private int payCount;
    /**
     * Summed payment amount for the row, held as a long; nothing here fixes its unit.
     */
    private long total;

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getAccountUid() {
        return accountUid;
    }

    public void setAccountUid(String accountUid) {
        this.accountUid = accountUid;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }
}
