/*
 * Reads one hero row: the hero ID column feeds both id and heroTid, and weight comes from a
 * decimal column.
 */
package com.rennorex.tcg.game.config.activity.cycle.parying.pool.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "英雄祈愿心仪英雄")
public class PrayingPoolHeroRow extends ERow {
    @ApiField(note = "英雄ID")
    public int heroTid;
    @ApiField(note = "增加权重")
    public double weight;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        this.id = xrw.getInteger("英雄ID", -1);
        this.heroTid = xrw.getInteger("英雄ID", 1);
        // An empty weight cell yields 0.0.
        this.weight = xrw.getDouble("增加权重", 0.0);
    }

    @Override
    public void decode() {

    }
}
