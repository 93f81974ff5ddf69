/*
 * Describes one recipient of a rebate mail: the rebate it belongs to through rebateId, plus the
 * target's game server code, master hex ID, display name and platform code. GmRebateTarMapper
 * inserts these rows in bulk and selects or deletes them by rebateId.
 */
package com.rennorex.tcg.gm.rebate;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "邮件目标")
public class GmRebateTar {

    /**
     * The row's own id, separate from rebateId, which names the parent record.
     */
    @ApiField(note = "id")
    private int id;

    /**
     * Matches GmRebateEntity.id, and is the only key GmRebateTarMapper uses to select or delete
     * rows.
     */
    @ApiField(note = "所属邮件ID")
    private int rebateId;

    @ApiField(note = "发送到的主角所属的游戏服编码")
    private String srvCode;

    @ApiField(note = "发送到的主角所属的主角唯一ID")
    private String masterIdHex;

    @ApiField(note = "目标名称")
    private String name;

    @ApiField(note = "平台编码")
    private String platformCode;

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

    public int getRebateId() {
        return rebateId;
    }

    public void setRebateId(int rebateId) {
        this.rebateId = rebateId;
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

    @Override
    public String toString() {
        // id is left out of this text, so two targets that differ only by id print the same.
        return "GmRebateTar{" +
                "rebateId=" + rebateId +
                ", srvCode='" + srvCode + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", name='" + name + '\'' +
                ", platformCode='" + platformCode + '\'' +
                '}';
    }
}
