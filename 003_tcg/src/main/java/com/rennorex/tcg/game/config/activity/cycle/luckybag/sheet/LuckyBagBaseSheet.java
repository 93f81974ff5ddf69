/*
 * Maps the lucky-bag base worksheet to rows and finds the activity that is running at a given
 * moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.luckybag.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagBaseRow;

@ApiClass(note = "天降福袋基础")
public class LuckyBagBaseSheet  extends ESheet<LuckyBagBaseRow> {
    @Override
    public String getSheetName() {
        return "天降福袋基础";
    }

    @Override
    protected LuckyBagBaseRow buildRow() {
        return new LuckyBagBaseRow();
    }

    public LuckyBagBaseRow getRowByTime(long now){
        for( LuckyBagBaseRow row : getList()){
            // Both bounds are inclusive and the first match wins, otherwise null. If parseTime
            // never ran, both times are 0 and only now equal to 0 matches.
            if( now >= row.startTime && now <= row.endTime){
                return row;
            }
        }
        return null;
    }
}
