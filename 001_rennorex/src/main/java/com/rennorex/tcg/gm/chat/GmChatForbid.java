/*
 * Data record for a chat ban on one character of one server. It holds the identifiers, the ban's
 * end time, the reason and an attached ExeLog. el starts null and only initialize() or setEl fills
 * it, so callers that read el should call initialize() first. initialize() returns the same
 * object, so it can be chained after construction or loading.
 */
package com.rennorex.tcg.gm.chat;

import com.rennorex.tcg.gm.common.ExeLog;

public class GmChatForbid {
    private int id;
    /**
     * 区服编码
     */
    private String srvCode;
    /**
     * 用户ID
     */
    private String masterIdHex;
    /**
     * 用户角色名称
     */
    private String masterName;
    /**
     * 禁言位截止时间
     */
    private long until;
    /**
     * 原因
     */
    private String reason;

    /**
     * Starts null, and toString prints "null" for it until initialize() or setEl sets one.
     */
    private ExeLog el;

    public GmChatForbid initialize() {
        // Creates an ExeLog only when none is set, so calling it again keeps the existing log.
        if (this.el == null) {
            this.el = new ExeLog();
        }
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public long getUntil() {
        return until;
    }

    public void setUntil(long until) {
        this.until = until;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ExeLog getEl() {
        return el;
    }

    public void setEl(ExeLog el) {
        this.el = el;
    }

    @Override
    public String toString() {
        return "GmChatForbid{" +
                "id=" + id +
                ", srvCode='" + srvCode + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", masterName='" + masterName + '\'' +
                ", until=" + until +
                ", reason='" + reason + '\'' +
                ", el=" + el +
                '}';
    }
}
