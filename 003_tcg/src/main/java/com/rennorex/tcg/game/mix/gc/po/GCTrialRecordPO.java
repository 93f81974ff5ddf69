/*
 * Persisted report of one selection-round match: a result object plus brief replay profiles.
 * initialize must run before isOver or clear, since both use replays without a null check.
 */
package com.rennorex.tcg.game.mix.gc.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "一场组队冠军赛选拔赛的战报")
public class GCTrialRecordPO {

    @ApiField(note = "比赛结果")
    @MongoMark
    public GCTrialResultPO result;

    @ApiField(note = "比赛录像快照",valueClass = ReplayProfile.class)
    @MongoMark(elementClass = ReplayProfile.class)
    public List<ReplayProfile> replays;

    public void initialize() {
        if (result == null) {
            result = new GCTrialResultPO();
        }
        if (replays == null) {
            replays = new ArrayList<>();
        }
    }
    @ApiClass(note = "录像简要信息")
    public static class ReplayProfile {

        @ApiField(note = "录像唯一id", description = "存跨服")
        @MongoMark
        public String replayIdHex;

        @ApiField(note = "录像结束时间", description = "")
        @MongoMark
        public long endTime;

    }
    /**
     * True only when every replay's end time is at or before the current clock, and true for an
     * empty list. Example: end times 1000 and 3000 at clock 2000 give false.
     */
    @JsonIgnore
    public boolean isOver() {
        for (ReplayProfile replay : replays) {
            if (System.currentTimeMillis() < replay.endTime) {
                return false;
            }
        }
        return true;
    }
    /**
     * Assigns a fresh result instead of resetting the old one, so any holder of the old result
     * keeps its values.
     */
    public void clear() {
        result = new GCTrialResultPO();
        replays.clear();
    }
}
