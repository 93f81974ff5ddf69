/*
 * Reads the vip等级 sheet into MasterVipRow objects and adds a lookup by level.
 */
package com.rennorex.tcg.game.config.master;

import com.rennorex.tcg.game.config.ESheet;

public class MasterVipSheet extends ESheet<MasterVipRow> {

    @Override
    public String getSheetName() {
        return "vip等级";
    }

    @Override
    protected MasterVipRow buildRow() {
        return new MasterVipRow();
    }

    /**
     * This works because MasterVipRow.parse sets the id from the same 等级 column as the level.
     */
    public MasterVipRow getByLevel(int level){
        return get(level);
    }

}
