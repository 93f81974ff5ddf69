/*
 * Drives the server's consumption rank activity. At start it loads the shared records, and on each
 * tick it saves them while an activity runs and, once the scheduled check time passes, works out
 * the active config row from the clock. An id change resets the shared records and every online
 * player's view, then sends each of them a fresh data message. Spending events come in through
 * doRecord, which filters by the row's event type and param before addToRecords writes the shared
 * records and copies the total back to the player.
 */
package com.rennorex.tcg.game.activity.cycle.zonerankconsume;

import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.activity.cycle.zonerankconsume.msg.ZoneRankConsumeDataResp;
import com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.row.ZoneRankConsumeBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本服消耗排行 管理
 */
public class ZoneRankConsumeManager extends BaseCycleManager {

    @ApiField(note = "本服消耗排行数据")
    @MongoMark
    public ZoneRankConsumeSPO status;

    /** 保存控制 */
    protected IntervalCounter saveTrigger = new IntervalCounter(60 + 1);

    @Override
    protected void initializeSelf() {
        super.initializeSelf();
        // A missing saved record starts empty. initialize must run before updateActivity, because
        // updateActivity locks on and clears the record map.
        this.status = Game.db.kv.find("activity.cycle.zone.rank.consume", ZoneRankConsumeSPO.class);
        if (this.status == null) {
            this.status = new ZoneRankConsumeSPO();
        }
        this.status.initialize();
        this.status.updateActivity(this.activityId);
    }

    @Override
    public void tickSelf() {
        // 定时保存
        if (this.activityId > 0 && saveTrigger.trigger()) {
            // Saves happen only while an activity is running, each time the interval counter
            // fires.
            save();
        }

        // 还没到检查时间
        if (this.checkTime == 0 || this.checkTime > System.currentTimeMillis()) {
            return;
        }

        // 更新活动时间
        int newActivityId = this.getActivityId();
        // The shared status switches first, which mails rank rewards when the new id is 0, and
        // only then is each online player reset and sent data built from the already cleared
        // records.
        if (this.activityId != newActivityId) {
            this.activityId = newActivityId;
            this.status.updateActivity(newActivityId);
            // 通知全部在线玩家
            Game.master.holder.activeForOnline(master -> {
                master.activity.cycle.zoneRankConsume.updateActivity(this.activityId);
                new ZoneRankConsumeDataResp(master, null).send(master);
            });
        }

        this.resetCheckTime();
    }

    @Override
    public long newCheckTime() {
        // Example: at now=100, rows (start 50, end 200) and (start 150, end 300) give the
        // candidates 200 and 150, so 150 is returned; 0 when no row is pending or running.
        List<Long> timeList = new ArrayList<>();
        final long now = System.currentTimeMillis();
        // 计算下次检查时间 找到最近的一个 ZoneRankConsumeBaseRow.startTime (未开始)或 ZoneRankConsumeBaseRow.endTime
        for (ZoneRankConsumeBaseRow row : Game.config.zoneRankConsume.base.getList()) {
            if (row.startTime > now) {
                timeList.add(row.startTime);
            } else if (row.endTime > now) {
                timeList.add(row.endTime);
            }
        }

        if (!timeList.isEmpty()) {
            return Collections.min(timeList);
        }

        return 0L;
    }

    public void addToRecords(MasterPO master, long value, boolean add) {
        if (this.activityId <= 0) {
            return;
        }
        // Records are kept only when the player's current gameId equals this fixed value; other
        // players are silently skipped.
        if (!"10200".equals(master.cur.cc().gameId)) {
            return;
        }
        ZoneRankConsumePO po = new ZoneRankConsumePO();
        po.owner = new MasterSnapshotPO(master);
        po.value = value;
        po.recordTime = System.currentTimeMillis();
        // The player's own total mirrors the server total that addRecord returns after the write.
        master.activity.cycle.zoneRankConsume.value = this.status.addRecord(po, add);
    }

    @Override
    protected int getActivityId() {
        // Picks the row covering the current time; 0 means no activity is running, which
        // updateActivity treats as the end of the activity.
        ZoneRankConsumeBaseRow row = Game.config.zoneRankConsume.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.id;
    }

    @Override
    protected void parseTime() {
        for (ZoneRankConsumeBaseRow row : Game.config.zoneRankConsume.base.getList()) {
            row.parseTime();
        }
    }

    /**
     * 保存数据
     */
    public void save() {
        Game.db.kv.save(this.status);
    }

    public void doRecord(MasterPO master, int eventType, int param, long value, boolean add) {
        // 还没有活动
        ZoneRankConsumeBaseRow row = this.getRow();
        if (row == null) {
            return;
        }

        // 事件不匹配
        if (row.eventType != eventType || row.eventParam != param) {
            // Only events whose type and param both match the row are counted.
            return;
        }

        this.addToRecords(master, value, add);
    }

    /**
     * 获取活动配置行
     * @return
     */
    private ZoneRankConsumeBaseRow getRow() {
        return Game.config.zoneRankConsume.base.get(this.activityId);
    }

}
