/*
 * Holds one planned status change for a game server, identified by its server code. getCode
 * reports that server code as the item's code. check rejects a blank code and trims it in place,
 * so run check before the code is compared or stored.
 */
package com.rennorex.tcg.srv;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.pattern.IdCodeItem;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class SrvStatusPlan implements IdCodeItem {


    /**
     * Primary id, returned by getId for the IdCodeItem contract.
     */
    @ApiField(note = "ID")
    private int             id;
    @ApiField(note = "游戏服编码")
    private String          srvCode;
    /**
     * Target status kept as a raw byte; nothing in this class limits its range.
     */
    @ApiField(note = "变更状态")
    private byte            status;
    @ApiField(note = "要取消推荐的游戏服编码")
    private String          cancelRecommendSrvCode;
    @ApiField(note = "变更时间")
    private Date            changeTime;
    /**
     * Set independently of enabled; this class never changes either flag by itself.
     */
    @ApiField(note = "是否已执行过变更")
    private boolean         changed;
    @ApiField(note = "是否启用")
    private boolean         enabled;


    @Override
    public String getCode() {
        return srvCode;
    }

    @Override
    public void check() {
        // StringUtils.isBlank is true for null, empty and whitespace-only text, so all three throw
        // EcResultException and leave srvCode untouched.
        if (StringUtils.isBlank(srvCode)) {
            throw new EcResultException("游戏服编码不能为空");
        }
        // Trimming changes the stored field, so " s1 " becomes "s1" and later getCode calls return
        // the trimmed value.
        srvCode = StringUtils.trim(srvCode);
    }

    @Override
    public String toString() {
        return "SrvStatusPlan{" + "id=" + id + ", srvCode='" + srvCode + '\'' + ", status=" + status + ", cancelRecommendSrvCode='" + cancelRecommendSrvCode + '\'' + ", changeTime=" + changeTime + ", changed=" + changed + ", enabled=" + enabled + '}';
    }


    @Override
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

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public String getCancelRecommendSrvCode() {
        return cancelRecommendSrvCode;
    }

    public void setCancelRecommendSrvCode(String cancelRecommendSrvCode) {
        this.cancelRecommendSrvCode = cancelRecommendSrvCode;
    }

    public Date getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
