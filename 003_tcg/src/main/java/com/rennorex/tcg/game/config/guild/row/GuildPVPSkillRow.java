/*
 * Holds one row of the guild PVP skill upgrade table, identified by job, slot and level. parse
 * copies the raw cells into fields, and decode then turns the two cost strings into MixRes
 * objects, so decode depends on parse having run first.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/** PVP技能升级表 */
@ApiClass(note = "公会PVP技能升级")
public class GuildPVPSkillRow extends ERow {
    @ApiField(note = "职业")
    public byte job;
    @ApiField(note = "栏位")
    public int pos;
    @ApiField(note = "等级")
    public int level;
    @ApiField(note = "技能ID")
    public int skillTid;
    @ApiField(note = "升级消耗")
    private String levelUpConsumeStr;
    @ApiField(note = "遗忘技能消耗")
    private String resetConsumeStr;
    @ApiField(note = "升级时本职业属性的最低等级要求")
    public int attrLevelRequired;

    public MixRes levelUpConsume;
    public MixRes resetConsume;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Each numeric cell falls back to 0 when it is absent. The two cost columns stay as raw
        // text until decode.
        id = xr.getInteger("ID", 0);
        job = xr.getByte("职业", (byte) 0);
        pos = xr.getInteger("栏位", 0);
        level = xr.getInteger("等级", 0);
        skillTid = xr.getInteger("技能ID", 0);
        levelUpConsumeStr = xr.getString("升级消耗");
        resetConsumeStr = xr.getString("遗忘技能消耗");
        attrLevelRequired = xr.getInteger("升级时本职业属性的最低等级要求", 0);
    }

    @Override
    public void decode() {
        // Both costs are built from the strings captured in parse, and they stay null until decode
        // runs.
        levelUpConsume = new MixRes(levelUpConsumeStr);
        resetConsume = new MixRes(resetConsumeStr);
    }


}
