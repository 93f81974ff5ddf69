/*
 * Looks up a cheat group by statue and count. getCheatGroupId scans the rows in list order and
 * stops at the first row that matches both values.
 */
package com.rennorex.tcg.game.config.res.birthchart.call.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.birthchart.call.row.BirthChartCallCheatRow;

@ApiClass(note = "命格祈祷作弊")
public class BirthChartCallCheatSheet extends ESheet<BirthChartCallCheatRow> {

    @Override
    public String getSheetName() {
        return "命格祈祷作弊";
    }

    @Override
    protected BirthChartCallCheatRow buildRow() {
        return new BirthChartCallCheatRow();
    }

    // 返回作弊组ID，未找到时返回-1
    public int getCheatGroupId(int statueId, int num) {
        for (BirthChartCallCheatRow row : this.getList()) {
            if (statueId != row.statueId) {
                continue;
            }

            // For example, a row (statue 5, num 3, group 7) makes (5, 3) return 7, while (5, 4)
            // with no such row returns -1.
            if (num == row.num) {
                return row.group;
            }
        }

        return -1;
    }
}
