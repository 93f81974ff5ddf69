/*
 * Holds one cross-server plan record. It links a game server code to a cross-server group code
 * with a change time. It also keeps whether the change has run, the error text from each side and
 * whether the plan is enabled. It is a plain bean: private fields, getters, setters and toString,
 * with no validation, so every field may stay at its Java default.
 */
package com.rennorex.tcg.srv;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.Date;

@ApiClass(note = "跨服计划")
public class SrvCrossPlan {

    @ApiField(note = "ID")
    private int id;

    @ApiField(note = "游戏服编码")
    private String srvCode;

    @ApiField(note = "跨服组编码")
    private String crossCode;

    @ApiField(note = "变更时间")
    private Date changeTime;

    /**
     * Defaults to false until setChanged is called.
     */
    @ApiField(note = "是否已执行过变更")
    private boolean changed;

    /**
     * Kept apart from crossErr so that the game-server side and the cross-server side can each
     * store its own failure text. Both default to null.
     */
    @ApiField(note = "游戏服执行错误信息")
    private String srvErr;

    @ApiField(note = "跨服执行错误信息")
    private String crossErr;

    @ApiField(note = "是否启用")
    private boolean enabled;

    //
    // getter and setter
    //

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

    public String getCrossCode() {
        return crossCode;
    }

    public void setCrossCode(String crossCode) {
        this.crossCode = crossCode;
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

    public String getSrvErr() {
        return srvErr;
    }

    public void setSrvErr(String srvErr) {
        this.srvErr = srvErr;
    }

    public String getCrossErr() {
        return crossErr;
    }

    public void setCrossErr(String crossErr) {
        this.crossErr = crossErr;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset srvCode prints as
        // srvCode='null'.
        return "SrvCrossPlan{" +
                "id=" + id +
                ", srvCode='" + srvCode + '\'' +
                ", crossCode='" + crossCode + '\'' +
                ", changeTime=" + changeTime +
                ", changed=" + changed +
                ", srvErr='" + srvErr + '\'' +
                ", crossErr='" + crossErr + '\'' +
                ", enabled=" + enabled +
                '}';
    }
}
