/*
 * Plain data holder for one invite record: a numeric id, platform and server codes, the character
 * and account identifiers, openId and the creation time. The invite events carry it as their
 * record, next to a separate int recordId. It has no behavior beyond accessors and toString.
 */
package com.rennorex.tcg.common.invite;

import java.util.Date;

public class InviteRecordEntity {
    private int id;
    private String platformCode;
    private String srvCode;
    private String masterIdHex;
    private String accountUid;
    /**
     * Public, unlike the other fields, so it can be read or set without the accessors.
     */
    public String openId;
    private Date createTime;

    @Override
    public String toString() {
        return "InviteRecordEntity{" +
                "id=" + id +
                ", platformCode='" + platformCode + '\'' +
                ", srvCode='" + srvCode + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", accountUid='" + accountUid + '\'' +
                ", openId='" + openId + '\'' +
                ", createTime=" + createTime +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public String getAccountUid() {
        return accountUid;
    }

    public void setAccountUid(String accountUid) {
        this.accountUid = accountUid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so mutating the result changes this
     * entity.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the passed reference, so later changes to that Date show up here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
