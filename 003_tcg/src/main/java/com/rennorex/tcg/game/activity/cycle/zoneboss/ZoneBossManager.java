/*
 * Tracks which server-wide boss activity should run, using the configured base rows' start and end
 * times. On startup it prepares the rows, finds the nearest time boundary and loads the shared
 * boss state from the key-value store. Each tick does nothing until that boundary passes. It then
 * compares the activity id due now with the stored one, and on a change it updates the shared
 * state, pushes the real id to every online player and finds the next boundary.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.zoneboss.spo.ZoneBossSPO;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 全服boss模块
 */
@ApiClass(note = "全服boss管理")
public class ZoneBossManager extends StdModule {
    @ApiField(note = "活动ID", description = "名义上进行的活动id，可能会因为其他条件不开启")
    public int activityId;
    @ApiField(note = "下次检测时间")
    public long checkTime;
    @ApiField(note = "全服BOSS数据")
    public ZoneBossSPO status;

    @Override
    protected void initializeSelf() {
        //时间处理
        parseTime();
        // The rows are parsed before resetCheckTime reads their startTime and endTime.
        resetCheckTime();

        //活动处理
        activityId = getActivityId();

        //数据处理
        status = Game.db.kv.find("activity.cycle.zone.boss", ZoneBossSPO.class);
        // On first run nothing is stored under this key, so fresh state is created and then
        // initialized like a loaded one.
        if (status == null) {
            status = new ZoneBossSPO();
        }
        status.initialize();
        status.updateActivity(activityId);
    }

    @Override
    protected void tickSelf() {
        // A checkTime of zero means no future start or end exists, so ticks are skipped.
        if (checkTime == 0) {
            return;
        }
        if (checkTime > System.currentTimeMillis()) {
            return;
        }

        //活动变化
        int newActivityId = getActivityId();
        if (activityId != newActivityId) {
            activityId = newActivityId;
            status.updateActivity(newActivityId);
            //通知所有在线玩家
            Game.master.holder.activeForOnline(master -> {
                // Players get status.activityId, which can differ from the nominal activityId
                // field.
                master.activity.cycle.zoneBoss.updateActivity(getRealActivityId(), true);
            });

            //重置检测时间
            resetCheckTime();
        }
    }

    @Override
    protected void onDaySpanSelf() {
        // Daily rollover of the shared state happens only while a nominal activity id is set.
        if (activityId > 0) {
            status.onDaySpan();
        }
    }

    public void save() {
        Game.db.kv.save(status);
    }

    //解析开始结束时间
    private void parseTime() {
        for (ZoneBossBaseRow row : Game.config.zoneBoss.base.getList()) {
            row.parseTime();
        }
    }

    //获取下一个开始或结束时间
    public void resetCheckTime() {
        // Zero is kept when no row has a future boundary.
        checkTime = 0;

        //当前时间
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();

        //查找
        for (ZoneBossBaseRow row : Game.config.zoneBoss.base.getList()) {
            //开始时间未到，说明还没到时候
            if (row.startTime > now) {
                // A row that has not started contributes its start.
                list.add(row.startTime);
                continue;
            }
            //开始时间已过，判断结束时间
            if (row.endTime > now) {
                // A started row that has not ended contributes its end; finished rows contribute
                // nothing.
                list.add(row.endTime);
            }
        }

        if (list.size() > 0) {
            // For example, with now=100, a row running 50–200 adds 200 and a row starting at 150
            // adds 150, so checkTime becomes 150.
            checkTime = Collections.min(list);
        }
    }

    /**
     * 获取应当开启的活动id
     */
    public int getActivityId() {
        ZoneBossBaseRow row = Game.config.zoneBoss.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            // Zero means no base row covers the current time.
            return 0;
        }
        return row.activityId;
    }

    /**
     * 获取当前真实开启的活动id
     */
    @JsonIgnore
    public int getRealActivityId() {
        return status.activityId;
    }
}
