/*
 * Holds one row that maps a draw count to a star group and a type. The ID column is read with no
 * default, and the class overrides no decode step.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class BaoQingFangCheatRow extends ERow {

    @ApiField(note = "召唤次数")
    public int times;

    @ApiField(note = "星组")
    public int group;

    @ApiField(note = "类型")
    public int type;


    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID");
        times = xr.getInteger("召唤次数", 0);
        group = xr.getInteger("星组", 0);
        type = xr.getInteger("类型", 0);
    }
}
