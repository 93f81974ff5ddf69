/*
 * Finds grade-up rows by chart template and grade, and totals what was consumed to reach a grade.
 * Both methods scan the row list in sheet order.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartGradeRow;

@ApiClass(note = "命格进阶")
public class BirthChartGradeSheet extends ESheet<BirthChartGradeRow>
{
    @Override
    public String getSheetName() {
        return "命格进阶";
    }

    @Override
    protected BirthChartGradeRow buildRow() {
        return new BirthChartGradeRow();
    }

    /**
     * Returns the first row matching both template id and grade, or null, so callers must check
     * the result.
     */
    public BirthChartGradeRow findGradeRow(int birthchartTid, int grade) {
        for (BirthChartGradeRow row : this.getList()) {
            if (row.birthchartTid != birthchartTid) {
                continue;
            }
            if (row.grade != grade) {
                continue;
            }
            return row;
        }
        return null;
    }

    /**
     * Adds consume.copy() of every row for this template whose grade is not above the given grade.
     * For grade 3 that takes the grade 1, 2 and 3 rows, plus any grade 0 row. An unknown template
     * yields an empty MixRes.
     */
    public MixRes calRwdReturn(int birthchartTid, int grade) {
        MixRes reward = new MixRes();
        for (BirthChartGradeRow row : this.getList()) {
            if (row.birthchartTid != birthchartTid) {
                continue;
            }
            if (row.grade > grade) {
                continue;
            }
            reward.addList(row.consume.copy());
        }
        return reward;
    }
}
