/*
 * One guild war stronghold, kept in a GuildWarFightSide map under its ptId, with the defending
 * play side, its star count, its defence counters and its latest attack records. initialize must
 * run before addRecord, because records starts as null. Remote changes merge in through
 * updateInfo.
 */
package com.rennorex.tcg.game.guild.war.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarPtRow;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildWarPtUpdate;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "公会战据点")
public class GuildPtPO implements IMongoPO {

    @ApiField(note = "据点ID")
    @MongoMark
    public int ptId;

    @ApiField(note = "当前获得的星数")
    @MongoMark
    public int star;

    @ApiField(note = "正在战斗中")
    @MongoMark
    public boolean fighting;

    @ApiField(note = "上次进攻时间")
    @MongoMark
    @JsonIgnore
    public long lastAttackTime;

    @ApiField(note = "成功防御次数")
    @MongoMark
    public int defendTime;

    @ApiField(note = "废墟被成功挑战次数")
    @MongoMark
    public int ruinChallengeTime;

    @ApiField(note = "剧本一方")
    @MongoMark
    public PlaySide ps;

    @ApiField(note = "进攻记录", description = "",
            valueClass = GuildPtAttackRecPO.class)
    @MongoMark(
            elementClass = GuildPtAttackRecPO.class)
    public List<GuildPtAttackRecPO> records;

    public void initialize() {
        if (records == null) records = new ArrayList<>();
    }

    @JsonIgnore
    public GuildWarPtRow geRow() {
        return Game.config.guildWar.pt.get(ptId);
    }

    @JsonIgnore
    public boolean isRuin() {
        // At 3 stars the stronghold counts as a ruin, and GuildWarPO.challengeCheck then checks
        // ruin attempts instead of star room.
        return star >= 3;
    }

    public void addRecord(GuildPtAttackRecPO record) {
        // Keeps at most 10 records by dropping the oldest: with 10 stored, the first is removed
        // and the new one is appended, so 10 remain.
        if (records.size() >= 10) records.remove(0);
        records.add(record);
    }

    public void updateInfo(GuildWarPtUpdate update) {
        // Each counter is merged as a maximum, so a stale or repeated update never lowers it: star
        // 2 with update.star 1 stays 2.
        if (update.star > this.star) this.star = update.star;
        if (update.defendTime > this.defendTime) this.defendTime = update.defendTime;
        if (update.ruinChallengeTime > this.ruinChallengeTime) this.ruinChallengeTime = update.ruinChallengeTime;
        if (update.record != null) addRecord(update.record);
    }
}
