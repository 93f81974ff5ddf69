/*
 * Server module that tracks which server-wide limited-purchase activity is active, based on the
 * time windows in the configuration rows. On startup it loads the shared CycleZoneLimitSPO from
 * the key-value store, or creates one, and aligns it with the current activity id. Each tick it
 * waits until checkTime, the nearest future start or end boundary, and then checks whether the
 * activity id changed. On a change it resets the shared state and each online player's data and
 * pushes both to the players.
 */
package com.rennorex.tcg.game.activity.cycle.zonelimit;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "循环全服限购管理")
public class CycLeZoneLimitManager extends StdModule {

    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    @ApiField(note = "全服限购活动状态")
    public CycleZoneLimitSPO status;

    @Override
    protected void initializeSelf() {
        // Each row's parseTime is called before resetCheckTime and getActivityId, which read each
        // row's startTime and endTime.
        this.parseTime();
        this.resetCheckTime();
        this.activityId = this.getActivityId();
        // The key matches the one set in the CycleZoneLimitSPO constructor.
        this.status = Game.db.kv.find("activity.cycle.zone.limit", CycleZoneLimitSPO.class);
        if(this.status == null) {
            this.status = new CycleZoneLimitSPO();
        }
        this.status.initialize();
        this.status.updateActivity(this.activityId);
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no future boundary exists, so ticks do nothing. checkTime is
        // recomputed only when the id changes; while the id stays the same, every tick after the
        // boundary calls getActivityId again.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        int newActivityId = this.getActivityId();
        if (this.activityId != newActivityId) {
            this.activityId = newActivityId;
            this.status.updateActivity(newActivityId);
            Game.master.holder.activeForOnline(master -> {
                // Each online player's data is reset with send=true, and the server-wide counts
                // are pushed to that player as well.
                master.activity.cycle.zoneLimit.updateActivity(newActivityId, true);
                this.status.noticeUpdate(master);
            });
            this.resetCheckTime();
        }
    }

    private void parseTime() {
        for (CycleZoneLimitBaseRow row : Game.config.cycleActivityTwo.zoneLimitBase.getList()) {
            row.parseTime();
        }
    }

    /**
     * Takes the earliest upcoming boundary. For each row it uses its start if that is still ahead,
     * else its end if that is still ahead. With now=100 and rows (200,300) and (50,150), the list
     * is [200,150] and checkTime is 150.
     */
    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (CycleZoneLimitBaseRow row : Game.config.cycleActivityTwo.zoneLimitBase.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }

    /**
     * 0 means no configured row covers the current time; other code treats 0 as "no activity".
     */
    public int getActivityId() {
        CycleZoneLimitBaseRow row = Game.config.cycleActivityTwo.zoneLimitBase.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }

    public void save() {
        Game.db.kv.save(status);
    }

}
