/*
 * Persists the zone boss state for one activity under a fixed key-value key: the active activity
 * id, the damage ranking, the boss HP for each day, and the last settled day. The current day is
 * derived from the configured start time, with the start day counted as day 1. onDaySpan settles
 * the ranking when days have passed since the last settlement. updateActivity settles and resets
 * everything when the activity id changes. initialize must run before the other methods, because
 * they use rank and bossHp without null checks.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossBaseRow;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossCombatRow;
import com.rennorex.tcg.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "全服BOSS状态")
public class ZoneBossSPO extends KvMongo {

    @ApiField(note = "活动id")
    @MongoMark
    public int activityId;

    @ApiField(note = "排行榜")
    @MongoMark
    public ZoneBossRankPO rank;

    @ApiField(note = "boss的血量", description = "Map<天数，血量>", keyClass = Integer.class, valueClass = Double.class)
    @MongoMark(keyClass = Integer.class, elementClass = Double.class)
    public Map<Integer, Double> bossHp;

    @ApiField(note = "已经结算过第几天的boss")
    @MongoMark
    public int combatNumPass;

    @JsonIgnore
    public ZoneBossBaseRow getRow() {
        return Game.config.zoneBoss.base.get(this.activityId);
    }

    public ZoneBossSPO() {
        // Fixed key under which this object is stored.
        this.key = "activity.cycle.zone.boss";
    }

    /**
     * Creates missing containers and always re-links rank to this parent, because the rank's
     * reward logic reads parent rows and combatNumPass.
     */
    public void initialize() {
        if (this.rank == null) {
            this.rank = new ZoneBossRankPO();
        }
        this.rank.initialize(this);
        if (this.bossHp == null) {
            this.bossHp = new HashMap<>();
        }
    }

    @JsonIgnore
    public double getCurrentHp() {
        // Lazily seeds the HP from the current day's combat row on first access, and returns 0
        // when there is neither a stored HP nor a row, for example when no activity is configured.
        Double hp = this.bossHp.get(this.getCurrentDay());
        if (hp == null) {
            ZoneBossCombatRow combatRow = getCurrentBossRow();
            if (combatRow != null) {
                hp = combatRow.bossHp;
                this.bossHp.put(combatRow.day, combatRow.bossHp);
            }
        }
        if (hp == null) {
            return 0;
        }
        return hp;
    }

    public synchronized void setBossHp(int day, double hp) {
        Double curHp = this.bossHp.get(day);
        // Once a day's HP has dropped to 0 or below, later writes are ignored, so a defeated boss
        // cannot be revived: with a stored 0, setBossHp(day, 500) leaves 0.
        if (curHp != null && curHp <= 0) {
            return;
        }
        curHp = hp;
        this.bossHp.put(day, curHp);
    }

    public void updateActivity(int activityId) {
        if (this.activityId == activityId) {
            return;
        }
        // Settlement runs before activityId changes, so rewards are looked up against the old
        // activity's boss rows.
        this.rank.handleReward();
        this.rank.clear();
        this.activityId = activityId;
        this.bossHp.clear();
        this.combatNumPass = 0;
        // Adopts the new activity only if today is its first day. Joining mid-run, or a start time
        // that is not configured (day -1), leaves activityId at 0.
        if (this.getCurrentDay() != 1) {
            this.activityId = 0;
        }
    }

    @JsonIgnore
    public ZoneBossCombatRow getCurrentBossRow() {
        ZoneBossBaseRow baseRow = getRow();
        if (baseRow == null) {
            return null;
        }
        return Game.config.zoneBoss.combat.getRowByDay(baseRow.bossGroup, getCurrentDay());
    }

    @JsonIgnore
    public ZoneBossCombatRow getBossRow(int day) {
        ZoneBossBaseRow baseRow = getRow();
        if (baseRow == null) {
            return null;
        }
        return Game.config.zoneBoss.combat.getRowByDay(baseRow.bossGroup, day);
    }

    public void onDaySpan() {
        // Settles once for any gap. With combatNumPass 1 on day 4, one mailing uses day 2's row,
        // and then combatNumPass jumps to 3.
        if(this.getCurrentDay() - 1 > this.combatNumPass) {
            this.rank.handleReward();
            this.rank.clear();
            this.combatNumPass = this.getCurrentDay() - 1;
        }
    }

    @JsonIgnore
    private int getCurrentDay() {
        ZoneBossBaseRow row = getRow();
        if(row == null) {
            return -1;
        }
        long start = row.startTime;
        if(start <= 0) {
        	//尚未配置活动开启时间
        	return  -1;
        }
        int distanceDays = TimeUtil.getDistanceDays(start, System.currentTimeMillis());
        return distanceDays + 1;
    }
}
