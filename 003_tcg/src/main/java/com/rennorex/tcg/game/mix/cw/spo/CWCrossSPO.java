/*
 * Holds the cross server's country-war state under one fixed key: the map, ranking, log, players'
 * defence lineups, sign-up data and the time the current round opened. initialize builds any
 * missing parts and may then open a new round. A round opens through onStart, from either
 * checkOpen or onWeekSpan. onStart builds the map from the collected sign-ups, then wipes rank,
 * log, lineups and sign-ups. runPerHour drives the hourly reward, event and attribute refreshes on
 * the map.
 */
package com.rennorex.tcg.game.mix.cw.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.mix.cw.spo.log.CWLogSPO;
import com.rennorex.tcg.game.mix.cw.spo.rank.CWRankPO;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.game.time.h.TimeCheck;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "国战cross服系统状态",description = "cross服会持久化这份数据")
public class CWCrossSPO extends KvMongo {

    /**
     * This key selects the stored record; changing it would make the server load a different
     * record.
     */
    public CWCrossSPO() {
        key = "cross.country.war";
    }

    private Logger logger = LoggerFactory.getLogger(CWCrossSPO.class);

    @ApiField(note = "地图数据")
    @MongoMark
    public CWMapPO map;

    @ApiField(note = "排行榜")
    @MongoMark
    public CWRankPO rank;

    @ApiField(note = "日志")
    @MongoMark
    public CWLogSPO log;

    @ApiField(note = "玩家防守阵容",description = "Map<玩家唯一ID,防守阵容>", keyClass = String.class, valueClass = PlaySide.class)
    @MongoMark(keyClass = String.class, elementClass = PlaySide.class)
    @JsonIgnore
    public Map<String,PlaySide> playSideMap;

    @ApiField(note = "报名信息")
    @MongoMark
    @JsonIgnore
    public CWSignPO sign;

    @ApiField(note = "上次国战开启时间",description = "防止跨周失败 手动开启一期")
    @MongoMark
    public long lastOpenTime;

    /**
     * Every part must exist and be initialized before checkOpen, because onStart uses map, sign,
     * rank, log and playSideMap. A first-time store gets lastOpenTime set to now before checkOpen
     * compares against it.
     */
    public void initialize(){
        if(map == null){
            map = new CWMapPO();
        }
        map.initialize();
        if(rank == null){
            rank = new CWRankPO();
        }
        rank.initialize();
        if(log == null){
            log = new CWLogSPO();
        }
        log.initialize();
        if(playSideMap == null){
            playSideMap = new ConcurrentHashMap<>();
        }
        if(sign == null){
            sign = new CWSignPO();
        }
        sign.initialize();
        if(lastOpenTime == 0){
            lastOpenTime = System.currentTimeMillis();
        }
        checkOpen();
    }

    /**
     * 处理game服的报名
     */
    public EcResult onSign(CWSrvSignPO signInfo){
        return sign.onSign(signInfo);
    }

    /**
     * 国战开启
     */
    private synchronized void onStart(){
        lastOpenTime = System.currentTimeMillis();
        map.buildMap(sign);
        rank.clear();
        log.clear();
        playSideMap.clear();
        sign.clear();
        logger.info("cross服开启了一场国战");
    }

    /**
     * 尝试开启新一期国战
     */
    private void checkOpen(){
        // onStart resets lastOpenTime, so after a round opens, later calls compare against the new
        // time.
        if(TimeCheck.spanWeek(lastOpenTime)){
            onStart();
        }
    }

    @ApiField(note = "整点处理")
    public void runPerHour(){
        // Each of the three jobs has its own try block, so an exception in one still lets the
        // others run.
        try {
            logger.info("国战整点奖励结算begin");
            map.buildHourRwd();
            logger.info("国战整点奖励结算end");
        } catch (Exception e) {
            logger.error("国战整点奖励结算发生异常",e);
        }

        Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);

        try {
            // With BUILD_EVENT_HOUR at 4, events are rebuilt at hours 0, 4, 8, 12, 16 and 20.
            if(hourOfDay == 0 || hourOfDay % GDCountryWar.BUILD_EVENT_HOUR == 0){
                logger.info("国战特殊事件重置begin");
                map.buildEvent();
                logger.info("国战特殊事件重置end");
            }
        } catch (Exception e) {
            logger.error("国战特殊事件重置发生异常",e);
        }

        int day = TimeTools.dayOfWeekCn();
        // Camp attributes are refreshed every hour, except on the day numbered 1 before 12:00. On
        // that day the first refresh happens at 12.
        if(day != 1 || hourOfDay >= 12){
            try {
                logger.info("国战阵营属性重置begin");
                map.calCampAttr();
                logger.info("国战阵营属性重置end");
            } catch (Exception e) {
                logger.error("国战阵营属性重置发生异常",e);
            }
        }
    }

    /**
     * Opens a round unconditionally, without the spanWeek check that checkOpen applies.
     */
    public void onWeekSpan(){
        onStart();
    }

}
