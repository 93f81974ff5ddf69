/*
 * Tracks which koi-fish activity is running server-wide, using the time windows in the config
 * rows, and keeps the shared status object in step with it. Initialization parses the row times
 * first, because resetCheckTime reads them; it then picks the current activity and loads or
 * creates the stored status. On each tick, activityTick re-reads the current activity only after
 * checkTime has passed. When the activity changes, it updates the status and each online player's
 * data, then schedules the next check. The status is written to storage only through save.
 */
package com.rennorex.tcg.game.activity.cycle.koi;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.koi.spo.KoiFishSPO;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.two.row.KoiFishBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "锦鲤活动管理")
public class KoiFishManager extends StdModule {
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    @ApiField(note = "状态")
    public KoiFishSPO status;

    @Override
    protected void initializeSelf() {
        parseTime();
        resetCheckTime();
        activityId = getActivityId();
        // The status is read by a fixed key, and status.initialize runs whether the object was
        // loaded or newly created.
        status = Game.db.kv.find("activity.cycle.koi.fish", KoiFishSPO.class);
        if (status == null) {
            //如果是null，新建一个
            status = new KoiFishSPO();
        }
        //状态也需要初始化
        status.initialize();
        //状态里的活动
        status.updateActivity(activityId);
    }

    @Override
    protected void tickSelf() {
        // activityTick runs before status.tick, so the status already holds any new activity id
        // when it ticks.
        activityTick();
        if (status != null) {
            status.tick();
        }
    }

    public void save() {
        Game.db.kv.save(status);
    }

    private void parseTime() {
        for (KoiFishBaseRow row : Game.config.cycleActivityTwo.koiFishBase.getList()) {
            row.parseTime();
        }
    }

    /**
     * Picks the nearest future boundary: a row not yet started adds its start, a running row adds
     * its end, and a finished row adds nothing. For example, at now=100 with rows (150,200) and
     * (50,120), the candidates are 150 and 120, so checkTime=120. With no candidates checkTime
     * stays 0.
     */
    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (KoiFishBaseRow row : Game.config.cycleActivityTwo.koiFishBase.getList()) {
            //已经无效的活动，直接忽略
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

    public void activityTick() {
        // A checkTime of 0 means there is no upcoming boundary, so no check is made until
        // resetCheckTime finds one.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        int newActivityId = getActivityId();
        if (activityId != newActivityId) {
            activityId = newActivityId;
            //更新状态里的活动id
            status.updateActivity(newActivityId);
            //填写现在在线用户活动数据
            Game.master.holder.activeForOnline(
                    master -> master.activity.cycle.koiFish.updateActivity(newActivityId, true));
            //重设下一次检测时间
            resetCheckTime();
        }
    }

    /**
     * 获取当前正在进行的活动id
     * @return 活动id
     */
    public int getActivityId() {
        // Returns 0 when no config row covers the current time, so 0 means no activity is running.
        KoiFishBaseRow row = Game.config.cycleActivityTwo.koiFishBase.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }
}
