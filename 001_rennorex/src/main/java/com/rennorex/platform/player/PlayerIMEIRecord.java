/*
 * Records one device code with the server, platform and channel where it was first seen, its first
 * and last record times and its update count. The fields are public with no accessors, and
 * toString prints all of them for logs.
 */
package com.rennorex.platform.player;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.Date;

@ApiClass(note = "关于玩家设备码的统计")
public class PlayerIMEIRecord {
    @ApiField(note = "设备码")
    public String IMEI;
    /**
     * Marked deprecated, so the compiler warns at each use, yet toString still prints it.
     */
    @Deprecated
    @ApiField(note = "首次创角所在的游戏服编码",description ="06-15下次更新的时候就不使用了")
    public String firstSrvCode;
    @ApiField(note = "首次创角de平台编码")
    public String firstPlatformCode;
    @ApiField(note = "首次创角de渠道编码")
    public String firstChannelCode;
    @ApiField(note = "首次记录时间")
    public Date firstTime;
    @ApiField(note = "最近记录时间")
    public Date lastTime;
    /**
     * A new object starts this count at 0.
     */
    @ApiField(note = "数据更新次数")
    public int updateTimes;

    @Override
    public String toString() {
        return "PlayerIMEIRecord{" +
                "IMEI='" + IMEI + '\'' +
                ", firstSrvCode='" + firstSrvCode + '\'' +
                ", firstPlatformCode='" + firstPlatformCode + '\'' +
                ", firstChannelCode='" + firstChannelCode + '\'' +
                ", firstTime=" + firstTime +
                ", lastTime=" + lastTime +
                ", updateTimes=" + updateTimes +
                '}';
    }
}
