/*
 * Schedules the guild-war periods. onStart sets period ends from four config rows, adding each
 * row's minutes in turn to today's midnight, and opens SIGN_UP. tick moves to the next period once
 * the current time reaches checkTime and reports the change. A checkTime of 0 makes tick do
 * nothing until onStart runs again.
 */
package com.rennorex.tcg.game.mix.guild.war.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDGuildWar;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarTimeRow;
import com.rennorex.tcg.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "公会战时间表")
public class GuildWarTimeTable implements IMongoPO {

    private static Logger logger = LoggerFactory.getLogger(GuildWarTimeTable.class);

    @ApiField(note = "当前的阶段", description = "参考GDGuildWar中的Period定义")
    @MongoMark
    public byte period;

    @ApiField(note = "时间<阶段，结束时间>",keyClass = Byte.class, valueClass = Long.class)
    @MongoMark(keyClass = Byte.class, elementClass = Long.class)
    private Map<Byte, Long> timeMap;

    @ApiField(note = "下次检测时间", description = "就是当前阶段结束的时间")
    @MongoMark
    public long checkTime;

    public void initialize(){
        if (timeMap == null) timeMap = new HashMap<>();
    }

    public void onStart(){
        timeMap.clear();
        // 获取当天零点
        long startTime = TimeUtil.getZeroTimeStamp(System.currentTimeMillis());
        // 按配表累加各阶段的结束时间
        for (int i = 1; i <= 4; i++) {
            // For example, rows of 60, 120, 30 and 90 minutes end periods 1 to 4 at 01:00, 03:00,
            // 03:30 and 05:00. A missing row adds nothing, so its period ends with the previous
            // one.
            GuildWarTimeRow row = Game.config.guildWar.time.get(i);
            if (row != null){
                startTime += (row.minute) * 60 * 1000;
            }
            // The byte cast matches the autoboxed Byte lookups that use the period field.
            timeMap.put((byte)i,startTime);
        }
        period = GDGuildWar.Period.SIGN_UP;
        checkTime = timeMap.get(period);
    }

    @JsonIgnore
    public boolean tick() {
        // Zero means no war is running or the schedule has finished.
        if (checkTime == 0) return false;
        if (System.currentTimeMillis() >= checkTime){
            // Moves by only one period per call, so after a long pause, overdue periods advance
            // one tick at a time.
            period = GDGuildWar.Period.getNextPeriod(period);
            if (period == GDGuildWar.Period.NULL)
                checkTime = 0;
            else
                checkTime = (timeMap.get(period)==null?0:timeMap.get(period));
            // Also returns true on the step to NULL, so onPeriodChange runs for the ending as
            // well.
            return true;
        }
        return false;
    }

    public void clear() {
        // Leaves period at NULL and checkTime at 0, so tick stays idle until onStart.
        this.period = GDGuildWar.Period.NULL;
        this.timeMap.clear();
        this.checkTime = 0;
    }
}
