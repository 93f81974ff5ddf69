/*
 * One prayer base row. parse reads the statue, stone item, group and cost cells, and decode wraps
 * the cost into m0Consume; decode reads m0, so it needs parse first.
 */
package com.rennorex.tcg.game.config.res.birthchart.call.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "命格祈祷基础")
public class BirthChartCallBaseRow extends ERow {

    @ApiField(note = "雕像ID")
    public int statueId;

    @ApiField(note = "神石ID")
    public int itemId;

    @ApiField(note = "祈祷分组")
    public int callGroup;

    @ApiField(note = "金币消耗")
    private int m0;

    public MixRes m0Consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);

        // statueId reads the same ID column as id, so both always match.
        this.statueId = xr.getInteger("ID", 0);
        this.itemId = xr.getInteger("神石ID", 0);
        this.callGroup = xr.getInteger("祈祷分组", 0);
        // Unlike the other columns, the cost is read with 1 as the second argument.
        this.m0 = xr.getInteger("金币消耗", 1);
    }

    @Override
    public void decode() {
        m0Consume = new MixRes();
        // For example, m0 = 50 gives one MixResItem built as (0, 0, 50). The value that addItem
        // returns is not kept here.
        m0Consume.addItem(new MixResItem((byte) 0, 0, m0));
    }
}
