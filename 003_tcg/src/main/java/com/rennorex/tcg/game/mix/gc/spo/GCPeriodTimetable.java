/*
 * Tracks the championship's current phase number and the start time of each phase in the current
 * week, built from the configured period rows. tick moves to the next phase once its start time
 * has passed, advancing at most one phase per call. initialize and onWeekSpan both rebuild the
 * times, and onWeekSpan also resets the phase to 1.
 */
package com.rennorex.tcg.game.mix.gc.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDGroupChampion;
import com.rennorex.tcg.game.config.gc.row.GCPeriodRow;
import com.rennorex.tcg.game.time.TimeTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组队冠军赛阶段时刻表
 */
@ApiClass(note = "组队冠军赛阶段时刻表")
public class GCPeriodTimetable {

    private static Logger logger = LoggerFactory.getLogger(GCPeriodTimetable.class);

    @ApiField(note = "阶段", description = "可以参考GDGroupChampion.Period中的定义")
    @MongoMark
    public int period;

    /**
     * Unlike period, this carries no MongoMark; it is rebuilt on every initialize and onWeekSpan
     * call.
     */
    @ApiField(note = "具体的时间", description = "Map<阶段，开始时间> (不入库 每次重启和跨周时重算)" ,keyClass = Integer.class, valueClass = Long.class)
    public Map<Integer,Long> timeMap; //时间表 key是阶段 value是开始时间

    public void initialize(){

        if(this.timeMap == null) this.timeMap = new HashMap<>();

        // Times are rebuilt before the phase is validated. period itself is kept across restarts,
        // so a valid stored phase is resumed as it is.
        this.buildTimeMap();

        //发现非法阶段值 则进行纠正
        if(!GDGroupChampion.Period.isValid(this.period)){
            this.setPeriod(1);
        }
    }

    /**
     * 跨周时进行 重新初始化
     */
    public void onWeekSpan(){
        //跨周时除了要处理时间表外,还应进行一次阶段重置
        this.buildTimeMap();
        this.setPeriod(1);
    }

    /**
     * 改变阶段
     */
    private void setPeriod(int newPeriod){
        this.period = newPeriod;
    }

    /**
     * 找到下个阶段的开始时间 没有下个阶段时返回0
     */
    private long findNextPeriodTime(){
        // A missing entry for period+1 yields 0, which means the last configured phase has been
        // reached. From then on tick stops advancing until onWeekSpan resets the phase.
        return this.timeMap.get(this.period + 1) == null ? 0 : this.timeMap.get(this.period + 1);
    }

    /**
     * 创建/更新时刻表
     */
    private void buildTimeMap(){

        // Cleared first so that rows removed from the configuration leave no stale phases behind.
        this.timeMap.clear();

        for (GCPeriodRow row : Game.config.groupChampion.period.getList()) {
            // TimeTools turns each row's weekday and time string into a timestamp in the current
            // week.
            this.timeMap.put(row.period, TimeTools.getTimeThisWeek(row.weekOfDay, row.timeStr));
        }
    }

    private static SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 时间表心跳检测
     * 设定的阶段表时间到了即变更状态
     */
    @JsonIgnore
    public boolean tick(){
        long nextPeriodTime = this.findNextPeriodTime();
        // Advances at most one phase per call. Example: at period 1, with phase 2 starting at
        // 10:00 and phase 3 at 11:00, a tick at 11:30 moves to 2 and the next tick moves to 3.
        // After that findNextPeriodTime returns 0.
        if(nextPeriodTime != 0 && System.currentTimeMillis() >= nextPeriodTime){
            setPeriod(this.period + 1);
            logger.info("组队冠军赛阶段发生变化 目前是:{},下个阶段开始时间是:{}",period, sf.format(new Date(findNextPeriodTime())));
            return true;
        }
        return false;
    }
}
