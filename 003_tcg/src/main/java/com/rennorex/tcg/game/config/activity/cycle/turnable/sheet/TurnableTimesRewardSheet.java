/*
 * Indexes turntable turn-reward rows (转盘轮次奖励) by reward group and then by turn when loading, and
 * records each group's highest turn. The lookups clamp a requested turn to that highest turn, so
 * turns past the end reuse the last turn's rows.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableTimesRewardRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TurnableTimesRewardSheet extends ESheet<TurnableTimesRewardRow> {

    // <分组, <轮次, [奖励]>>
    private Map<Integer, Map<Integer, List<TurnableTimesRewardRow>>> groupMap = new HashMap<>();
    /**
     * Highest turn per reward group; a group whose turns are all 0 or below never gets an entry,
     * because the comparison starts from 0.
     */
    private Map<Integer, Integer> maxTurnMap = new HashMap<>();

    @Override
    public String getSheetName() {
        return "转盘轮次奖励";
    }

    @Override
    protected TurnableTimesRewardRow buildRow() {
        return new TurnableTimesRewardRow();
    }

    @Override
    protected void onLoaded() {
        // Both maps are cleared so that a reload rebuilds them from the current rows only.
        groupMap.clear();
        maxTurnMap.clear();
        for (TurnableTimesRewardRow reward : getList()) {
            groupMap.putIfAbsent(reward.rewardGroup, new HashMap<>());
            groupMap.get(reward.rewardGroup).putIfAbsent(reward.turn, new ArrayList<>());
            groupMap.get(reward.rewardGroup).get(reward.turn).add(reward);
            if (reward.turn > maxTurnMap.getOrDefault(reward.rewardGroup, 0)) {
                maxTurnMap.put(reward.rewardGroup, reward.turn);
            }
        }
    }

    /**
     * 根据轮次和奖励id获取次数
     *
     * @return int 次数，-1无效
     */
    public int timesCostByTurnAndTid(int rewardGroup, int turn, int tid) {
        // 轮次不能大于奖励表中的最大轮次
        Integer maxTurn = maxTurnMap.get(rewardGroup);
        if (maxTurn == null || maxTurn == 0) {
            return -1;
        }
        // With maxTurn 3, turn 5 looks up turn 3, while turn 2 stays 2.
        int lessThanMaxTurn = Math.min(turn, maxTurn);
        List<TurnableTimesRewardRow> rewards = groupMap.get(rewardGroup).get(lessThanMaxTurn);
        // A clamped turn with no rows returns -1, for example turn 2 when a group lists only turns
        // 1 and 3.
        if (rewards == null) {
            return -1;
        }

        // Matches tid against each reward's id in that turn; with no match the method falls
        // through to -1.
        for (TurnableTimesRewardRow reward : rewards) {
            if (tid == reward.id) {
                return reward.times;
            }
        }

        return -1;
    }

    /**
     * 校验奖励的轮次是否等于当前轮次（超出最大轮次时按最大轮次）
     *
     * @return boolean
     */
    public boolean checkTurn(int turn, TurnableTimesRewardRow row) {
        // With a group max of 4, a turn-4 row passes for turn 4 or 7, while a turn-3 row passes
        // only for turn 3.
        return row.turn == Math.min(turn, maxTurnMap.get(row.rewardGroup));
    }

    public List<TurnableTimesRewardRow> getTurnRewards(int rewardGroup, int turn) {
        // Uses the same clamp as checkTurn; the result is null when the clamped turn has no rows.
        int tturn = Math.min(turn, maxTurnMap.get(rewardGroup));
        return groupMap.get(rewardGroup).get(tturn);
    }

}
