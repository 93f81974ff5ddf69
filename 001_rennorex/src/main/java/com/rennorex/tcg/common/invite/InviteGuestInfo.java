/*
 * Holds the public profile of an invited player: character identity, appearance, server and
 * openId. Each invite event class creates one as its guest. The @ApiField notes document each
 * field for the API. The class adds no logic beyond accessors and a toString for logs.
 */
package com.rennorex.tcg.common.invite;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "受邀人的信息")
public class InviteGuestInfo {
    /**
     * Kept as a String, so the identifier is passed through here without any numeric parsing.
     */
    @ApiField(note = "主角唯一ID")
    private String masterIdHex;
    @ApiField(note = "主角名")
    private String name;
    @ApiField(note = "主角等级")
    private int level;
    /**
     * These three fields are public and also have accessors, so writes can bypass the setters, and
     * nothing here validates their values.
     */
    @ApiField(note = "性别")
    public byte gender;
    @ApiField(note = "头像")
    public int headIcon;
    @ApiField(note = "头像框")
    public int headFrame;

    /**
     * Server data comes as three independent fields, and nothing here keeps the code, name and
     * index consistent with each other.
     */
    @ApiField(note = "区服编码")
    private String srvCode;
    @ApiField(note = "区服名")
    private String srvName;
    @ApiField(note = "区服序号")
    private int srvIndex;

    @ApiField(note = "openId")
    private String openId;

    @Override
    public String toString() {
        // Prints all ten fields, including openId, so anything that logs this object also logs
        // that value.
        return "InviteGuestInfo{" +
                "masterIdHex='" + masterIdHex + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", gender=" + gender +
                ", headIcon=" + headIcon +
                ", headFrame=" + headFrame +
                ", srvCode='" + srvCode + '\'' +
                ", srvName='" + srvName + '\'' +
                ", srvIndex=" + srvIndex +
                ", openId='" + openId + '\'' +
                '}';
    }

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public byte getGender() {
        return gender;
    }

    public void setGender(byte gender) {
        this.gender = gender;
    }

    public int getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(int headIcon) {
        this.headIcon = headIcon;
    }

    public int getHeadFrame() {
        return headFrame;
    }

    public void setHeadFrame(int headFrame) {
        this.headFrame = headFrame;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getSrvName() {
        return srvName;
    }

    public void setSrvName(String srvName) {
        this.srvName = srvName;
    }

    public int getSrvIndex() {
        return srvIndex;
    }

    public void setSrvIndex(int srvIndex) {
        this.srvIndex = srvIndex;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
