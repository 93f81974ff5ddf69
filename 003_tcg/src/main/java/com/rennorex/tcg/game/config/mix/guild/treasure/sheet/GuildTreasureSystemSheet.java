/*
 * Binds the system reward sheet name to GuildTreasureSystemRow. buildRow returns a new, empty
 * GuildTreasureSystemRow on every call, so no row object is shared between rows.
 */
package com.rennorex.tcg.game.config.mix.guild.treasure.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.treasure.row.GuildTreasureSystemRow;

@ApiClass(note = "公会宝库系统赠送奖励")
public class GuildTreasureSystemSheet extends ESheet<GuildTreasureSystemRow> {
    @Override
    public String getSheetName() {
        return "公会宝库系统赠送奖励";
    }

    @Override
    protected GuildTreasureSystemRow buildRow() {
        return new GuildTreasureSystemRow();
    }
}
