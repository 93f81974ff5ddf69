/*
 * One guild's side of a guild war: its star total, buff level, guild profile, strongholds keyed by
 * ptId, member ranking and the member ids allowed to fight. initialize creates any missing parts
 * and must come before clear, which resets them in place and keeps the same objects.
 */
package com.rennorex.tcg.game.guild.war.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.mix.guild.war.spo.GuildProfilePO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "公会战一方数据")
public class GuildWarFightSide implements IMongoPO {

    @ApiField(note = "星星数")
    @MongoMark
    public int star;

    @ApiField(note = "buff等级")
    @MongoMark
    public int buffLevel;

    @ApiField(note = "公会简要信息",
            description = "")
    @MongoMark
    public GuildProfilePO profile;

    @ApiField(note = "据点信息",
            description = "Map<据点id，据点信息>",
            keyClass = Integer.class, valueClass = GuildPtPO.class)
    @MongoMark(
            keyClass = Integer.class, elementClass = GuildPtPO.class)
    public Map<Integer, GuildPtPO> ptMap;

    @ApiField(note = "排行榜")
    @MongoMark
    public GuildWarRankPO rank;

    @ApiField(note = "本公会参与名单",
            description = "确认能参与公会战后拉取当前公会中的人",
            keyClass = String.class, valueClass = Boolean.class)
    @MongoMark(
            keyClass = String.class, elementClass = Boolean.class)
    @JsonIgnore
    public Map<String, Boolean> participants;

    public void initialize() {
        if (this.profile == null) this.profile = new GuildProfilePO();
        if (this.ptMap == null) this.ptMap = new HashMap<>();
        if (this.rank == null) {
            this.rank = new GuildWarRankPO();
        }
        // Runs for a loaded rank too, so its list always exists.
        this.rank.initialize();
        if (this.participants == null) {
            this.participants = new HashMap<>();
        }
    }

    public void clear() {
        this.star = 0;
        this.buffLevel = 0;
        this.profile.clear();
        this.ptMap.clear();
        this.rank.clear();
        this.participants.clear();
    }

    /**
     * Synchronized so that two concurrent raises cannot both pass the check for the same next
     * level. The level rises by one only when the buff config has a row for the next level: at
     * level 2 with a row for 3 it becomes 3. Otherwise the call fails with a localized message and
     * the level stays as it is.
     */
    public synchronized EcResult addBuffLevel() {
        EcResult r = new EcResult();
        if (Game.config.guildWar.buff.get(this.buffLevel + 1) != null) {
            this.buffLevel++;
            return r.success();
        }
        return r.fail(LangUtil.tts(80680, "buff等级已满"));
    }

}
