/*
 * Persists one battle report in MongoDB: when it was recorded, the replay id, the targeted point,
 * snapshots of the attacker and defender, the outcome and the loot. initialize fills any null
 * nested object so readers need no null checks, and isExpired ages the report in whole days
 * against GDDTFD.RECORD_KEEP_DAY.
 */
package com.rennorex.tcg.game.mix.dt.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDDTFD;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

/**
 * 洞天福地战报记录
 *
 */
@ApiClass(note="洞天福地战报")
public class DtReportPO implements IMongoPO{
    
    /** 记录时间*/
    @ApiField(note="战报记录时间")
    @MongoMark
    public long recordTime;
    
    /** 录像ID*/
    @ApiField(note="录像ID")
    @MongoMark
    public String replayIdHex;
    
    @ApiField(note="掠夺的据点ID")
    @MongoMark
    public int ptId;
    
    @ApiField(note="进攻者的信息")
    @MongoMark
    public MasterSnapshotPO attack;
    
    @ApiField(note="防守者的信息")
    @MongoMark
    public MasterSnapshotPO defence;
    
    /**
     * Defaults to true, so a report built without setting the flag reads as a win.
     */
    @ApiField(note="是否胜利", description="目前只记录进攻胜利的")
    @MongoMark
    public boolean win = true;
    
    @ApiField(note="掠夺的奖励")
    @MongoMark
    public MixRes robReward;

    /**
     * JsonIgnore keeps this computed getter-style flag out of JSON output.
     */
    @JsonIgnore
    public boolean isExpired() {
        // Integer division floors to whole days: a report 47 hours old counts as 1 day, so it
        // expires when RECORD_KEEP_DAY is 1.
        long past = Game.time.now(true) - recordTime;
        // 86400000 = 一天的毫秒数
        return past / 86400000L >= GDDTFD.RECORD_KEEP_DAY;
    }
    
    /**
     * Replaces only null fields and keeps stored data.
     */
    public void initialize() {
        if (this.attack == null) {
            this.attack = new MasterSnapshotPO();
        }
        if (this.defence == null) {
            this.defence = new MasterSnapshotPO();
        }
        if (this.robReward == null) {
            this.robReward = new MixRes();
        }
    }
}
