/*
 * Bundles the six guild war sheets read from one workbook: strongholds, ranking rewards, ruin
 * buffs, settlement rewards, time table and challenge difficulty. Each sheet object is created
 * once as a field and returned by getSheets, so the array and the public fields point at the same
 * instances.
 */
package com.rennorex.tcg.game.config.mix.guild.war;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.war.sheet.GuildRuinBuffSheet;
import com.rennorex.tcg.game.config.mix.guild.war.sheet.GuildWarDifficultySheet;
import com.rennorex.tcg.game.config.mix.guild.war.sheet.GuildWarPtSheet;
import com.rennorex.tcg.game.config.mix.guild.war.sheet.GuildWarRankRwdSheet;
import com.rennorex.tcg.game.config.mix.guild.war.sheet.GuildWarRwdSheet;
import com.rennorex.tcg.game.config.mix.guild.war.sheet.GuildWarTimeSheet;

@ApiClass(note = "公会战")
public class GuildWarExcel extends EExcel {
    @ApiField(note = "公会战据点")
    public GuildWarPtSheet pt = new GuildWarPtSheet();
    @ApiField(note = "公会战排行榜奖励")
    public GuildWarRankRwdSheet rankRwd = new GuildWarRankRwdSheet();
    @ApiField(note = "公会战废墟BUFF")
    public GuildRuinBuffSheet buff = new GuildRuinBuffSheet();
    @ApiField(note = "公会战结算奖励")
    public GuildWarRwdSheet settleRwd = new GuildWarRwdSheet();
    @ApiField(note = "公会战时间表")
    public GuildWarTimeSheet time = new GuildWarTimeSheet();
    @ApiField(note = "公会战挑战难度")
    public GuildWarDifficultySheet difficulty = new GuildWarDifficultySheet();

    public String getFileName() {
        return "公会战.xlsx";
    }

    public ESheet[] getSheets() {
        // The array lists the same six field objects in declaration order. A sheet added as a
        // field but left out here is not returned by getSheets.
        return new ESheet[]{
                pt,
                rankRwd,
                buff,
                settleRwd,
                time,
                difficulty,
        };
    }
}
