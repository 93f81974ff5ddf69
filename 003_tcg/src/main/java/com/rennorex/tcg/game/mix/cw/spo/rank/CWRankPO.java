/*
 * Bundles the three country-war leaderboards, for city seizure, kills and damage, into one
 * persisted object. initialize creates any missing board and then initializes every board. The
 * other methods depend on this, since they call into the boards without null checks. handleAllRwd
 * and clear pass the call on to all three boards.
 */
package com.rennorex.tcg.game.mix.cw.spo.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "国战的排行榜")
public class CWRankPO implements IMongoPO {
    private Logger logger = LoggerFactory.getLogger(CWRankPO.class);

    @ApiField(note = "占领城池榜", description = "英雄榜")
    @MongoMark
    public CWSeizeRankPO seize;

    @ApiField(note = "杀敌榜", description = "")
    @MongoMark
    public CWKillRankPO kill;

    @ApiField(note = "伤害榜", description = "")
    @MongoMark
    public CWDamageRankPO damage;

    @Override
    public void initialize() {
        if (seize == null) {
            this.seize = new CWSeizeRankPO();
        }
        // This runs even on a board loaded from storage, so its list exists when the stored board
        // had none.
        this.seize.initialize();

        if (kill == null) {
            this.kill = new CWKillRankPO();
        }
        this.kill.initialize();

        if (damage == null) {
            this.damage = new CWDamageRankPO();
        }
        this.damage.initialize();
    }

    /**
     * Each incoming board replaces the current one as a whole object, with no merge. A null or
     * empty incoming board leaves existing data untouched.
     */
    public void updatePart(CWRankPO rank) {
        if (rank == null) {
            return;
        }

        // The incoming board's list is read without a check, so it must already be non-null here.
        if (rank.seize != null && !rank.seize.list.isEmpty()) {
            this.seize = rank.seize;
        }

        if (rank.kill != null && !rank.kill.list.isEmpty()) {
            this.kill = rank.kill;
        }

        if (rank.damage != null && !rank.damage.list.isEmpty()) {
            this.damage = rank.damage;
        }
    }

    public void handleAllRwd() {
        // Each board is settled in its own try, so one failing board does not stop the others.
        try {
            this.seize.handleReward();
        } catch (Exception e) {
            logger.error("国战排行榜奖励结算异常", e);
        }
        try {
            this.kill.handleReward();
        } catch (Exception e) {
            logger.error("国战排行榜奖励结算异常", e);
        }
        try {
            this.damage.handleReward();
        } catch (Exception e) {
            logger.error("国战排行榜奖励结算异常", e);
        }
    }

    /**
     * initialize must have run before this, or a missing board causes a NullPointerException.
     */
    public void clear() {
        this.seize.clear();
        this.kill.clear();
        this.damage.clear();
    }

}
