/*
 * Gives access to grand prize rows keyed by prize group, turn threshold and item id, and checks
 * whether a prize may be chosen once more.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxPrizeRow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "终极大奖")
public class UniverseBoxPrizeSheet extends ESheet<UniverseBoxPrizeRow> {
    private Map<Integer, List<UniverseBoxPrizeRow>> prizeMap = new HashMap<>();

    @Override
    public String getSheetName() {
        return "终极大奖";
    }

    @Override
    protected UniverseBoxPrizeRow buildRow() {
        return new UniverseBoxPrizeRow();
    }

    /**
     * chooseTimes is the count already used, and the check asks whether one more pick stays within
     * the row's limit. For example, 2 used with a limit of 3 gives 3 <= 3, which is true, while 3
     * used gives false. A missing row also gives false.
     */
    public boolean canChoosePrize(int prizeGroupId, int turn, int tid, int chooseTimes) {
        UniverseBoxPrizeRow prize = getPrizeRow(prizeGroupId, turn, tid);
        if (prize != null) {
            chooseTimes += 1;
            return chooseTimes <= prize.chooseTimes;
        }
        return false;
    }

    /**
     * A row matches when its turn is at or below the given turn, so the first such row in list
     * order wins, not the one with the nearest turn.
     */
    public UniverseBoxPrizeRow getPrizeRow(int prizeGroupId, int turn, int tid) {
        for (UniverseBoxPrizeRow row : getList()) {
            if (row.prizeGroupId == prizeGroupId && row.turn <= turn && row.tid == tid) {
                return row;
            }
        }
        return null;
    }
}
