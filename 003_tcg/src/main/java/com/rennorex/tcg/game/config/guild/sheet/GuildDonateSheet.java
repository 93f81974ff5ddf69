/*
 * Binds the guild donation sheet, located by its sheet name, to GuildDonateRow, and buildRow
 * creates one new row object per call.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildDonateRow;

@ApiClass(note = "公会捐献表")
public class GuildDonateSheet extends ESheet<GuildDonateRow> {
    @Override
    public String getSheetName() {
        return "公会捐献";
    }

    @Override
    protected GuildDonateRow buildRow() {
        return new GuildDonateRow();
    }
}
