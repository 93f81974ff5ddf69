/*
 * Reads challenge reward rows and, in onLoaded, splits them into two weighted pools: one for wins
 * and one for losses. Each row becomes an RR that holds its parsed reward and weight. getReward
 * then draws one entry from the pool that matches the outcome and returns its reward.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

public class ArenaChallengeRewardSheet extends ESheet<ArenaChallengeRewardRow> {
    @Override
    public String getSheetName() {
        return "竞技场挑战奖励";
    }

    @Override
    protected ArenaChallengeRewardRow buildRow() {
        return new ArenaChallengeRewardRow();
    }

    private RWList<RR> successList = new RWList<>();
    private RWList<RR> failList = new RWList<>();

    /**
     * Serves as the entry type for RWList. weight feeds the draw, and pos only holds what
     * setWeightPos last stored so that getWeightPos can return it.
     */
    public static class RR implements RWItem {
        public double weight;
        @Override
        public double getWeight() {
            return this.weight;
        }

        public MixRes reward;

        private double pos;

        @Override
        public double getWeightPos() {
            return this.pos;
        }

        @Override
        public void setWeightPos(double value) {
            this.pos = value;
        }
    }

    @Override
    protected void onLoaded() {
        for (ArenaChallengeRewardRow row : this.list) {
            RR rr = new RR();
            rr.reward = new MixRes(row.rewardCode);
            rr.weight = row.weight;
            if (row.success) {
                this.successList.add(rr);
            } else {
                this.failList.add(rr);
            }
        }
        // Both pools are set up only after every row has been sorted into one of them.
        this.successList.setup();
        this.failList.setup();
    }

    public MixRes getReward(boolean success) {
        if (success) {
            return this.successList.get().reward;
        }
        return this.failList.get().reward;
    }
}
