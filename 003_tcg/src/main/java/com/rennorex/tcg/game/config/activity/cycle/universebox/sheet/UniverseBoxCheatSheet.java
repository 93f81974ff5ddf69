/*
 * Holds per-turn cheat rules for the box activity, looked up by an exact turn number.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxCheatRow;

public class UniverseBoxCheatSheet extends ESheet<UniverseBoxCheatRow> {

    @Override
    public String getSheetName() {
        return "作弊规则";
    }

    @Override
    protected UniverseBoxCheatRow buildRow() {
        return new UniverseBoxCheatRow();
    }

    /**
     * Returns the first row whose turn equals the argument exactly, so duplicate turns resolve to
     * the earliest row. Returns null when no row matches.
     */
    public UniverseBoxCheatRow getCheatRow(int turn) {
        for (UniverseBoxCheatRow cheat : getList()) {
            if (cheat.turn == turn) {
                return cheat;
            }
        }
        return null;
    }
}
