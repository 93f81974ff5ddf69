package com.rennorex.tcg.stat.mapper;

import java.util.Date;

/**
 * Conditions of StatLoginMapper.select: the logins of one master between two times. An unset
 * field is no condition.
 */
public class StatLoginFilter {

    private Date beginTime;

    private Date endTime;

    private String masterIdHex;

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }
}
