/*
 * Sheet of rune instances keyed by ID, with a lookup that returns rune attachment objects.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.hero.rune.po.RunesOnPO;

@ApiClass(note = "符文实例")
public class RuneInsSheet extends ESheet<RuneInsRow> {
    @Override
    public String getSheetName() {
        return "符文实例";
    }

    @Override
    protected RuneInsRow buildRow() {
        return new RuneInsRow();
    }

    /**
     * Looks up the row by tid and returns row.rune.copy(); an unknown tid yields a new empty
     * RunesOnPO instead of null.
     */
    public RunesOnPO findRune(int tid){
        RuneInsRow row = get(tid);
        if(row != null){
            return row.rune.copy();
        }
        return new RunesOnPO();
    }
}
