/*
 * Holds one rebate request: the mail title and content, a top-up amount and type, a query date, a
 * reward description, and the submitter and approver with their times. status holds one of the
 * three STATUS_ codes as callers set it; this class stores the byte only and enforces no order
 * between them. money, type, queryDate and rewardDesc are public and also have getters and
 * setters, so both paths reach the same field. Jackson writes and reads the two Date fields with
 * the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.rennorex.tcg.gm.rebate;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.Date;

@ApiClass(note = "GM返利")
public class GmRebateEntity {

    /**
     * These are the codes stored in status; a fresh object has status 0, which matches none of
     * them until a caller sets it.
     */
    public static final byte STATUS_SUBMIT = 1; // 申请
    public static final byte STATUS_ACCEPT = 2; // 通过
    public static final byte STATUS_REFUSE = 3; // 拒绝

    @ApiField(note = "ID")
    private int id;

    @ApiField(note = "邮件标题")
    private String title;

    @ApiField(note = "邮件内容")
    private String content;

    /**
     * Public and also exposed by getMoney and setMoney, so a direct write and a setter call change
     * the same value.
     */
    @ApiField(note = "充值额度")
    public int money;

    /**
     * Stored as a byte, the same type that GmRebateMoneyListReq uses for its own type field.
     */
    @ApiField(note = "累充类型")
    public byte type;

    @ApiField(note = "邮件状态")
    private byte status;

    /**
     * Kept as a String, unlike the Date in GmRebateMoneyListReq, so its format is whatever the
     * caller supplies.
     */
    @ApiField(note = "查询日期")
    public String queryDate;

    @ApiField(note = "奖励详情")
    public String rewardDesc;

    @ApiField(note = "提交人的用户名")
    private String submitUsername;

    @ApiField(note = "提交人的昵称")
    private String submitNickname;

    /**
     * Jackson formats this with a four-digit year down to whole seconds; with no timezone given in
     * the annotation, Jackson uses its default zone, UTC.
     */
    @ApiField(note = "提交时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date submitTime;

    /**
     * The approver fields stay null until a setter fills them; nothing in this class sets them
     * together with status.
     */
    @ApiField(note = "审核人的用户名")
    private String approveUsername;

    @ApiField(note = "审核人的昵称")
    private String approveNickname;

    @ApiField(note = "审核时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date approveTime;

    /**
     * Prints every field, and money is wrapped in quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "GmRebateEntity{" +
            "id=" + id +
            ", title='" + title + '\'' +
            ", content='" + content + '\'' +
            ", money='" + money + '\'' +
            ", status=" + status +
            ", type=" + type +
            ", submitUsername='" + submitUsername + '\'' +
            ", submitNickname='" + submitNickname + '\'' +
            ", submitTime=" + submitTime +
            ", approveUsername='" + approveUsername + '\'' +
            ", approveNickname='" + approveNickname + '\'' +
            ", approveTime=" + approveTime +
            ", queryDate=" + queryDate +
            ", rewardDesc=" + rewardDesc +
            '}';
    }

    /**
     * Every accessor below is plain field access with no checks or copying.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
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

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
