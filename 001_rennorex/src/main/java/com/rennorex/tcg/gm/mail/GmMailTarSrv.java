/*
 * Names a whole game server, by its code, as the recipient of a mail.
 */
package com.rennorex.tcg.gm.mail;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 邮件目标服务器
 * GmMailTarSrv
 */
@ApiClass(note="邮件目标服务器")
public class GmMailTarSrv {

    /**
     * Links this server to its mail; it stays 0 until set.
     */
    @ApiField(note="所属邮件ID")
    private int mailId;

    @ApiField(note="发送到的游戏服编码")
    private String srvCode;

    public GmMailTarSrv() {
    }


    @Override
    public String toString() {
        // Prints both fields, for example GmMailTarSrv{mailId=5, srvCode='s1'}.
        return "GmMailTarSrv{" +
                "mailId=" + mailId +
                ", srvCode='" + srvCode + '\'' +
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
}
