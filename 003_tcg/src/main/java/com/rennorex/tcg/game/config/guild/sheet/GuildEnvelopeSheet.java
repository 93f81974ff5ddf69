/*
 * Binds the guild red envelope sheet, located by its sheet name, to GuildEnvelopeRow, and buildRow
 * creates one new row object per call.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildEnvelopeRow;

@ApiClass(note = "公会红包表")
public class GuildEnvelopeSheet extends ESheet<GuildEnvelopeRow> {
    @Override
    public String getSheetName() {
        return "公会红包";
    }

    @Override
    protected GuildEnvelopeRow buildRow() {
        return new GuildEnvelopeRow();
    }
}
