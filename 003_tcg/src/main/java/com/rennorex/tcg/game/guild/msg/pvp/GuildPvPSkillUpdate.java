/*
 * Outgoing message (from 2 to 0, code 18/812) that pairs one guild PvP skill with the job it
 * belongs to; toString prints both fields for logs.
 */
package com.rennorex.tcg.game.guild.msg.pvp;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.pvp.GuildPvPSkillPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会pvp技能 の 更新
 */
@MsgDef(codec = 1, a = 18, b = 812,
        from = 2, to = 0, title = "公会pvp技能 の 更新 ",hasContent = true)
public class GuildPvPSkillUpdate extends GameMsgOutput {
    @ApiField(note = "职业")
    public int job;
    @ApiField(note = "技能")
    public GuildPvPSkillPO skill;

    /**
     * Both values are stored as given, so a null skill is kept and printed as null.
     */
    public GuildPvPSkillUpdate(int job, GuildPvPSkillPO skill) {
        this.job = job;
        this.skill = skill;
    }

    @Override
    public String toString() {
        return "GuildPvPSkillUpdate(" +
                "job=" + job +
                ", skill=" + skill +
                ")";
    }
}
