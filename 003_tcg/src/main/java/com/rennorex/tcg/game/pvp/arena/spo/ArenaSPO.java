/*
 * Holds the arena's shared state saved under one fixed key: the participant records and the times
 * the daily and season resets last ran. initialize must run before the jobs touch participants,
 * since that field may be null.
 */
package com.rennorex.tcg.game.pvp.arena.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.util.XT;

@ApiClass(note = "演武场系统状态")
public class ArenaSPO extends KvMongo {

    @ApiField(note = "参与演武场的人的记录")
    @MongoMark
    public ArenaParticipantsSPO participants;

    @ApiField(note = "每日重置时间")
    @MongoMark
    public long resetTimeForDay;

    @ApiField(note = "每赛季重置时间")
    @MongoMark
    public long resetTimeForSeason;

    public ArenaSPO() {
        key = "pvp.arena.data";
    }

    public void initialize() {
        if (participants == null) {
            participants = new ArenaParticipantsSPO();
        }
        participants.initialize();
    }

    /**
     * Throws if initialize has not run, because participants is still null then.
     */
    public void clearWhenSeasonOver() {
        participants.clearWhenSeasonOver();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("每日重置时间:" + XT.formatDate(this.resetTimeForDay) + ", ");
        sb.append("每赛季重置时间:" + XT.formatDate(this.resetTimeForSeason) + ", ");
        return sb.toString();
    }
}
