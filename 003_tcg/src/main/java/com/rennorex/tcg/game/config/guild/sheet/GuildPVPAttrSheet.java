/*
 * Binds the guild PVP attribute sheet to GuildPvPAttrRow and adds a lookup of a row by job and
 * light count.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildPvPAttrRow;

@ApiClass(note = "公会PVP属性")
public class GuildPVPAttrSheet extends ESheet<GuildPvPAttrRow> {
    @Override
    public String getSheetName() {
        return "公会PVP属性";
    }

    @Override
    protected GuildPvPAttrRow buildRow() {
        return new GuildPvPAttrRow();
    }

    /**
     * Scans the rows in list order and returns the first one matching both job and lightTime. It
     * returns null when none matches, so callers must check for null.
     */
    public GuildPvPAttrRow findRow(byte job, int lightTime) {
        for (GuildPvPAttrRow row : getList()) {
            if (row.job == job && row.lightTime == lightTime) {
                return row;
            }
        }
        return null;
    }

}
