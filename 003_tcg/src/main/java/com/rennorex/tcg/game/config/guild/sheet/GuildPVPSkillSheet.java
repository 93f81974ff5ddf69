/*
 * Binds the guild PVP skill upgrade sheet to GuildPVPSkillRow and looks up the row for one job,
 * slot and level.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildPVPSkillRow;

/** PVP技能升级 */
@ApiClass(note = "公会PVP技能升级")
public class GuildPVPSkillSheet extends ESheet<GuildPVPSkillRow> {

    @Override
    public String getSheetName() {
        return "公会PVP技能升级";
    }

    @Override
    protected GuildPVPSkillRow buildRow() {
        return new GuildPVPSkillRow();
    }

    public GuildPVPSkillRow findRow(byte job, int pos, int level) {
        // Scans all rows in list order and returns the first exact match on job, pos and level, or
        // null if the table has no such row.
        for (GuildPVPSkillRow row : getList()) {
            if (row.job == job && row.pos == pos && row.level == level) {
                return row;
            }
        }
        return null;
    }


}
