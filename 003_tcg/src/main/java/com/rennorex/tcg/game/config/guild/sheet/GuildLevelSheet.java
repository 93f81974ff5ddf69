/*
 * Binds the guild level sheet, located by its sheet name, to GuildLevelRow, and buildRow creates
 * one new row object per call.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildLevelRow;

@ApiClass(note = "公会等级表")
public class GuildLevelSheet extends ESheet<GuildLevelRow> {
    @Override
    public String getSheetName() {
        return "公会等级";
    }

    @Override
    protected GuildLevelRow buildRow() {
        return new GuildLevelRow();
    }
}
