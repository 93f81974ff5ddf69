/*
 * Binds the guild donation activity reward sheet, located by its sheet name, to GuildDonateBoxRow,
 * and buildRow creates one new row object per call.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildDonateBoxRow;

@ApiClass(note = "公会捐献活跃度奖励表")
public class GuildDonateBoxSheet extends ESheet<GuildDonateBoxRow> {
    @Override
    public String getSheetName() {
        return "公会捐献活跃度奖励";
    }

    @Override
    protected GuildDonateBoxRow buildRow() {
        return new GuildDonateBoxRow();
    }
}
