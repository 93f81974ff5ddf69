/*
 * Carries one payment order between this client and the pay server: who paid (uid, account and
 * master identities, platform open ID), the platform order ID and status, the item bought, the
 * amount with pay and creation times, the processing step and retry count, the service, platform
 * and channel codes, currency and trade codes, and a free-text note. Apart from get and set pairs,
 * only appendNote enforces a rule, capping the note at 300 characters. The public el field holds
 * an ExeLog for each record and is printed by toString along with every field.
 */
package com.rennorex.tcg.pay.bo;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.gm.common.ExeLog;

import java.util.Date;

/**
 * 充值记录
 */
@ApiClass(note = "充值记录", description = "通用")
public class PayRecord {
    /** 用户的 uid */
    protected String uid;
    /** 订单类型 */
    protected byte orderType;
    /** 执行充值时的渠道参数，回调时的参数 */
    protected String contextStr;

    /** 支付平台的订单ID（如 支付宝的交易号）*/
    protected String platformOrderId;
    /** 支付平台的订单状态 */
    protected String platformPayStatus;

    /** 购买的商品ID */
    protected int itemTid;
    /** 购买的数量 */
    protected int itemCount;
    /** 交易商品的名字 */
    protected String itemName;
    /** 交易商品的说明 */
    protected String itemNote;

    /** 支付金额 */
    protected double payAmount;
    /** 支付时间 */
    protected Date payTime;
    /** 创建时间 */
    protected Date createTime;

    /** 订单处理的步骤 */
    protected byte step;
    /** 回调重试的次数 */
    protected int retryTimes;
    /** 订单所属服务代码 */
    protected String srvCode;
    /** 订单所属平台代码 */
    protected String platformCode;
    /** 订单所属渠道代码 */
    protected String channelCode;
    /** 平台的openID */
    protected String platformOpenId;
    /** 账号唯一ID */
    protected String accountUid;
    /** 用户的 主要基本账号 StorageId */
    protected String masterIdHex;
    /** 用户的 主要基本账号 Name */
    protected String masterName;

    /** 付款币种代码 */
    protected String currencyCode;
    /** 交易平台代码 */
    protected String tradeCode;
    /** 备注信息 @see #appendNote(String) */
    protected String note;

    /** 用于记录执行时的一些信息 */
    public ExeLog el = new ExeLog();

    /**
     * 备注追加内容
     * @param str 要追加的内容
     * @return 长度是否允许继续添加
     */
    public boolean appendNote(String str) {
        // A null piece counts as nothing to add: note stays as it was, even if null, and the call
        // reports success.
        if(str==null){
            return true;
        }
        // Turns a null note into an empty string before the length check, so once any non-null
        // piece is passed the note is no longer null, even when that piece is rejected.
        if(note==null){
            note = "";
        }
        // The cap applies to the combined length in UTF-16 chars, and a piece that would pass it
        // is rejected whole, not truncated. For example, with a 290-char note a 10-char piece
        // gives 300 and is appended, while an 11-char piece gives 301, returns false and leaves
        // the note unchanged.
        int len = note.length() + str.length();
        if(len>300){
            return false;
        }
        // Only reached when the combined length is at most 300, so appendNote on its own never
        // grows the note past 300 chars.
        note = note + str;
        return true;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, so a subclass that overrides a getter changes what
        // is printed; null fields print as null and el appears as its own toString.
        return "PayRecord(" +
                "uid=" + getUid() +
                ", orderType=" + getOrderType() +
                ", contextStr=" + getContextStr() +
                ", platformOrderId=" + getPlatformOrderId() +
                ", platformPayStatus=" + getPlatformPayStatus() +
                ", itemTid=" + getItemTid() +
                ", itemCount=" + getItemCount() +
                ", itemName=" + getItemName() +
                ", itemNote=" + getItemNote() +
                ", payAmount=" + getPayAmount() +
                ", payTime=" + getPayTime() +
                ", createTime=" + getCreateTime() +
                ", step=" + getStep() +
                ", retryTimes=" + getRetryTimes() +
                ", srvCode=" + getSrvCode() +
                ", platformCode=" + getPlatformCode() +
                ", channelCode=" + getChannelCode() +
                ", platformOpenId=" + getPlatformOpenId() +
                ", accountUid=" + getAccountUid() +
                ", masterIdHex=" + getMasterIdHex() +
                ", masterName=" + getMasterName() +
                ", currencyCode=" + getCurrencyCode() +
                ", tradeCode=" + getTradeCode() +
                ", note=" + getNote() +
                ", el=" + getEl() +
                ")";
    }

    public String getUid() {
        return uid;
    }

    public byte getOrderType() {
        return orderType;
    }

    public String getContextStr() {
        return contextStr;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public String getPlatformPayStatus() {
        return platformPayStatus;
    }

    public int getItemTid() {
        return itemTid;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNote() {
        return itemNote;
    }

    /**
     * A double amount: decimal values such as 0.1 are stored as the nearest binary fraction, so
     * sums can differ slightly from exact decimal totals.
     */
    public double getPayAmount() {
        return payAmount;
    }

    public Date getPayTime() {
        return payTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public byte getStep() {
        return step;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getPlatformOpenId() {
        return platformOpenId;
    }

    public String getAccountUid() {
        return accountUid;
    }

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    /**
     * Null until appendNote or setNote runs; appendNote with a non-null piece leaves it at least
     * empty.
     */
    public String getNote() {
        return note;
    }

    public ExeLog getEl() {
        return el;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOrderType(byte orderType) {
        this.orderType = orderType;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public void setPlatformPayStatus(String platformPayStatus) {
        this.platformPayStatus = platformPayStatus;
    }

    public void setItemTid(int itemTid) {
        this.itemTid = itemTid;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNote(String itemNote) {
        this.itemNote = itemNote;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setStep(byte step) {
        this.step = step;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setPlatformOpenId(String platformOpenId) {
        this.platformOpenId = platformOpenId;
    }

    public void setAccountUid(String accountUid) {
        this.accountUid = accountUid;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    /**
     * Stores the value as given, without appendNote's 300-char cap; if the stored note is already
     * over 300 chars, every later appendNote with a non-null piece returns false.
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Replaces the ExeLog created with the record; getEl and toString then use the new instance.
     */
    public void setEl(ExeLog el) {
        this.el = el;
    }
}
