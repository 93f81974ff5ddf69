/*
 * One row of the first-charge base sheet: a tier id and the top-up amount for that tier.
 */
package com.rennorex.tcg.game.config.firstCharge.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "超级首充基础")
public class FirstChargeBaseRow extends ERow{
    @ApiField(note = "档位id")
    public int tid;
    @ApiField(note = "充值金额")
    public int rmb;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The ID column fills both the inherited id and tid, so the two always match.
        id = xr.getInteger("ID");
        tid = xr.getInteger("ID");
        rmb = xr.getInteger("充值金额");
    }

    @Override
    public void decode() {}
}
