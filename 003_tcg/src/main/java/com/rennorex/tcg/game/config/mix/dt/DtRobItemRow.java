/*
 * Holds one row of the rare-item rob chance table, matched by item type and template id.
 */
package com.rennorex.tcg.game.config.mix.dt;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "稀有道具掠夺概率")
public class DtRobItemRow extends ERow {
    @ApiField(note = "物品大类ID")
    public int type;
    @ApiField(note = "物品ID")
    public int templateId;
    @ApiField(note = "被掠夺概率")
    public double chance;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", 0);
        type = xrw.getInteger("物品大类ID", 0);
        templateId = xrw.getInteger("物品ID", 0);
        // An empty probability cell reads as 0.0.
        chance = xrw.getDouble("被掠夺概率", 0.00D);
    }

    /**
     * Adds nothing to the base decode, because all fields are ready to use after parse.
     */
    @Override
    public void decode() {
        super.decode();
    }


}
