/*
 * Holds one special skill recast type: a sorted list of skill levels, a cost, and normal and lucky
 * skill group lists. parse reads the cell text and decode converts it.
 */
package com.rennorex.tcg.game.config.item.rune.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.hero.rune.SkillGroupList;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "符文技能特殊洗练")
public class RuneRecastSkillTypeRow extends ERow {

    @ApiField(note = "洗练类型")
    public int tid;

    @ApiField(note = "技能等级组合")
    private String skillLevelStr;
    /**
     * Starts empty, so a blank cell still leaves a usable list after decode.
     */
    public List<Integer>levelCombo = new ArrayList<>();

    @ApiField(note = "洗练消耗")
    private String consumeStr;

    public MixRes consume;

    @ApiField(note = "洗练技能组")
    private String skillGroupStr;

    public SkillGroupList skillGroup;

    @ApiField(note = "幸运洗练技能组")
    private String luckySkillGroupStr;
    public SkillGroupList luckySkillGroup;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", -1);
        // id and tid share the ID cell, with -1 for a blank one.
        this.tid = xr.getInteger("ID", -1);
        this.skillLevelStr = xr.getString("技能等级组合");
        this.consumeStr = xr.getString("洗练消耗");
        this.skillGroupStr = xr.getString("洗练技能组");
        this.luckySkillGroupStr = xr.getString("幸运洗练技能组");
    }

    @Override
    public void decode() {
        // The parts split on '#' are sorted ascending, so "3#1#2" gives [1, 2, 3]; the stored
        // order never depends on the order in the cell.
        if(StringUtils.isNotBlank(skillLevelStr)) {
            levelCombo = StrTools.strArr2intList(skillLevelStr.split("#"));
            levelCombo.sort(Comparator.comparing(a -> a));
        }

        // Built with no blank check, unlike the fields around it, so the raw text may be blank or
        // null here.
        consume = new MixRes(consumeStr);

        // A fresh empty SkillGroupList is kept when the cell is blank, so skillGroup and
        // luckySkillGroup are never null after decode.
        skillGroup = new SkillGroupList();
        if(StringUtils.isNotBlank(skillGroupStr)) {
            skillGroup.parse(skillGroupStr);
        }

        luckySkillGroup = new SkillGroupList();
        if(StringUtils.isNotBlank(luckySkillGroupStr)) {
            luckySkillGroup.parse(luckySkillGroupStr);
        }
    }
}
