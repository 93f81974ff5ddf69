/*
 * Composite key for import rows: server code, date, platform code and channel code, with plain
 * accessors. StatImportNewMapper.selectOne takes it to find one row. StatImportNewEntity extends
 * it with data fields, and the protected fields let that subclass read them directly.
 */
package com.rennorex.tcg.stat.po;

import java.util.Date;

/**
 * 用户导入日志
 */
public class StatImportNewKey {

    protected String srvCode;
    protected Date ymd;
    protected String platformCode;
    protected String channelCode;

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public Date getYmd() {
        return ymd;
    }

    public void setYmd(Date ymd) {
        this.ymd = ymd;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public String toString() {
        return "StatImportNewKey{" +
                "srvCode='" + srvCode + '\'' +
                ", ymd=" + ymd +
                ", platformCode='" + platformCode + '\'' +
                ", channelCode='" + channelCode + '\'' +
                '}';
    }

}
