/*
 * Looks up the skill and attribute a chart template grants at a given level from the 命格升级技能
 * worksheet. Both lookups scan the inherited list in order and take the first row whose tid and
 * level match.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartLevelSkillRow;

@ApiClass(note = "命格升级技能表")
public class BirthChartLevelSkillSheet extends ESheet<BirthChartLevelSkillRow>
{
    @Override
    public String getSheetName() {
        return "命格升级技能";
    }

    @Override
    protected BirthChartLevelSkillRow buildRow() {
        return new BirthChartLevelSkillRow();
    }

    /**
     * Returns -1 when no row matches, so callers read -1 as no skill at that level.
     */
    public int getSkill(int tid, int level) {
        for (BirthChartLevelSkillRow row : this.list) {
            if (row.tid != tid) {
                continue;
            }
            if (row.level == level) {
                return row.skill;
            }
        }
        return -1;
    }

    /**
     * Falls back to a new empty FightAttr when nothing matches, so this method never returns null.
     * A match returns the row's shared attr instance.
     */
    public FightAttr getAttr(int tid, int level) {
        for (BirthChartLevelSkillRow row : this.list) {
            if (row.tid != tid) {
                continue;
            }
            if (row.level == level) {
                return row.attr;
            }
        }
        return new FightAttr();
    }
}
