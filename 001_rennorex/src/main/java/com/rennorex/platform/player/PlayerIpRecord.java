/*
 * Has the same shape as PlayerIMEIRecord but is keyed by IP address. Its public fields hold the
 * first server, platform and channel, the first and last record times and an update count.
 */
package com.rennorex.platform.player;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.Date;

@ApiClass(note = "关于玩家IP的统计")
public class PlayerIpRecord {
    @ApiField(note = "IP")
    public String ip;
    /**
     * Unlike the matching field in PlayerIMEIRecord, this one is not deprecated.
     */
    @ApiField(note = "首次创角所在的游戏服编码")
    public String firstSrvCode;
    @ApiField(note = "首次创角de平台编码")
    public String firstPlatformCode;
    @ApiField(note = "首次创角de渠道编码")
    public String firstChannelCode;
    @ApiField(note = "首次记录时间")
    public Date firstTime;
    @ApiField(note = "最近记录时间")
    public Date lastTime;
    @ApiField(note = "数据更新次数")
    public int updateTimes;

    /**
     * Dates print through Date.toString and null fields as the word null.
     */
    @Override
    public String toString() {
        return "PlayerIpRecord{" +
                "ip='" + ip + '\'' +
                ", firstSrvCode='" + firstSrvCode + '\'' +
                ", firstPlatformCode='" + firstPlatformCode + '\'' +
                ", firstChannelCode='" + firstChannelCode + '\'' +
                ", firstTime=" + firstTime +
                ", lastTime=" + lastTime +
                ", updateTimes=" + updateTimes +
                '}';
    }
}
