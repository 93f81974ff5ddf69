/*
 * Indexes reward rows by reward group and then turn when the sheet loads, and answers lookups that
 * clamp a requested turn to the group's highest configured turn. onLoaded fills groupMap and
 * maxTurnMap together and every lookup reads them, so lookups depend on a load having run first.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TheMoreTheBetterPlusRewardRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheMoreTheBetterPlusRewardSheet extends ESheet<TheMoreTheBetterPlusRewardRow> {
    /**
     * rewardGroup to turn to that turn's rows, kept in sheet order.
     */
    private Map<Integer, Map<Integer, List<TheMoreTheBetterPlusRewardRow>>> groupMap = new HashMap<>();
    /**
     * rewardGroup to its largest turn; a group gets an entry only when one of its rows has a turn
     * above 0.
     */
    private Map<Integer, Integer> maxTurnMap = new HashMap<>();

    @Override
    public String getSheetName() {
        return "召唤福利奖励";
    }

    @Override
    protected TheMoreTheBetterPlusRewardRow buildRow() {
        return new TheMoreTheBetterPlusRewardRow();
    }

    @Override
    protected void onLoaded() {
        // Both maps are cleared first so a reload keeps no rows from an earlier load.
        groupMap.clear();
        maxTurnMap.clear();
        // index rows by reward group and turn, keeping the highest turn per group
        for (TheMoreTheBetterPlusRewardRow reward : getList()) {
            groupMap.putIfAbsent(reward.rewardGroup, new HashMap<>());
            groupMap.get(reward.rewardGroup).putIfAbsent(reward.turn, new ArrayList<>());
            groupMap.get(reward.rewardGroup).get(reward.turn).add(reward);
            // A strict comparison against a default of 0: turns 1, 3, 2 leave 3, while a group
            // whose turns are all 0 or below gets no entry.
            if (reward.turn > maxTurnMap.getOrDefault(reward.rewardGroup, 0)) {
                maxTurnMap.put(reward.rewardGroup, reward.turn);
            }
        }
    }

    /**
     * Returns the times of the row whose id equals tid in the clamped turn, or -1 when the group
     * has no positive max turn or no row matches.
     */
    public int timesCostByTurnAndTid(int rewardGroup, int turn, int tid) {
        Integer maxTurn = maxTurnMap.get(rewardGroup);
        // Turns 0 or below never create an entry, so a missing group and one with no positive turn
        // both end here.
        if (maxTurn == null || maxTurn == 0) {
            return -1;
        }
        // turns past the last configured one reuse the last turn's rewards
        int lessThanMaxTurn = Math.min(turn, maxTurn);
        for (TheMoreTheBetterPlusRewardRow reward : groupMap.get(rewardGroup).get(lessThanMaxTurn)) {
            if (tid == reward.id) {
                return reward.times;
            }
        }
        return -1;
    }

    /**
     * True when the row sits in the turn that the given turn clamps to; with max turn 3, turn 5
     * matches only turn-3 rows. The row's group needs an entry in maxTurnMap, since unboxing a
     * missing value throws.
     */
    public boolean checkTurn(int turn, TheMoreTheBetterPlusRewardRow row) {
        return row.turn == Math.min(turn, maxTurnMap.get(row.rewardGroup));
    }

    /**
     * Returns the stored list itself, so changes by callers alter the index; with max turn 4, turn
     * 9 yields the turn-4 rows. The group needs an entry in maxTurnMap for the unboxing to
     * succeed.
     */
    public List<TheMoreTheBetterPlusRewardRow> getTurnRewards(int rewardGroup, int turn) {
        int tturn = Math.min(turn, maxTurnMap.get(rewardGroup));
        return groupMap.get(rewardGroup).get(tturn);
    }
}
