/*
 * Holds one guild skill level row with per-level costs, a minimum level required of other jobs and
 * one attribute string per job. decode splits each non-blank job string on '#' into a list of
 * FightAttr and files it under job codes 1 to 4. getAttrList reads from that map, so it only
 * returns data after decode has run.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GuildSkillLevelRow extends ERow {

    @ApiField(note = "重铸钻石消耗")
    public int M1;

    @ApiField(note = "单次点亮金币消耗", description = "实际计算时还需要根据点亮次数额外计算")
    public int M0;

    @ApiField(note = "单次点亮公会贡献消耗", description = "实际计算时还需要根据点亮次数额外计算")
    public int P2;

    @ApiField(note = "升级时其他职业的最低等级要求")
    public int minLevelRequired;

    @ApiField(note = "战士属性")
    private String J1AttrStr;

    @ApiField(note = "法师属性")
    private String J2AttrStr;

    @ApiField(note = "坦克属性")
    private String J3AttrStr;

    @ApiField(note = "辅助属性")
    private String J4AttrStr;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The row id comes from the level column rather than from an ID column, so the level
        // doubles as the lookup key.
        id = xr.getInteger("等级", 0);
        M1 = xr.getInteger("重铸钻石消耗", 0);
        M0 = xr.getInteger("单次点亮金币消耗", 0);
        P2 = xr.getInteger("单次点亮公会贡献消耗", 0);
        minLevelRequired = xr.getInteger("升级时其他职业的最低等级要求", 0);
        J1AttrStr = xr.getString("战士属性");
        J2AttrStr = xr.getString("法师属性");
        J3AttrStr = xr.getString("坦克属性");
        J4AttrStr = xr.getString("辅助属性");
    }

    private Map<Byte, List<FightAttr>> attrMap = new HashMap<>();

    @Override
    public void decode() {
        // A fresh map is built on every decode, so entries from an earlier decode do not survive
        // when a column has since turned blank.
        attrMap = new HashMap<>();

        if (StringUtils.isNotBlank(J1AttrStr)) {
            attrMap.put((byte) 1, parse(J1AttrStr));
        }

        if (StringUtils.isNotBlank(J2AttrStr)) {
            attrMap.put((byte) 2, parse(J2AttrStr));
        }

        if (StringUtils.isNotBlank(J3AttrStr)) {
            attrMap.put((byte) 3, parse(J3AttrStr));
        }

        if (StringUtils.isNotBlank(J4AttrStr)) {
            attrMap.put((byte) 4, parse(J4AttrStr));
        }
    }

    /**
     * Each '#'-separated piece becomes its own FightAttr. For example, "a#b" gives a two-element
     * list, and a string with no '#' gives a single-element list.
     */
    private List<FightAttr> parse(String attrStr) {
        List<FightAttr> data = new ArrayList<>();
        for (String attr : attrStr.split("#")) {
            FightAttr fightAttr = new FightAttr();
            fightAttr.parse(attr);
            data.add(fightAttr);
        }
        return data;
    }

    public List<FightAttr> getAttrList(byte job) {
        List<FightAttr> fightAttrs = attrMap.get(job);
        // A job with no entry gets a new empty list; this covers a blank column or a code outside
        // 1 to 4. Otherwise the stored list itself is returned, so a caller that modifies it
        // changes this row's data.
        if (fightAttrs == null) {
            return new ArrayList<>();
        }
        return fightAttrs;
    }
}
