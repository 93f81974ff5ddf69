/*
 * Keeps the shared state of a dream boss activity: the running activity id, the dream picked for
 * the open day, a round counter and one boss entry per difficulty. updateActivity switches
 * activities, wiping old state and rolling fresh bosses when the new id is positive. onDaySpan
 * rerolls the bosses and pushes the result to every online player. buildBoss is the only place
 * that refills bossMap and raises round, so round counts the boss sets generated since the last
 * clear. bossMap is created in initialize, and clear and buildBoss both assume it exists.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.DreamBossZoneDataResp;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossBuyRwdRow;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossGroupRow;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossKillRwdRow;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossMonsterRow;

import java.util.HashMap;
import java.util.Map;

/**
 * 梦境BOSS状态表
 */
@ApiClass(note = "梦境BOSS状态")
public class DreamBossSPO extends KvMongo {
    @MongoMark
    @ApiField(note = "活动id")
    public int activityId;

    @MongoMark
    @ApiField(note = "梦境ID")
    public int dreamId;

    /**
     * Raised once per buildBoss call and reset to zero by clear; starting an activity gives round
     * 1, and each later day span adds one.
     */
    @MongoMark
    @ApiField(note = "当前轮次", description = "每次生成一个boss+1")
    public int round;

    /**
     * Keyed by the difficulty from the group config; a later group row with the same difficulty
     * overwrites the earlier entry.
     */
    @MongoMark(keyClass = Integer.class, elementClass = BossDetail.class)
    @ApiField(note = "boss详情", description = "Map<难度，BOSS详情>", keyClass = Integer.class, valueClass = BossDetail.class)
    public Map<Integer, BossDetail> bossMap;

    /**
     * Looks up the base row by the current activityId on every call, so it follows activity
     * switches without extra state.
     */
    @JsonIgnore
    public DreamBossBaseRow getRow(){
        return Game.config.dreamBoss.base.get(activityId);
    }

    public DreamBossSPO() {
        // Sets the inherited key to a fixed string, so every instance of this class uses the same
        // storage key.
        key = "activity.cycle.dream.boss";
    }

    @Override
    public void initialize() {
        // A loaded record may lack the map; creating it here keeps clear and buildBoss from
        // touching null.
        if (bossMap == null) {
            bossMap = new HashMap<>();
        }
    }

    public void updateActivity(int activityId) {
        // The same id means nothing changed, so bosses and round survive repeated calls; only a
        // real switch resets state.
        if (this.activityId == activityId) {
            return;
        }
        // Clearing first means a switch to 0 leaves everything zeroed with an empty map, and a
        // switch to another id restarts round from zero.
        clear();
        this.activityId = activityId;
        if (this.activityId > 0) {
            // The dream is chosen once, from the server open day at activity start; later day
            // spans reroll bosses within this same dream.
            this.dreamId = Game.config.dreamBoss.dream.getDream(Game.status.getOpenDay());
            buildBoss();
        }
    }

    public void onDaySpan() {
        // With no activity, nothing is rolled or sent.
        if (this.activityId > 0) {
            buildBoss();
            // For each online player this runs checkRound, then sends the zone data and that
            // player's update notice, all after the shared bosses are rebuilt, so every message
            // carries the new set.
            Game.master.holder.activeForOnline(master -> {
                master.activity.cycle.dreamBoss.fb.checkRound();
                new DreamBossZoneDataResp(this).send(master);
                master.activity.cycle.dreamBoss.fb.noticeUpdate();
            });
        }
    }

    private void buildBoss() {
        // Old entries are dropped so that a difficulty missing from this dream's groups leaves no
        // stale boss behind.
        bossMap.clear();
        for (DreamBossGroupRow groupRow : Game.config.dreamBoss.group.getList()) {
            // Only group rows of the current dream contribute, and each one yields one difficulty
            // entry.
            if (groupRow.dreamId == this.dreamId) {
                BossDetail detail = new BossDetail();
                detail.difficulty = groupRow.difficulty;
                DreamBossMonsterRow bossRow = Game.config.dreamBoss.boss.random(groupRow.group);
                // The three random picks are independent but use the same group id; a null pick
                // leaves that tid at 0.
                if (bossRow != null) {
                    detail.bossTid = bossRow.tid;
                }
                DreamBossKillRwdRow killRwdRow = Game.config.dreamBoss.killRwd.random(groupRow.group);
                if (killRwdRow != null) {
                    detail.killRwdTid = killRwdRow.tid;
                }
                DreamBossBuyRwdRow buyRwdRow = Game.config.dreamBoss.buyRwd.random(groupRow.group);
                if (buyRwdRow != null) {
                    detail.buyRwdTid = buyRwdRow.tid;
                }
                bossMap.put(groupRow.difficulty, detail);
            }
        }
        // Raised even when no group row matched, so round advances once per call whatever the
        // map's size.
        round++;
    }

    /**
     * Needs bossMap to be non-null; it resets every field to its zero value.
     */
    private void clear() {
        activityId = 0;
        dreamId = 0;
        round = 0;
        bossMap.clear();
    }

    @ApiClass(note = "梦境BOSS详情")
    public static class BossDetail {
        @MongoMark
        @ApiField(note = "难度")
        public int difficulty;

        @MongoMark
        @ApiField(note = "BOSS的tid")
        public int bossTid;

        @MongoMark
        @ApiField(note = "击杀奖励tid")
        public int killRwdTid;

        @MongoMark
        @ApiField(note = "可购买奖励的tid")
        public int buyRwdTid;
    }
}
