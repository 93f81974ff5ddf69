/*
 * Holds one manual payment approval request: what was bought, for which character on which server,
 * platform and channel, who submitted it and who decided on it, and a status that takes one of the
 * three constants below. It is a plain bean with a getter and setter per field. PayApprovalMapper
 * inserts it, updates it and reads it back by its int id. The ApiClass and ApiField notes describe
 * it for the API documentation, and Jackson turns its two Date fields into text through the
 * JsonFormat annotations.
 */
package com.rennorex.platform.pay;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.Date;

@ApiClass(note = "手工支付审核")
public class PayApproval {
    /**
     * These are the codes kept in status. A new object has status 0, which matches none of them,
     * and nothing here sets STATUS_SUBMIT by default.
     */
    public static final byte STATUS_SUBMIT = 1; //待审核
    public static final byte STATUS_ACCEPT = 2; //同意
    public static final byte STATUS_REFUSE = 3; //拒绝

    /**
     * Record key used by PayApprovalMapper.selectByPrimaryKey; it is 0 until set.
     */
    private int id;
    @ApiField(note = "订单类型，参照 PayOrderType枚举")
    private byte orderType;//订单类型
    @ApiField(note = "审核状态 1待审核 2同意 3拒绝")
    private byte status;//审核状态 1待审核 2同意 3拒绝
    @ApiField(note = "平台订单号")
    private String platformOrderId;//平台订单号
    @ApiField(note = "支付项模板ID")
    private int itemTid;//支付项ID
    @ApiField(note = "支付项购买数量")
    private int itemCount;//道具数量
    @ApiField(note = "支付项名称")
    private String itemName;//支付项名称
    /**
     * A double in yuan for the whole order; nothing here ties it to itemCount, so it is stored as
     * supplied rather than computed.
     */
    @ApiField(note = "付款总金额(元)")
    private double payAmount;//付款总金额
    @ApiField(note = "游戏服代码")
    private String srvCode;//游戏服代码
    @ApiField(note = "平台编码")
    private String platformCode;//平台编码
    @ApiField(note = "渠道编码")
    private String channelCode; //渠道编码
    @ApiField(note = "平台openId")
    private String platformOpenId;//平台openId
    @ApiField(note = "主角所属账号的唯一ID")
    private String accountUid;//主角所属帐号的唯一ID
    @ApiField(note = "主角唯一ID")
    private String masterIdHex;//主角唯一ID
    @ApiField(note = "主角姓名")
    private String masterName;//主角名称
    @ApiField(note = "提交人用户名")
    private String submitUsername;//提交者用户名
    @ApiField(note = "提交人昵称")
    private String submitNickname;//提交者昵称
    /**
     * Jackson writes this Date as text in the given pattern, shown in the GMT+8 zone whatever the
     * server's default zone is, and reads incoming text the same way.
     */
    @ApiField(note = "提交时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date submitTime;//提交时间
    @ApiField(note = "审核人用户名")
    private String approveUsername;//审核人用户名
    @ApiField(note = "审核人的昵称")
    private String approveNickname;//审核人的昵称
    /**
     * Same pattern and zone as submitTime, so both times of one record are shown on one clock.
     */
    @ApiField(note = "审核时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date approveTime;//审核时间

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public byte getOrderType() {
        return orderType;
    }
    public void setOrderType(byte orderType) {
        this.orderType = orderType;
    }
    public String getPlatformOrderId() {
        return platformOrderId;
    }
    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }
    public int getItemTid() {
        return itemTid;
    }
    public void setItemTid(int itemTid) {
        this.itemTid = itemTid;
    }
    public int getItemCount() {
        return itemCount;
    }
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
    public String getItemName() {
        return itemName;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    public double getPayAmount() {
        return payAmount;
    }
    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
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
    public String getSubmitUsername() {
        return submitUsername;
    }
    public void setSubmitUsername(String submitUsername) {
        this.submitUsername = submitUsername;
    }
    public String getSubmitNickname() {
        return submitNickname;
    }
    public void setSubmitNickname(String submitNickname) {
        this.submitNickname = submitNickname;
    }
    public Date getSubmitTime() {
        return submitTime;
    }
    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }
    public String getApproveUsername() {
        return approveUsername;
    }
    public void setApproveUsername(String approveUsername) {
        this.approveUsername = approveUsername;
    }
    public String getApproveNickname() {
        return approveNickname;
    }
    public void setApproveNickname(String approveNickname) {
        this.approveNickname = approveNickname;
    }
    public Date getApproveTime() {
        return approveTime;
    }
    public void setApproveTime(Date approveTime) {
        this.approveTime = approveTime;
    }
    /**
     * Returns the raw byte; compare it against STATUS_SUBMIT, STATUS_ACCEPT or STATUS_REFUSE.
     */
    public byte getStatus() {
        return status;
    }
    /**
     * Stores any byte without checking it against the three constants, so a value outside 1 to 3
     * reaches the mapper unchanged.
     */
    public void setStatus(byte status) {
        this.status = status;
    }
    /**
     * Builds a one-line dump of every field for logs. String fields are wrapped in single quotes
     * and a null shows as the word null. The two Dates use Date.toString rather than the JSON
     * pattern above.
     */
    @Override
    public String toString() {
        return "PayRecord{" +
                "id=" + id +
                ", status=" + status +
                ", orderType=" + orderType +
                ", platformOrderId='" + platformOrderId + '\'' +
                ", itemTid=" + itemTid +
                ", itemCount=" + itemCount +
                ", itemName='" + itemName + '\'' +
                ", payAmount=" + payAmount +
                ", srvCode='" + srvCode + '\'' +
                ", platformCode='" + platformCode + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", platformOpenId='" + platformOpenId + '\'' +
                ", accountUid='" + accountUid + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", masterName='" + masterName + '\'' +
                ", submitUsername='" + submitUsername + '\'' +
                ", submitNickname='" + submitNickname + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", approveUsername='" + approveUsername + '\'' +
                ", approveNickname='" + approveNickname + '\'' +
                ", approveTime='" + approveTime + '\'' +
                '}';
    }
}
