/*
 * Binds the guild active level sheet, located by its sheet name, to GuildActiveLevelRow, and
 * buildRow creates one new row object per call.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildActiveLevelRow;

@ApiClass(note = "公会活跃等级表")
public class GuildActiveLeveSheet extends ESheet<GuildActiveLevelRow> {
    @Override
    public String getSheetName() {
        return "公会活跃等级";
    }

    @Override
    protected GuildActiveLevelRow buildRow() {
        return new GuildActiveLevelRow();
    }
}
