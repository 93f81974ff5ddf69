/*
 * Reads the 冒险等级 sheet into MasterLevelRow objects and adds a lookup by level.
 */
package com.rennorex.tcg.game.config.master;

import com.rennorex.tcg.game.config.ESheet;

public class MasterLevelSheet extends ESheet<MasterLevelRow> {

    @Override
    public String getSheetName() {
        return "冒险等级";
    }

    @Override
    protected MasterLevelRow buildRow() {
        return new MasterLevelRow();
    }

    /**
     * Passes the level straight to get, which is correct because MasterLevelRow.parse stores the
     * level as the row id.
     */
    public MasterLevelRow getByLevel(int level) {
        return get(level);
    }

}
