/*
 * Lists the activity's reward rows and looks one up by group and day.
 */
package com.rennorex.tcg.game.config.activity.cycle.accpay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.accpay.row.CycleAccPayRwdRow;

@ApiClass(note = "积天豪礼奖励")
public class CycleAccPayRwdSheet extends ESheet<CycleAccPayRwdRow> {
    @Override
    public String getSheetName() {
        return "积天豪礼奖励";
    }

    @Override
    protected CycleAccPayRwdRow buildRow() {
        return new CycleAccPayRwdRow();
    }

    /**
     * Returns the first row in sheet order that matches both group and day, or null when none
     * does, for example a day beyond the configured ones.
     */
    public CycleAccPayRwdRow getRow(int group,int day) {
        for (CycleAccPayRwdRow row: getList()) {
            if(row.group == group&& row.day==day){
                return row;
            }
        }
        return null;
    }
}
