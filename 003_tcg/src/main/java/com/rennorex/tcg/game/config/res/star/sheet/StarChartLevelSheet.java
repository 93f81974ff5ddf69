/*
 * Names the star chart level sheet, creates empty rows on request, and adds a lookup by click
 * count.
 */
package com.rennorex.tcg.game.config.res.star.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.star.row.StarChartLevelRow;

@ApiClass(note = "星宿图升级")
public class StarChartLevelSheet extends ESheet<StarChartLevelRow> {
    @Override
    public String getSheetName() {
        return "星宿图升级";
    }

    @Override
    protected StarChartLevelRow buildRow() {
        return new StarChartLevelRow();
    }

    /**
     * Scans the rows in getList order and returns the first one whose lightTime matches exactly,
     * or null when none does.
     */
    public StarChartLevelRow getRowByLightTime(int lightTime) {
        for (StarChartLevelRow row : getList()) {
            if (row.lightTime == lightTime) {
                return row;
            }
        }
        return null;
    }
}
