/*
 * Binds the goods sheet name to GuildTreasureItemRow, so each row of that sheet is built through
 * buildRow as a fresh GuildTreasureItemRow.
 */
package com.rennorex.tcg.game.config.mix.guild.treasure.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.treasure.row.GuildTreasureItemRow;

@ApiClass(note = "公会宝库商品")
public class GuildTreasureItemSheet extends ESheet<GuildTreasureItemRow> {
    @Override
    public String getSheetName() {
        return "公会宝库商品";
    }

    @Override
    protected GuildTreasureItemRow buildRow() {
        return new GuildTreasureItemRow();
    }
}
