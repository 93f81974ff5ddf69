/*
 * Stored state of one guild PvP skill slot: its position and level, with a new slot starting at
 * level 1 and copy giving a separate snapshot for read-only use.
 */
package com.rennorex.tcg.game.guild.po.pvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "公会PVP技能")
public class GuildPvPSkillPO implements IMongoPO {

    @ApiField(note = "栏位")
    @MongoMark
    public int pos;

    @ApiField(note = "等级")
    @MongoMark
    public int level;

    public void initialize() {

    }

    public void reset() {

    }

    public GuildPvPSkillPO() {
    }

    public GuildPvPSkillPO(int pos) {
        this.pos = pos;
        this.level = 1;
    }

    public GuildPvPSkillPO copy() {
        GuildPvPSkillPO cp = new GuildPvPSkillPO();
        cp.level = this.level;
        cp.pos = this.pos;
        return cp;
    }
}
