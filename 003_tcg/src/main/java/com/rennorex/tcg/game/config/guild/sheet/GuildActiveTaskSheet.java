/*
 * Binds the guild active task sheet, located by its sheet name, to GuildActiveTaskRow, and
 * buildRow creates one new row object per call.
 */
package com.rennorex.tcg.game.config.guild.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.row.GuildActiveTaskRow;

@ApiClass(note = "公会活跃任务表")
public class GuildActiveTaskSheet extends ESheet<GuildActiveTaskRow> {
    @Override
    public String getSheetName() {
        return "公会活跃任务";
    }

    @Override
    protected GuildActiveTaskRow buildRow() {
        return new GuildActiveTaskRow();
    }
}
