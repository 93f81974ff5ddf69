/*
 * One stored replay entry for a seat. record fills in the challenger side, replay id, times, seat
 * id and the current wall-clock time. isExpired compares the age of that time with a day limit.
 */
package com.rennorex.tcg.game.mix.lingxiao.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDDTFD;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "圣域通关录像")
public class LingXiaoRecordPO {

    @ApiField(note = "录像唯一id")
    @MongoMark
    public String replayIdHex;

    @ApiField(note = "战斗方A", description = "挑战方")
    @MongoMark
    public PlaySide sideA;

    @ApiField(note = "进化次数")
    @MongoMark
    public long times;

    @ApiField(note = "神位id")
    @MongoMark
    public int tid;

    @ApiField(note = "录像时间")
    @MongoMark
    public long recordTime;

    public void initialize() {
    }

    public void record(int tid, PlaySide sideA, String replayIdHex, int times) {
        this.sideA = sideA;
        this.replayIdHex = replayIdHex;
        this.times = times;
        this.tid = tid;
        this.recordTime = System.currentTimeMillis();
    }

    /**
     * JsonIgnore keeps this computed flag out of JSON output.
     */
    @JsonIgnore
    public boolean isExpired() {
        // Elapsed time is turned into whole days by integer division, so 47 hours counts as 1 day;
        // with a limit of 2 that entry is not yet expired.
        long past = Game.time.now(true) - recordTime;
        return (past / (24 * 3600 * 1000)) >= GDDTFD.RECORD_KEEP_DAY;
    }
}
