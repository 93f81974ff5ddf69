/*
 * Query conditions for payment records, combined with the paging state inherited from Pagination.
 * Most fields mirror PayRecord by name, but orderType, itemTid and step are boxed so each can be
 * left null, pay time is given as a begin and end pair, and groupId and srvCodeList have no
 * PayRecord counterpart. available runs the parent check and then fix before reporting the filter
 * usable.
 */
package com.rennorex.tcg.pay.bo;

import com.rennorex.basic.pattern.Pagination;

import java.util.Date;
import java.util.List;

/**
 * 充值查询条件
 */
public class PayRecordFilter extends Pagination {

    protected String uid;
    /**
     * Byte rather than byte, unlike PayRecord, so an unset filter value is null instead of 0.
     */
    protected Byte orderType;
    protected String platformOrderId;
    protected Integer itemTid;
    /**
     * Two separate dates: either may be set alone, since nothing here requires both or checks
     * their order.
     */
    protected Date payTimeBegin;
    protected Date payTimeEnd;
    protected Byte step;
    protected String srvCode;
    protected String platformCode;
    protected String channelCode;
    protected String platformOpenId;
    protected String accountUid;
    protected String masterIdHex;
    protected String masterName;
    protected Integer groupId;
    //平台的特殊查询条件
    private List<String> srvCodeList;

    @Override
    public boolean available() {
        // The parent's boolean result is not used; only the effects of the call itself carry over.
        super.available();
        // Runs after super.available(), so fix works on the state the parent check left behind.
        fix(1, 10, 100);
        // Reports true in every case, whatever the parent check returned.
        return true;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public Integer getItemTid() {
        return itemTid;
    }

    public void setItemTid(Integer itemTid) {
        this.itemTid = itemTid;
    }

    public Date getPayTimeBegin() {
        return payTimeBegin;
    }

    public void setPayTimeBegin(Date payTimeBegin) {
        this.payTimeBegin = payTimeBegin;
    }

    public Date getPayTimeEnd() {
        return payTimeEnd;
    }

    public void setPayTimeEnd(Date payTimeEnd) {
        this.payTimeEnd = payTimeEnd;
    }

    public Byte getStep() {
        return step;
    }

    public void setStep(Byte step) {
        this.step = step;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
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

    public String getPlatformOpenId() {
        return platformOpenId;
    }

    public void setPlatformOpenId(String platformOpenId) {
        this.platformOpenId = platformOpenId;
    }

    public String getAccountUid() {
        return accountUid;
    }

    public void setAccountUid(String accountUid) {
        this.accountUid = accountUid;
    }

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

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns the stored reference itself, or null if it was never set.
     */
    public List<String> getSrvCodeList() {
        return srvCodeList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this filter.
     */
    public void setSrvCodeList(List<String> srvCodeList) {
        this.srvCodeList = srvCodeList;
    }

    @Override
    public String toString() {
        // Prints the fields declared here except srvCodeList; the inherited Pagination state is
        // left out because super.toString is not called.
        return "PayRecordFilter{" +
                "uid='" + uid + '\'' +
                ", orderType=" + orderType +
                ", platformOrderId='" + platformOrderId + '\'' +
                ", itemTid=" + itemTid +
                ", payTimeBegin=" + payTimeBegin +
                ", payTimeEnd=" + payTimeEnd +
                ", step=" + step +
                ", srvCode='" + srvCode + '\'' +
                ", platformCode='" + platformCode + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", platformOpenId='" + platformOpenId + '\'' +
                ", accountUid='" + accountUid + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", masterName='" + masterName + '\'' +
                ", groupId=" + groupId +
                '}';
    }
}
