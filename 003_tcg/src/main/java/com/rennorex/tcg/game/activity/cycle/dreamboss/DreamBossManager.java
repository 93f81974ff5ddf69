/*
 * Server-wide tracker of the dream-boss schedule. On start it loads the shared boss state from the
 * key-value store and finds the activity that covers the current time. Each tick, once the
 * earliest upcoming start or end time has passed, it re-reads the current activity id. If the id
 * changed, the shared state and every online player's activity data are switched over and
 * notified, and the next boundary is computed.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.DreamBossZoneDataResp;
import com.rennorex.tcg.game.activity.cycle.dreamboss.spo.DreamBossSPO;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "梦境BOSS管理")
public class DreamBossManager extends StdModule {

    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    private int activityId;

    /**
     * Epoch millis of the next start or end boundary; 0 means there is no future boundary, so
     * tickSelf does nothing.
     */
    @ApiField(note = "下次检测时间")
    public long checkTime;

    @ApiField(note = "梦境BOSS状态")
    public DreamBossSPO status;


    @Override
    protected void initializeSelf() {
        // 初始化解析时间
        parseTime();
        // 获取检测时间
        resetCheckTime();
        activityId = getActivityId();

        // 读取全服状态
        this.status = Game.db.kv.find("activity.cycle.dream.boss", DreamBossSPO.class);
        if (status == null) {
            status = new DreamBossSPO();
        }
        status.initialize();
        status.updateActivity(activityId);
    }

    @Override
    protected void tickSelf() {
        // When the id has not changed, checkTime stays in the past and this comparison repeats on
        // later ticks.
        if (checkTime > 0 && checkTime < System.currentTimeMillis()) {
            int newActivityId = getActivityId();
            if (activityId != newActivityId) {
                activityId = newActivityId;
                status.updateActivity(newActivityId);
                Game.master.holder.activeForOnline(master -> {
                    new DreamBossZoneDataResp(status).send(master);
                    master.activity.cycle.dreamBoss.updateActivity(activityId, true);
                });
                resetCheckTime();
            }
        }
    }

    @Override
    protected void onDaySpanSelf() {
        status.onDaySpan();
    }

    public void save() {
        Game.db.kv.save(status);
    }

    private void parseTime() {
        for (DreamBossBaseRow row : Game.config.dreamBoss.base.getList()) {
            row.parseTime();
        }
    }

    /**
     * Keeps the earliest boundary still ahead: with now=150, a row running 100–200 adds 200 and a
     * row running 300–400 adds 300, so checkTime becomes 200.
     */
    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (DreamBossBaseRow row : Game.config.dreamBoss.base.getList()) {
            if (row.startTime > now) {
                // 活动未开始,活动开始时间就是检查时间
                list.add(row.startTime);
            } else if (row.endTime > now) {
                // 活动已开始,活动结束时间就是检查时间
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }

    public int getActivityId() {
        DreamBossBaseRow row = Game.config.dreamBoss.base.getRowByTime(System.currentTimeMillis());
        // 0 stands for no activity covering the current time.
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }
}
