/*
 * Holds one row of the rune skill score sheet, linking a skill to a level and a prototype so that
 * rows sharing a prototype form a chain of levels.
 */
package com.rennorex.tcg.game.config.item.rune.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "符文技能评分")
public class RuneSkillScoreRow extends ERow {
    
    @ApiField(note = "技能ID")
    public int tid;

    @ApiField(note = "等级")
    public int level;

    @ApiField(note = "原型ID")
    public int protoId;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid both read the skill ID column, so each row is keyed by its own skill ID.
        id = xr.getInteger("技能ID", -1);
        tid = xr.getInteger("技能ID", -1);
        level = xr.getInteger("等级", 0);
        protoId = xr.getInteger("原型ID", 0);
    }

    @Override
    public void decode() {

    }

}
