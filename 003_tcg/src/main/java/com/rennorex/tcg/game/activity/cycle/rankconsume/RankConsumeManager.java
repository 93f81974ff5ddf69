/*
 * Drives the cross-server consumption ranking activity on this server. It decides which configured
 * activity is running from the time, cross-server support and the world level, and passes each
 * change to the shared RankConsumeSPO status. Each qualifying consumption is forwarded into that
 * status through doRecord and addToRecords. On each tick it periodically saves the status, pushes
 * local records to the cross store and reloads the top list. It rechecks the activity id at the
 * times newCheckTime computes.
 */
package com.rennorex.tcg.game.activity.cycle.rankconsume;

import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.activity.cycle.rankconsume.msg.RankConsumeDataResp;
import com.rennorex.tcg.game.config.activity.cycle.rankconsume.row.RankConsumeBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RankConsumeManager extends BaseCycleManager {
    @ApiField(note="本服元宝充值数据")
    @MongoMark
    public RankConsumeSPO status;

    /**
     * Paces the periodic save, push and reload in tickSelf.
     */
    protected IntervalCounter syncTrigger = new IntervalCounter(61);

    @Override
    protected void initializeSelf() {
        super.initializeSelf();
        // The status is stored in the key-value store under the same key the RankConsumeSPO
        // constructor sets, and a fresh one is created when none is saved. initialize must run
        // before updateActivity so that its collections exist.
        this.status = Game.db.kv.find("activity.cycle.rank.cross.consume", RankConsumeSPO.class);
        if (this.status == null) {
            this.status = new RankConsumeSPO();
        }
        this.status.initialize();
        this.status.updateActivity(this.activityId);
    }

    @Override
    public void tickSelf() {
        if (activityId > 0 && syncTrigger.trigger()) {
            save();
            if (status != null) {
                status.updateRank();
                status.load();
            }
        }

        // While an activity runs, the id is rechecked only once checkTime has passed. With no
        // activity it is rechecked on every tick.
        if (activityId > 0 && System.currentTimeMillis() < checkTime) return;
        int newActivityId = getActivityId();
        if (activityId != newActivityId) {
            activityId = newActivityId;
            status.updateActivity(newActivityId);
            // Each online player is sent fresh data so the client sees the switch.
            Game.master.holder.activeForOnline(master -> new RankConsumeDataResp(master, null).send(master));
            resetCheckTime();
        }
    }

    @Override
    public long newCheckTime() {
        // Collects, for each config row, the next boundary still ahead: the start if the row has
        // not begun, otherwise the end if it is not yet over. Example: with now=100, rows
        // (150,300) and (50,120) give [150,120], so the next check is at 120. A result of 0 means
        // there is no future boundary.
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (RankConsumeBaseRow row : Game.config.rankConsume.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }

        if (!list.isEmpty()) {
            return Collections.min(list);
        }

        return 0;
    }

    public void addToRecords(MasterPO masterPO, long consume, boolean add) {
        if (this.activityId > 0) {
            RankConsumePO rankConsumePO = new RankConsumePO();
            rankConsumePO._id = masterPO._id;
            rankConsumePO.owner = new MasterSnapshotPO(masterPO);
            rankConsumePO.value = consume;
            rankConsumePO.recordTime = System.currentTimeMillis();
            // With add=true the consume is added to the player's stored total; with add=false it
            // replaces that total. The resulting total is copied back onto the player's own data.
            masterPO.activity.cycle.rankConsume.value = status.addRecord(rankConsumePO, add);
        }
    }

    @Override
    protected int getActivityId() {
        RankConsumeBaseRow row = Game.config.rankConsume.base.getRowByTime(System.currentTimeMillis());
        // Active only when a row covers the current time, cross-server play is enabled and the
        // world level reaches the row's threshold; otherwise the result is 0.
        if (row != null && SA.basis.cross.enabled() && Game.common.data.getWorldLevel(false) >= row.worldLevel)
            return row.id;
        return 0;
    }

    @Override
    protected void parseTime() {
        for (RankConsumeBaseRow row : Game.config.rankConsume.base.getList()) {
            row.parseTime();
        }
    }

    public void save() {
        Game.db.kv.save(status);
    }

    public void handleRankBroadcast() {
        logger.info("处理跨服消耗排行广播");
        status.load();
    }

    /**
     * Records only events whose type and parameter match the current activity's row. With no row,
     * nothing is recorded.
     */
    public void doRecord(MasterPO master, int event, int param, long value, boolean add) {
        RankConsumeBaseRow row = getRow();
        if (row != null && row.eventType == event && row.eventParam == param) {
            addToRecords(master, value, add);
        }
    }

    private RankConsumeBaseRow getRow() {
        return Game.config.rankConsume.base.get(activityId);
    }
}
