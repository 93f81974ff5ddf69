/*
 * Holds a player's world boss activity state and ties together three sub-parts: the dungeon, the
 * reward exchange and the shop. initialize creates any part that is missing after loading, and
 * update reads the current activity id and passes it to every part, each of which resets itself
 * when the id changes. Day rollover resets the dungeon's attempts and the shop's purchase counts,
 * but only while the activity is enabled. Config rows are looked up by activityId, so a missing
 * row means there is no running activity.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.worldboss.msg.WorldBossActivityResp;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "世界BOSS活动")
public class WorldBossActivityPO extends CycleActivityBase {

    @ApiField(note = "副本数据")
    @MongoMark
    public WorldBossFbPO fb;

    @ApiField(note = "兑换奖励数据")
    @MongoMark
    public WorldBossExchangePO exchange;

    @ApiField(note = "商店数据")
    @MongoMark
    public WorldBossMallPO mall;

    @JsonIgnore
    public WorldBossBaseRow getRow() {
        // Returns null when no config row matches activityId; getStartTime treats that as a start
        // time of 0.
        return Game.config.worldBoss.base.get(activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        // Each part is created only when it is null, so loaded data is kept, and initialize runs
        // on every part because each one binds to master and rebuilds its own lists.
        super.initialize(master);
        if (fb == null) {
            fb = new WorldBossFbPO();
        }
        fb.initialize(master);
        if (exchange == null) {
            exchange = new WorldBossExchangePO();
        }
        exchange.initialize(master);
        if (mall == null) {
            mall = new WorldBossMallPO();
        }
        mall.initialize(master);
    }

    @Override
    public void update() {
        // Sending is turned off here because the call runs during a routine update;
        // updateActivity(..., true) is the variant that also pushes the full activity data to the
        // client.
        updateActivity(Game.activity.worldBoss.getActivityId(), false);
        fb.update();
    }

    /**
     * Every sub-part gets the new id even if it has not changed; each part compares the id itself
     * and only resets its state when it differs.
     */
    public void updateActivity(int newActivityId, boolean send) {
        activityId = newActivityId;
        fb.updateActivity(activityId);
        exchange.updateActivity(activityId);
        mall.updateActivity(activityId);
        if (send) {
            noticeUpdate();
        }
    }

    @Override
    public int getFuncId() {
        return GDFunc.WORLD_BOSS;
    }

    @Override
    public long getStartTime() {
        WorldBossBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void onDaySpan() {
        // Skips the daily reset when the activity is not enabled; the exchange part has no daily
        // reset and only resets when the activity changes.
        if (!isEnable().ok()) {
            return;
        }
        fb.onDaySpan();

        mall.onDaySpan();
    }

    public void noticeUpdate() {
        new WorldBossActivityResp(master).sendNow(master);
    }
}
