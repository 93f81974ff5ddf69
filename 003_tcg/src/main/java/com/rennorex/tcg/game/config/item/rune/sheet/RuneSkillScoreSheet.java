/*
 * Loads the rune skill score sheet and steps a skill up to the next level within its prototype.
 */
package com.rennorex.tcg.game.config.item.rune.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.rune.row.RuneSkillScoreRow;

@ApiClass(note = "符文技能评分")
public class RuneSkillScoreSheet extends ESheet<RuneSkillScoreRow> {

    @Override
    public String getSheetName() {
        return "符文技能评分";
    }
    @Override
    protected RuneSkillScoreRow buildRow() {
        return new RuneSkillScoreRow();
    }

    /**
     * Looks up the row for skill, then scans for the first row with the same protoId and a level
     * one higher. For example, a level-2 skill of proto 50 leads to the level-3 row of proto 50. A
     * missing skill or a top level gives null.
     */
    public RuneSkillScoreRow getNextLevelRow(int skill) {
        RuneSkillScoreRow currentRow = this.get(skill);
        if (currentRow == null) {
            return null;
        }
        for (RuneSkillScoreRow row : this.getList()) {
            if (row.protoId == currentRow.protoId && row.level == currentRow.level + 1) {
                return row;
            }
        }
        return null;
    }
}
