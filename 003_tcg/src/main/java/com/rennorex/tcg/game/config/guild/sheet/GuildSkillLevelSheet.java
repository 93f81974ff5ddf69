/*
 * Binds the guild skill level sheet to GuildSkillLevelRow, whose ids come from the level column,
 * and buildRow creates one new row object per call.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildSkillLevelRow;

@ApiClass(note = "公会技能等级表")
public class GuildSkillLevelSheet extends ESheet<GuildSkillLevelRow> {
    @Override
    public String getSheetName() {
        return "公会技能等级";
    }

    @Override
    protected GuildSkillLevelRow buildRow() {
        return new GuildSkillLevelRow();
    }
}
