/*
 * Represents one stored recipient of a GM mail, linked to the mail by mailId. Beside the type byte
 * it holds either a server code or a character hex id, plus a display name and a platform code.
 * GmMailTarMapper inserts a list of these in one call and reads them back for one mail.
 * GmMailWhole pairs that list with the mail entity.
 */
package com.rennorex.tcg.gm.mail;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 邮件目标
 * GmMailTar
 */
@ApiClass(note="邮件目标")
public class GmMailTar{

    /**
     * Row id of this target, distinct from mailId.
     */
    @ApiField(note="id")
    private int id;

    @ApiField(note="所属邮件ID")
    private int mailId;

    /**
     * A byte code; its meaning is not defined in this class.
     */
    @ApiField(note="邮件类型")
    private byte type;

    @ApiField(note="发送到的主角所属的游戏服编码")
    private String srvCode;

    @ApiField(note="发送到的主角所属的主角唯一ID")
    private String masterIdHex;

    @ApiField(note="目标名称")
    private String name;

    @ApiField(note="平台编码")
    private String platformCode;


    public GmMailTar() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMailId() {
        return mailId;
    }

    public void setMailId(int mailId) {
        this.mailId = mailId;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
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


    /**
     * Labels itself GmMailTarMaster and leaves out id; type prints as its number in quotes, for
     * example type='2'.
     */
    @Override
    public String toString() {
        return "GmMailTarMaster{" +
                "mailId=" + mailId +
                ", srvCode='" + srvCode + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", platformCode='" + platformCode + '\'' +
                '}';
    }
}
