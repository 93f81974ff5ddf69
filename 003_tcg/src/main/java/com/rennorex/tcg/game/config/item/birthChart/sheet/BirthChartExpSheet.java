/*
 * Maps upgrade experience to a level for a given quality and grade, and finds the top-level row
 * for a quality and grade. Both methods scan the whole row list linearly.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartExpRow;

@ApiClass(note = "命格升级经验")
public class BirthChartExpSheet extends ESheet<BirthChartExpRow>
{
    @Override
    public String getSheetName() {
        return "命格升级经验";
    }

    @Override
    protected BirthChartExpRow buildRow() {
        return new BirthChartExpRow();
    }

    @Override
    protected void onLoaded() {
    }

    /**
     * Returns the highest level among rows of this quality whose expRequired is at most exp and
     * whose grade is at most grade, or 1 when none match. Example: for quality 1 with rows at exp
     * 0/level 1, exp 100/level 2 and exp 300/level 3, exp 250 gives 2. Row order does not change
     * the result.
     */
    public int getLevelByExp(int quality, int exp, int grade) {
        int level = 1;
        for (BirthChartExpRow row : this.getList()) {
            if (quality != row.quality) {
                continue;
            }
            if (exp < row.expRequired) {
                continue;
            }
            if (row.level < level) {
                continue;
            }
            if (grade < row.grade) {
                continue;
            }
            level = row.level;
        }
        return level;
    }

    /**
     * Starts from a new empty row, so an unmatched quality and grade returns that default object
     * rather than null. Among matching rows the highest level wins, and an equal level replaces
     * the earlier row.
     */
    public BirthChartExpRow getMaxLevelRow(int quality, int grade) {
        BirthChartExpRow maxRow = new BirthChartExpRow();
        for (BirthChartExpRow row : this.getList()) {
            if (row.quality != quality) {
                continue;
            }
            if (row.grade != grade) {
                continue;
            }
            if (row.level < maxRow.level) {
                continue;
            }
            maxRow = row;
        }
        return maxRow;
    }
}
