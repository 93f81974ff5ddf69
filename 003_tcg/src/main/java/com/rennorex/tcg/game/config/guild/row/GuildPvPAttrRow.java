/*
 * Holds one row of the guild PVP attribute table for a job at a given light count. parse stores
 * the raw cells, including three strings, and decode later converts those strings into two MixRes
 * costs and a FightAttr bonus, so decode must follow parse.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * PVP属性码表
 */
@ApiClass(note = "公会PVP属性")
public class GuildPvPAttrRow extends ERow {
    @ApiField(note = "职业")
    public byte job;
    @ApiField(note = "属性等级")
    public int level;
    @ApiField(note = "点亮次数")
    public int lightTime;
    @ApiField(note = "升级时其他职业的最低等级要求")
    public int levelRequierd;

    @ApiField(note = "点亮消耗")
    private String levelUpStr;
    @ApiField(note = "属性")
    private String attrStr;
    @ApiField(note = "属性重置消耗")
    private String resetStr;

    public MixRes levelUpConsume;
    public FightAttr attr;
    public MixRes resetConsume;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);
        job = xr.getByte("职业", (byte) 0);
        level = xr.getInteger("属性等级", 0);
        // GuildPVPAttrSheet.findRow matches on lightTime together with job, not on level.
        lightTime = xr.getInteger("点亮次数", 0);
        levelRequierd = xr.getInteger("升级时其他职业的最低等级要求", 0);
        levelUpStr = xr.getString("点亮消耗");
        attrStr = xr.getString("属性");
        resetStr = xr.getString("属性重置消耗");
    }

    @Override
    public void decode() {
        // Each call replaces all three decoded objects, using the strings captured by parse.
        levelUpConsume = new MixRes(levelUpStr);
        attr = new FightAttr(attrStr);
        resetConsume = new MixRes(resetStr);
    }
}
