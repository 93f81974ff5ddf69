/*
 * Names one character as the recipient of a mail. mailId links the row to its mail, and srvCode
 * together with masterIdHex locate the character. The constructor takes no arguments, so all three
 * values arrive through the setters, and mailId stays 0 until it is set.
 */
package com.rennorex.tcg.gm.mail;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 邮件目标主角
 * GmMailTarMaster
 */
@ApiClass(note="邮件目标主角")
public class GmMailTarMaster {

    @ApiField(note="所属邮件ID")
    private int mailId;

    @ApiField(note="发送到的主角所属的游戏服编码")
    private String srvCode;

    @ApiField(note="发送到的主角所属的主角唯一ID")
    private String masterIdHex;

    public GmMailTarMaster() {
    }

    @Override
    public String toString() {
        // Prints all three fields with the strings quoted, for example mailId=5, srvCode='s1',
        // masterIdHex='abc'.
        return "GmMailTarMaster{" +
                "mailId=" + mailId +
                ", srvCode='" + srvCode + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                '}';
    }

    public int getMailId() {
        return mailId;
    }

    public void setMailId(int mailId) {
        this.mailId = mailId;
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
}
