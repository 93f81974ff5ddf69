/*
 * Reads the rob-chance sheet and finds the chance for an item.
 */
package com.rennorex.tcg.game.config.mix.dt;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "稀有道具掠夺概率")
public class DtRobItemSheet extends ESheet<DtRobItemRow> {
    @Override
    public String getSheetName() {
        return "稀有道具掠夺概率";
    }

    @Override
    protected DtRobItemRow buildRow() {
        return new DtRobItemRow();
    }

    /**
     * Scans the rows in the order getList gives them and returns the chance of the first row that
     * matches both type and templateId. If two rows share a pair, the later one is ignored, and if
     * no row matches, the result is 0.
     */
    public double getRobChance(int type,int templateId){
        for (DtRobItemRow row : getList()) {
            if (row.type==type && row.templateId==templateId){
                return row.chance;
            }
        }
        return 0D;
    }
}
