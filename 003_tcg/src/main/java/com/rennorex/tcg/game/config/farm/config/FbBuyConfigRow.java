/*
 * A row of 副本次数 gives, per function, how many challenge times are free each day and how many more
 * may be bought.
 */
package com.rennorex.tcg.game.config.farm.config;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "副本次数")
public class FbBuyConfigRow extends ERow {

    @ApiField(note = "每日免费次数")
    public int freeTime;
    @ApiField(note = "每日可购买次数")
    public int buyTime;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Keyed by the function id, so get(funcId) finds the row.
        this.id = xrw.getInteger("功能ID", 0);
        // Both counts fall back to 0, matching the 0 that FbBuyConfigSheet returns for a function
        // with no row.
        this.freeTime = xrw.getInteger("每日免费次数", 0);
        this.buyTime = xrw.getInteger("每日可购买次数", 0);
    }
}
