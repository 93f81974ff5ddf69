/*
 * Persisted battlefield log entry whose type selects the payload to read: fightLog for a city
 * seizure, camp for an alliance set-up, and nothing for a dismissal. The three static factories
 * are the shown ways to build one. Each sets type from GDCountryWar.LogType and stamps recordTime
 * with the current wall-clock millis. Each leaves the unused payload fields at their defaults,
 * null or 0.
 */
package com.rennorex.tcg.game.mix.cw.spo.log;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.mix.cw.po.CWFightLog;

@ApiClass(note = "国战战场日志详情")
public class CWLogDetail implements IMongoPO {
    @ApiField(note = "记录时间")
    @MongoMark
    public long recordTime;

    @ApiField(note = "战场日志类型", description = "1、攻城池、2、结盟 3、解散结盟 ")
    @MongoMark
    public int type;

    @ApiField(note = "攻城日志", description = "type为1时需要读这个字段，和个人日志的数据结构是一样的")
    @MongoMark
    public CWFightLog fightLog;

    /**
     * Set only by allyLog; entries from the other two factories keep 0 here.
     */
    @ApiField(note = "反派阵营", description = "type为2时需要读这个字段")
    @MongoMark
    public int camp;

    public static CWLogDetail seizeCityLog(CWFightLog fightLog) {
        CWLogDetail log = new CWLogDetail();
        log.type = GDCountryWar.LogType.SEIZE_CITY;
        log.fightLog = fightLog;
        log.recordTime = System.currentTimeMillis();
        return log;
    }

    public static CWLogDetail allyLog(int camp) {
        CWLogDetail log = new CWLogDetail();
        log.type = GDCountryWar.LogType.ALLY_SET_UP;
        log.camp = camp;
        log.recordTime = System.currentTimeMillis();
        return log;
    }

    public static CWLogDetail disMissLog() {
        CWLogDetail log = new CWLogDetail();
        log.type = GDCountryWar.LogType.ALLY_DISMISS;
        log.recordTime = System.currentTimeMillis();
        return log;
    }
}
