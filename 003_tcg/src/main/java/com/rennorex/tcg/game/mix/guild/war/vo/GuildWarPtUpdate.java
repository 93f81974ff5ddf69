/*
 * Message describing one stronghold's state after a change, sent between guilds' servers.
 * buildUpdate snapshots the stronghold's counters and attaches the single new attack record.
 */
package com.rennorex.tcg.game.mix.guild.war.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.guild.war.po.GuildPtAttackRecPO;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;

@ApiClass(note = "公会战单个据点的更新",description = "用于不同公会之间的通信")
public class GuildWarPtUpdate {
    @ApiField(note = "据点ID")
    @MongoMark
    public int ptId;
    @ApiField(note = "当前获得的星数")
    @MongoMark
    public int star;
    @ApiField(note = "防御次数")
    @MongoMark
    public int defendTime;
    @ApiField(note = "废墟被成功挑战次数")
    @MongoMark
    public int ruinChallengeTime;
    @ApiField(note = "本次新增的记录")
    @MongoMark
    public GuildPtAttackRecPO record;

    /**
     * Copies the four counters from the stronghold at call time, so later changes to pt do not
     * show in this update; record is stored as given and may be null.
     */
    public static GuildWarPtUpdate buildUpdate(GuildPtPO pt,GuildPtAttackRecPO record){
        GuildWarPtUpdate update = new GuildWarPtUpdate();
        update.ptId = pt.ptId;
        update.star = pt.star;
        update.defendTime = pt.defendTime;
        update.ruinChallengeTime = pt.ruinChallengeTime;
        update.record = record;
        return update;
    }
}
