/*
 * Holds one row of timed reward config. parse stores the raw cells. parseTime converts the times,
 * decides whether the row is enabled, and only for an enabled row parses the rewards into items
 * whose weights become cumulative probabilities.
 */
package com.rennorex.tcg.game.config.activity.cycle.redPackets.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.exe.PackOutput;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;
import com.rennorex.tcg.util.ref.DoubleRef;

import java.util.List;

public class RedPacketsBaseRow extends ERow {

    @ApiField(note = "开启时间")
    private String openTimeStr;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "开服天数")
    private int openDay;

    @ApiField(note = "最大点击次数")
    public int maxNum;

    @ApiField(note = "奖励")
    private String rewardStr;

    public long startTime;
    public long endTime;
    public boolean enable;

    public List<PackOutput.RandomItem> list;

    @Override
    public void parse(XSSFRowWrap xrw) {
        id = xrw.getInteger("活动ID");
        openTimeStr = xrw.getString("开启时间");
        endTimeStr = xrw.getString("结束时间");
        openDay = xrw.getInteger("开服天数", 0);
        maxNum = xrw.getInteger("最大点击次数", 0);
        rewardStr = xrw.getString("奖励");
    }

    public void parseTime() {
        // 时间
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        // 开服天数达到要求才启用
        int day = TimeUtil.getDistanceDays(Game.status.openTime, startTime) + 1;
        if (day >= openDay) {
            // 启用
            enable = true;
            list = SplitParser.parse(PackOutput.RandomItem.class, rewardStr);
            // 权重转为累计概率
            DoubleRef weightTotal = new DoubleRef();
            list.forEach(e->weightTotal.v += e.weight);
            DoubleRef weightPos = new DoubleRef();
            // The running sum is divided by the total, so weights 1 and 3 become 0.25 and 1.0 and
            // the last item ends near 1; list is parsed again from rewardStr on each call, so
            // repeated calls do not compound.
            list.forEach(e->{
                weightPos.v += e.weight;
                e.weight = weightPos.v / weightTotal.v;
            });
        }
    }

}
