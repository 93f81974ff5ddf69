/*
 * Names the star chart workbook and returns its level sheet from getSheets; the level field is the
 * same instance that goes into the array, so lookups such as getRowByLightTime go through it.
 */
package com.rennorex.tcg.game.config.res.star;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.star.sheet.StarChartLevelSheet;

@ApiClass(note = "星宿图")
public class StarChartExcel extends EExcel {

    public String getFileName() {
        return "星宿图.xlsx";
    }

    @ApiField(note = "星宿图升级")
    public StarChartLevelSheet level=new StarChartLevelSheet();

    public ESheet[] getSheets() {
        return new ESheet[] {
          level
        };
    }
}
