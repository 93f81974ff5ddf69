/*
 * Groups three sheet objects read from one workbook file: shop goods, system-granted rewards and
 * guild war win drops. Each sheet is created once as a field. getSheets returns those same
 * instances rather than new ones, so the array and the fields item, sytem and drop refer to the
 * same sheet objects.
 */
package com.rennorex.tcg.game.config.mix.guild.treasure;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.treasure.sheet.GuildTreasureItemSheet;
import com.rennorex.tcg.game.config.mix.guild.treasure.sheet.GuildTreasureSystemSheet;
import com.rennorex.tcg.game.config.mix.guild.treasure.sheet.GuildWarDropSheet;

@ApiClass(note = "公会宝库")
public class GuildTreasureExcel extends EExcel {
    @ApiField(note = "公会宝库商品")
    public GuildTreasureItemSheet item = new GuildTreasureItemSheet();
    @ApiField(note = "公会宝库系统赠送奖励")
    public GuildTreasureSystemSheet sytem = new GuildTreasureSystemSheet();
    @ApiField(note = "公会战获胜掉落奖励")
    public GuildWarDropSheet drop = new GuildWarDropSheet();

    public String getFileName() {
        return "公会宝库.xlsx";
    }

    public ESheet[] getSheets() {
        return new ESheet[]{item, sytem, drop};
    }
}
