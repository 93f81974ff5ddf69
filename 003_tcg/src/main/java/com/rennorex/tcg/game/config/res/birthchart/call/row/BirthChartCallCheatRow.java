/*
 * A cheat row that pairs a statue ID and a count with a group. decode does nothing, so the parsed
 * ints are used as read.
 */
package com.rennorex.tcg.game.config.res.birthchart.call.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "命格祈祷作弊")
public class BirthChartCallCheatRow extends ERow {
    @ApiField(note = "雕像ID")
    public int statueId;

    @ApiField(note = "次数")
    public int num;

    @ApiField(note = "分组")
    public int group;

    @Override
    public void parse(XSSFRowWrap xr) {
        // ID is read without a second argument, while the other three columns pass 0.
        this.id = xr.getInteger("ID");

        this.statueId = xr.getInteger("雕像ID", 0);
        this.num = xr.getInteger("次数", 0);
        this.group = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {

    }

}
